// Stand-in for Minecraft 1.12.2 (not the real class): a block's material, solid or liquid.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false); // air
	public static final Material field_151576_e = new Material(true, false);  // rock
	public static final Material field_151578_c = new Material(true, false);  // ground
	public static final Material field_151577_b = new Material(true, false);  // grass
	public static final Material field_151575_d = new Material(true, false);  // wood
	public static final Material field_151587_i = new Material(false, true);  // lava

	private final boolean solid, liquid;

	public Material(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	/** isSolid */
	public boolean func_76220_a() { return solid; }

	/** isLiquid */
	public boolean func_76224_d() { return liquid; }
}
