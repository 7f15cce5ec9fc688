// Stand-in for Forge 1.12.2 (not the real class): what the mod list shows of a mod.
package net.minecraftforge.fml.common;

public class ModMetadata {
	public String description = "", url = "";
}
