/*
 * Tests the bed/home commands: /spawn! sets the point, /spawn. goes to it with a fallback to
 * dimension 0, and /spawn? reports position, homes and world spawn.
 */
package aln.spawncommands;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;

public class HomeTest extends ModTestBase {

	@Test
	public void spawnDotGoesToTheHomeThatSpawnBangSet() {
		assertTrue(run("Alice", "/spawn.").contains("Your bed/home spawn point is not set."));
		EntityPlayerMP alice = at("Alice", 40.5, 64, 41.5);
		// The position 40.5, 64, 41.5 is floored to block 40, 64, 41.
		assertTrue(run("Alice", "/spawn!").contains("Bed/home spawn point set to ( x40 y64 z41 ) in dimension 0"));
		at("Alice", 900, 64, 900);
		run("Alice", "/spawn.");
		// Centred on the saved block: 40 + .5 and 41 + .5.
		assertEquals("40.5,64.0,41.5", alice.field_70165_t + "," + alice.field_70163_u + "," + alice.field_70161_v);
	}

	@Test
	public void spawnDotFallsBackToTheDimensionZeroHome() {
		EntityPlayerMP alice = player("Alice");
		run("Alice", "/spawn!");
		// No home is set in the nether, so /spawn. has to use the dimension 0 home and change
		// dimension.
		alice.changeDimension(-1, (world, entity, yaw) -> entity.func_70634_a(5, 40, 5));
		run("Alice", "/spawn.");
		assertEquals(0, alice.field_71093_bK);
		assertEquals(64, alice.field_70163_u, 0);
	}

	@Test
	public void spawnBangWithAnArgumentShowsHelpAndChangesNothing() {
		// An extra argument shows help and must not set any bed point.
		assertTrue(run("Alice", "/spawn! x").contains("/spawnhelp - Displays quick help"));
		assertNull(player("Alice").getBedLocation(0));
	}

	@Test
	public void spawnQueryReportsPositionHomesAndWorldSpawn() {
		EntityPlayerMP alice = at("Alice", 12.5, 64, -7.5);
		run("Alice", "/spawn!");
		alice.changeDimension(-1, (world, entity, yaw) -> entity.func_70634_a(3.5, 32, 4.5));
		run("Alice", "/spawn!");
		// The nether home is the floor of 3.5, 32, 4.5. The dimension 0 home, x12 z-8, is the
		// floor of 12.5 and -7.5.
		assertEquals(" \nAlice is at ( x3 y32 z4 )\n   in dimension (-1) the_nether \nBed/home in this dimension is at ( x3 y32 z4 )\n"
				+ "Main world spawn coordinates ( x0 y64 z0 )\nMain world bed/home spawn point ( x12 y64 z-8 )", run("Alice", "/spawn?"));
	}
}
