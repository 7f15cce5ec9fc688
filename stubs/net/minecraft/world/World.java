// Stand-in for Minecraft 1.12.2 (not the real class): a server world that stores the blocks set in
// it over plain flat terrain. Dimension 0: bedrock at y 0, stone to y 59, dirt to y 62, grass at
// y 63. Dimension -1: bedrock at y 0 and y 127, stone to y 31.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World {
	/** isRemote: false, this is the server's world. */
	public final boolean field_72995_K = false;
	public final WorldProvider field_73011_w;
	private final MinecraftServer server;
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

	public World(MinecraftServer server, int dimension) {
		this.server = server;
		this.field_73011_w = new WorldProvider(DimensionType.func_186069_a(dimension));
	}

	/** getMinecraftServer */
	public MinecraftServer func_73046_m() { return server; }

	/** getActualHeight */
	public int func_72940_L() { return field_73011_w.getDimension() == -1 ? 128 : 256; }

	/** getSpawnPoint */
	public BlockPos func_175694_M() { return new BlockPos(0, 64, 0); }

	/** getBlockState */
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = blocks.get(pos);
		return state != null ? state : terrain(pos.func_177956_o()).func_176223_P();
	}

	/** setBlockState */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		blocks.put(pos, state);
		return true;
	}

	/** playSound: heard by every other player of this world within 16 blocks per unit of volume. */
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		double range = 16.0 * Math.max(volume, 1.0F);
		for (EntityPlayerMP listener : server.func_184103_al().func_181057_v()) {
			double dx = listener.field_70165_t - pos.func_177958_n(), dy = listener.field_70163_u - pos.func_177956_o(), dz = listener.field_70161_v - pos.func_177952_p();
			if (listener != player && listener.field_70170_p == this && dx * dx + dy * dy + dz * dz <= range * range) {
				listener.sounds.add(sound.getSoundName().toString());
			}
		}
	}

	private net.minecraft.block.Block terrain(int y) {
		if (y < 0 || y >= func_72940_L()) return Blocks.field_150350_a;
		if (field_73011_w.getDimension() == -1) return y == 0 || y == 127 ? Blocks.field_150357_h : y < 32 ? Blocks.field_150348_b : Blocks.field_150350_a;
		return y == 0 ? Blocks.field_150357_h : y < 60 ? Blocks.field_150348_b : y < 63 ? Blocks.field_150346_d : y == 63 ? Blocks.field_150349_c : Blocks.field_150350_a;
	}
}
