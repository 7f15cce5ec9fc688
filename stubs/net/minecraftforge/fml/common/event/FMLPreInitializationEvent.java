// Stand-in for Forge 1.12.2 (not the real class): the pre-init event, with the config folder.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.ModMetadata;

public class FMLPreInitializationEvent {
	private final File configDirectory;
	private final ModMetadata metadata;

	public FMLPreInitializationEvent(File configDirectory, ModMetadata metadata) {
		this.configDirectory = configDirectory;
		this.metadata = metadata;
	}

	public File getModConfigurationDirectory() { return configDirectory; }

	public ModMetadata getModMetadata() { return metadata; }
}
