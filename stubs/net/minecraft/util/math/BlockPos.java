// Stand-in for Minecraft 1.12.2 (not the real class): whole block coordinates.
package net.minecraft.util.math;

public class BlockPos {
	private final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** getX */
	public int func_177958_n() { return x; }

	/** getY */
	public int func_177956_o() { return y; }

	/** getZ */
	public int func_177952_p() { return z; }

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
	}

	/**
	 * Weights y above z, unlike the real Vec3i hash, which multiplies z by 31 twice.
	 */
	@Override
	public int hashCode() { return (y * 31 + z) * 31 + x; }
}
