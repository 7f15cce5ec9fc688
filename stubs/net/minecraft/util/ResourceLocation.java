// Stand-in for Minecraft 1.12.2 (not the real class): a "domain:path" name, domain "minecraft"
// when none is given.
package net.minecraft.util;

public class ResourceLocation {
	private final String domain, path;

	public ResourceLocation(String name) {
		int colon = name.indexOf(':');
		this.domain = colon < 0 ? "minecraft" : name.substring(0, colon);
		this.path = name.substring(colon + 1);
	}

	/** getResourceDomain */
	public String func_110624_b() { return domain; }

	/** getResourcePath */
	public String func_110623_a() { return path; }

	@Override
	public String toString() { return domain + ":" + path; }
}
