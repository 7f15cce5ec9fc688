/*
 * Tests /spawn in each of its forms: world spawn from any dimension, back, set, going to a named
 * location, refusing "_" names, the /spawns listing and the help text.
 */
package aln.spawncommands;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;

public class SpawnTest extends ModTestBase {

	@Test
	public void spawnGoesToTheDimensionZeroSpawnFromAnyDimension() {
		EntityPlayerMP alice = player("Alice");
		alice.changeDimension(-1, (world, entity, yaw) -> entity.func_70634_a(30.5, 40, 30.5));
		run("Alice", "/spawn");
		assertEquals(0, alice.field_71093_bK);
		assertSame(server.func_71218_a(0), alice.field_70170_p);
		// The world spawn at 0, 64, 0 is centred to 0.5 and 0.5 on x and z.
		assertEquals("0.5,64.0,0.5", alice.field_70165_t + "," + alice.field_70163_u + "," + alice.field_70161_v);
	}

	@Test
	public void backGoesToTheSavedGoBackLocationOrSaysNoneIsSaved() throws Exception {
		EntityPlayerMP alice = player("Alice");
		assertTrue(run("Alice", "/spawn back").contains("There is no location saved to go back to."));
		// Writes the go-back file directly, in the six-field format goToLocationFile reads.
		write(SpawnCommands.configBasePath + "Alice/_Alice_GoBackLocation", "7.0,40.0,-3.0,90.0,10.0,-1");
		run("Alice", "/spawn back");
		// x and z are centred from 7.0 and -3.0, yaw and pitch come from the file, and the
		// downward walk in the nether leaves y at 32.
		assertEquals("7.5,32.0,-2.5,90.0,10.0,-1", alice.field_70165_t + "," + alice.field_70163_u + "," + alice.field_70161_v + "," + alice.field_70177_z + "," + alice.field_70125_A + "," + alice.field_71093_bK);
	}

	@Test
	public void setSavesANamedLocationThatSpawnNameGoesTo() throws Exception {
		EntityPlayerMP alice = at("Alice", 100.5, 64, -200.5);
		assertTrue(run("Alice", "/spawn set mine").contains("Saved your location as mine."));
		// Rounding 100.5 - .5 and -200.5 - .5 gives 100 and -201. Yaw and pitch are stored as 0.0.
		assertEquals("100,64,-201,0.0,0.0,0", read(SpawnCommands.configBasePath + "Alice/mine"));
		// Moving to spawn first makes sure the next command really has to teleport.
		run("Alice", "/spawn");
		run("Alice", "/spawn mine");
		assertEquals(100.5, alice.field_70165_t, 0);
		assertEquals(-200.5, alice.field_70161_v, 0);
		assertTrue(run("Alice", "/spawn nowhere").contains("nowhere is not one of your named locations.  Type /spawns to list them."));
	}

	@Test
	public void filesOfTheModAreNeverNamedLocations() throws Exception {
		at("Alice", 50.5, 64, 50.5);
		run("Alice", "/top");
		assertTrue(run("Alice", "/spawn _Alice_GoBackLocation").contains("is not one of your named locations"));
		assertTrue(run("Alice", "/spawn set _Alice_GoBackLocation").contains("/spawnhelp - Displays quick help"));
		// The file written by /top stays unchanged after the refused "set".
		assertEquals("50.0,64.0,50.0,0.0,0.0,0", read(SpawnCommands.configBasePath + "Alice/_Alice_GoBackLocation"));
		// The "_" file is not listed, so the player still has no named locations.
		assertTrue(run("Alice", "/spawns").contains("You have no named locations."));
	}

	@Test
	public void spawnsListsNamedLocationsWithTheirCoordinates() {
		assertTrue(run("Alice", "/spawns").contains("You have no named locations.  Type /spawn set <name> to save one."));
		run("Alice", "/spawn set home");
		at("Alice", -9.5, 70, 3.5);
		run("Alice", "/spawn set tower");
		// The names are sorted, so home comes before tower. The x of tower is -9.5 - .5 = -10,
		// rounded to -10.
		assertEquals("Your named locations:\nhome ( x0 y64 z0 ) dimension 0\ntower ( x-10 y70 z3 ) dimension 0", run("Alice", "/spawns"));
	}

	@Test
	public void helpShowsOneLinePerCommandAndTheSpawnForms() {
		String help = run("Alice", "/spawnhelp");
		assertEquals(help, run("Alice", "/spawn help"));
		// 19 lines: one blank, 14 usages and 4 /spawn forms.
		assertEquals(19, help.split("\n").length);
		for (String name : LoadTest.NAMES) assertTrue(name, help.contains("\n/" + name + " "));
		assertTrue(help.contains("/spawn set <name> - Saves where you stand as a named location."));
	}
}
