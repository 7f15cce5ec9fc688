// Stand-in for Minecraft 1.12.2 (not the real class): the blocks that the stand-in world holds.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class Blocks {
	public static final Block field_150350_a = new Block(Material.field_151579_a).setRegistryName("air");
	public static final Block field_150348_b = new Block(Material.field_151576_e).setRegistryName("stone");
	public static final Block field_150346_d = new Block(Material.field_151578_c).setRegistryName("dirt");
	public static final Block field_150349_c = new Block(Material.field_151577_b).setRegistryName("grass");
	public static final Block field_150357_h = new Block(Material.field_151576_e).setRegistryName("bedrock");
	public static final Block field_150347_e = new Block(Material.field_151576_e).setRegistryName("cobblestone");
	public static final Block field_150356_k = new Block(Material.field_151587_i).setRegistryName("flowing_lava");
	public static final Block field_150353_l = new Block(Material.field_151587_i).setRegistryName("lava");
	/**
	 * This stub chest keeps any metadata it is given, while Minecraft's chest turns 0 and 1 into 2
	 * (facing north).
	 */
	public static final Block field_150486_ae = new Block(Material.field_151575_d) {
		@Override
		public boolean hasTileEntity(IBlockState state) { return true; }
	}.setRegistryName("chest");
}
