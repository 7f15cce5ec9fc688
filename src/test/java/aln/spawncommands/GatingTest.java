/*
 * Tests that the permission value of each command in commandPermissions.txt gates it: "op" refuses
 * non-ops, and "enabled" depends on the advancedCommands switch. Also tests that /ta, /ti and /ok
 * refuse on a single-player server.
 */
package aln.spawncommands;

import static org.junit.Assert.*;

import org.junit.Test;

public class GatingTest extends ModTestBase {
	/** A run of each command that reaches its permission checks. */
	static final String[] RUNS = { "/spawn", "/spawn.", "/spawn!", "/spawn?", "/spawns", "/spawnhelp", "/spawnblockdata", "/top", "/up", "/dn", "/away", "/ta Alice", "/ti Alice", "/ok" };

	/**
	 * Sets the same value for all fourteen command keys; config rewrites each line and rereads the
	 * misc config.
	 */
	void permissions(String value) throws Exception {
		for (String name : LoadTest.NAMES) config("commandPermissions.txt", name, value);
	}

	@Test
	public void opPermissionRefusesNonOps() throws Exception {
		permissions("op");
		op("Alice");
		player("Alice");
		for (String command : RUNS) {
			assertEquals(command, "Op only command.  You are not an op.", run("Bob", command));
			assertFalse(command, run("Alice", command).contains("Op only"));
		}
	}

	@Test
	public void enabledPermissionNeedsAdvancedCommandsOn() throws Exception {
		player("Alice");
		assertTrue(run("Bob", "/top").contains("Top!"));
		config("miscConfig.txt", "advancedCommands enabled", "false");
		assertEquals("Advanced spawn commands are not enabled.", run("Bob", "/top"));
		// The default permission of /spawn? is "all", so turning off the advanced commands leaves
		// it usable.
		assertFalse(run("Bob", "/spawn?").contains("not enabled"));
		permissions("enabled");
		for (String command : RUNS) assertEquals(command, "Advanced spawn commands are not enabled.", run("Bob", command));
	}

	@Test
	public void teleportAskInviteAndOkRefuseInSinglePlayer() throws Exception {
		// Restarts as single-player while keeping the config folder, so isSingleplayer becomes
		// true.
		start(true);
		assertTrue(SpawnCommands.isSingleplayer);
		player("Bob");
		for (String command : new String[] { "/ta Bob", "/ti Bob", "/ok" }) {
			assertTrue(command, run("Alice", command).contains("is a Multiplayer only feature."));
		}
	}
}
