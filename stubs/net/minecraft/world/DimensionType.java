// Stand-in for Minecraft 1.12.2 (not the real enum): the dimensions of the stand-in server.
package net.minecraft.world;

public enum DimensionType {
	OVERWORLD(0, "overworld"), NETHER(-1, "the_nether");

	private final int id;
	private final String name;

	DimensionType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/** getById */
	public static DimensionType func_186069_a(int id) {
		for (DimensionType type : values()) if (type.id == id) return type;
		throw new IllegalArgumentException("Invalid dimension id " + id);
	}

	/** getId */
	public int func_186068_a() { return id; }

	/** getName */
	public String func_186065_b() { return name; }
}
