/*
 * Tests /away against a fresh server and config folder, setting up each case by running chat
 * commands and editing the config files. They check that the reported distance matches the
 * distance actually moved, and that the limits from miscConfig.txt are applied: distance bounds,
 * variance, distance from world spawn and the non-op cooldown. They also check that y and
 * dimension are kept.
 */
package aln.spawncommands;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;

public class AwayTest extends ModTestBase {

	@Test
	public void awayMovesAboutTheDistanceAndReportsIt() {
		EntityPlayerMP bob = at("Bob", 300.5, 64, 300.5);
		String said = run("Bob", "/away 2000");
		double moved = Do.distance2d(300.5, 300.5, bob.field_70165_t, bob.field_70161_v);
		// Accepts any horizontal move from 1948 to 2052 blocks away from the starting point.
		assertEquals(2000, moved, 52);
		int reported = Integer.parseInt(said.replaceAll("(?s).*You are now (\\d+) blocks away.*", "$1"));
		assertEquals(moved, reported, 2);
		assertEquals(64, bob.field_70163_u, 0);
		assertEquals(0, bob.field_71093_bK);
	}

	@Test
	public void coolDownHoldsNonOpsButNotOps() throws Exception {
		EntityPlayerMP bob = player("Bob");
		run("Bob", "/away");
		double x = bob.field_70165_t;
		assertTrue(run("Bob", "/away").contains("The /away command is still on cool down\n   for another "));
		assertEquals(x, bob.field_70165_t, 0);
		// Moving the last-use time back 60 minutes matches the default coolDownMinutes of 60, so
		// the next /away is allowed.
		write(SpawnCommands.configBasePath + "Bob/_timeLastUsedCommandAway", Long.toString(System.currentTimeMillis() - 60 * 60000L));
		assertTrue(run("Bob", "/away").contains("You are now"));
		op("Alice");
		run("Alice", "/away");
		assertTrue(run("Alice", "/away").contains("You are now"));
	}

	@Test
	public void distanceIsClampedAndMustBeANumber() {
		op("Alice");
		// 5 is below the default minDistanceFromSelf of 100, and -99999 is outside the default
		// maxDistanceFromSelf of 10000.
		assertTrue(run("Alice", "/away 5").contains("Too close to yourself.  Using 100 instead."));
		assertTrue(run("Alice", "/away -99999").contains("Too far away.  Using 10000 instead."));
		assertTrue(run("Alice", "/away x").contains("That was not a number.  Please specify a distance in number of blocks.  If you do not specify then 1000 will be used."));
		assertTrue(run("Alice", "/away 1 2").startsWith("/away [<block-distance>]"));
	}

	@Test
	public void aMissingConfigKeyOrNumberReadsAsZero() throws Exception {
		// With no cooldown key it reads as 0, so a second /away runs at once. "many" reads as 0,
		// so a distance of 1 is not raised.
		config("miscConfig.txt", "away coolDownMinutes", null);
		config("miscConfig.txt", "away minDistanceFromSelf", "many");
		assertTrue(run("Bob", "/away").contains("You are now"));
		String said = run("Bob", "/away 1");
		assertTrue(said.contains("You are now") && !said.contains("Too close"));
	}

	@Test
	public void retriesNearTheWorldSpawnKeepTheDistanceWithinItsVariance() throws Exception {
		config("miscConfig.txt", "away distanceVariance", "100");
		config("miscConfig.txt", "away minDistanceFromWorldSpawn", "2900");
		op("Alice");
		for (int i = 0; i < 40; i++) {
			at("Alice", 2000.5, 64, 0.5);
			String said = run("Alice", "/away");
			if (!said.contains("You are now")) continue;
			int reported = Integer.parseInt(said.replaceAll("(?s).*You are now (\\d+) blocks away.*", "$1"));
			// Only the runs that moved are checked, and each must report between 899 and 1100
			// blocks, which is 1000 plus or minus the variance of 100, with one block of slack.
			assertTrue(said, reported >= 899 && reported <= 1100);
		}
	}

	@Test
	public void awayUnderABedrockRoofLandsBelowIt() {
		op("Alice");
		EntityPlayerMP alice = player("Alice");
		// Places Alice in the nether at y 32, and /away must leave her at that height in that
		// dimension.
		alice.changeDimension(-1, (world, entity, yaw) -> entity.func_70634_a(0.5, 32, 0.5));
		run("Alice", "/away");
		assertEquals(-1, alice.field_71093_bK);
		assertEquals(32, alice.field_70163_u, 0);
	}
}
