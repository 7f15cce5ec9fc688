package aln.spawncommands;

import static org.junit.Assert.*;

import org.junit.Test;

public class LoadTest extends ModTestBase {
	static final String[] NAMES = { "spawn", "spawn.", "spawn!", "spawn?", "spawns", "spawnhelp", "spawnblockdata", "top", "up", "dn", "away", "ta", "ti", "ok" };

	@Test
	public void preInitWritesDefaultsAndServerStartingRegistersAllCommands() throws Exception {
		assertTrue(read(SpawnCommands.configBasePath + "commandNames.txt").contains("spawn.=spawn."));
		assertTrue(read(SpawnCommands.configBasePath + "commandPermissions.txt").contains("away=enabled"));
		assertTrue(read(SpawnCommands.configBasePath + "miscConfig.txt").contains("away coolDownMinutes=60"));
		assertFalse(SpawnCommands.isSingleplayer);
		for (String name : NAMES) {
			assertFalse(name, run("Alice", "/" + name + " help").contains("Unknown command"));
		}
	}

	@Test
	public void commandsAreRegisteredUnderTheirConfiguredNames() throws Exception {
		write(SpawnCommands.configBasePath + "commandNames.txt", read(SpawnCommands.configBasePath + "commandNames.txt").replace("spawn?=spawn?", "spawn?=where"));
		start(false);
		assertTrue(run("Alice", "/where").contains("Alice is at ( x0 y64 z0 )"));
		assertTrue(run("Alice", "/spawn?").contains("Unknown command"));
	}
}
