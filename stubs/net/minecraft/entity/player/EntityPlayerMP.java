// Stand-in for Minecraft 1.12.2 (not the real class): a player on the server, who hears sounds.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public final MinecraftServer field_71133_b;
	/** Every sound the player has heard, oldest first. */
	public final List<String> sounds = new ArrayList<>();

	public EntityPlayerMP(MinecraftServer server, World world, String name) {
		super(world, name);
		this.field_71133_b = server;
	}

	/** True for operators. */
	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		return field_71133_b.func_184103_al().ops.contains(func_70005_c_());
	}
}
