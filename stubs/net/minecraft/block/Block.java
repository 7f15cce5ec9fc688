// Stand-in for Minecraft 1.12.2 and Forge (not the real class): a block type with a registry name
// and states that carry metadata.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

public class Block {
	private final Material material;
	private final IBlockState defaultState;
	private ResourceLocation registryName;

	public Block(Material material) {
		this.material = material;
		this.defaultState = new State(this, 0);
	}

	public Block setRegistryName(String name) {
		registryName = new ResourceLocation(name);
		return this;
	}

	public ResourceLocation getRegistryName() { return registryName; }

	/** getDefaultState */
	public IBlockState func_176223_P() { return defaultState; }

	/** getStateFromMeta */
	public IBlockState func_176203_a(int meta) { return meta == 0 ? defaultState : new State(this, meta); }

	/** getMetaFromState */
	public int func_176201_c(IBlockState state) { return ((State) state).meta; }

	/**
	 * This stub always answers false unless a subclass overrides it, unlike Forge, which answers
	 * true for blocks that implement ITileEntityProvider.
	 */
	public boolean hasTileEntity(IBlockState state) { return false; }

	private static class State implements IBlockState {
		final Block block;
		final int meta;

		State(Block block, int meta) {
			this.block = block;
			this.meta = meta;
		}

		@Override
		public Block func_177230_c() { return block; }

		@Override
		public Material func_185904_a() { return block.material; }
	}
}
