/*
 * Tests that loading the mod writes the three default config files and registers all fourteen
 * commands. Also tests that commands sort by name and that a changed commandNames.txt renames a
 * command after a restart.
 */
package aln.spawncommands;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import net.minecraft.command.ICommand;

public class LoadTest extends ModTestBase {
	/**
	 * The default command names, in registration order; GatingTest and SpawnTest also use this
	 * list.
	 */
	static final String[] NAMES = { "spawn", "spawn.", "spawn!", "spawn?", "spawns", "spawnhelp", "spawnblockdata", "top", "up", "dn", "away", "ta", "ti", "ok" };

	@Test
	public void preInitWritesDefaultsAndServerStartingRegistersAllCommands() throws Exception {
		assertTrue(read(SpawnCommands.configBasePath + "commandNames.txt").contains("spawn.=spawn."));
		assertTrue(read(SpawnCommands.configBasePath + "commandPermissions.txt").contains("away=enabled"));
		assertTrue(read(SpawnCommands.configBasePath + "miscConfig.txt").contains("away coolDownMinutes=60"));
		assertFalse(SpawnCommands.isSingleplayer);
		for (String name : NAMES) {
			// "help" is used so that each command only prints text, whatever it would otherwise
			// do.
			assertFalse(name, run("Alice", "/" + name + " help").contains("Unknown command"));
		}
	}

	@Test
	public void commandsSortByTheirNames() {
		List<ICommand> commands = new ArrayList<>(Arrays.<ICommand>asList(new CommandOK(), new CommandTeleportAsk(), new CommandTop(), new CommandAway(), new CommandSpawn()));
		// Sorting orders the commands by their names, not by the order they were created in.
		Collections.sort(commands);
		List<String> names = new ArrayList<>();
		for (ICommand command : commands) names.add(command.func_71517_b());
		assertEquals(Arrays.asList("away", "ok", "spawn", "ta", "top"), names);
	}

	@Test
	public void commandsAreRegisteredUnderTheirConfiguredNames() throws Exception {
		// The rename takes effect only once start reloads the mod and registers the commands
		// again.
		write(SpawnCommands.configBasePath + "commandNames.txt", read(SpawnCommands.configBasePath + "commandNames.txt").replace("spawn?=spawn?", "spawn?=where"));
		start(false);
		assertTrue(run("Alice", "/where").contains("Alice is at ( x0 y64 z0 )"));
		assertTrue(run("Alice", "/spawn?").contains("Unknown command"));
	}
}
