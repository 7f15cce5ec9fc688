// Stand-in for Minecraft 1.12.2 and Forge (not the real class): a named player with one bed point
// per dimension and a chat inbox.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {
	/** Every chat line the player has received, oldest first. */
	public final List<String> chat = new ArrayList<>();
	private final String name;
	private final Map<Integer, BlockPos> bedLocations = new HashMap<>();

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
	}

	@Override
	public String func_70005_c_() { return name; }

	@Override
	public void func_145747_a(ITextComponent component) { chat.add(component.func_150260_c()); }

	public BlockPos getBedLocation(int dimension) { return bedLocations.get(dimension); }

	public void setSpawnChunk(BlockPos pos, boolean forced, int dimension) { bedLocations.put(dimension, pos); }
}
