/*
 * Tests the mod's world commands on the flat stub terrain. /spawnblockdata reports the blocks
 * around the feet, and /top, /up and /dn move a player to a standing spot in the same column. Lava
 * or a bare world floor under the feet is turned into cobblestone. Each move, and each death,
 * saves the go-back location that /spawn back reads. Each test works in its own x,z columns.
 */
package aln.spawncommands;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class WorldTest extends ModTestBase {
	/**
	 * The saved text has six comma-separated values; the first three are the floored position, so
	 * 20.5,64,-20.5 is saved as 20.0,64.0,-21.0.
	 */
	static final String GO_BACK = "Alice/_Alice_GoBackLocation";

	@Test
	public void spawnBlockDataNamesTheBlocksBelowAtAndAboveTheFeet() {
		at("Alice", 15.5, 64, 15.5);
		// Puts a chest with metadata 3 at the feet; the expected text also names the grass at y 63
		// and the air at y 65.
		server.func_71218_a(0).func_175656_a(new net.minecraft.util.math.BlockPos(15, 64, 15), Blocks.field_150486_ae.func_176203_a(3));
		String data = run("Alice", "/spawnblockdata");
		assertTrue(data, data.contains("Dimension name overworld\n \nBlock at x15 y63 z15 below player Alice\nminecraft:grass\n"
				+ " \nBlock at x15 y64 z15 at player's feet\nminecraft:chest,3\nBlock is a tileEntity.\n \nBlock at x15 y65 z15 at player's head\nminecraft:air"));
		// At y 0 the block below is y -1, which lies outside the world, so the command reports
		// nothing below.
		at("Alice", 15.5, 0, 15.5);
		assertTrue(run("Alice", "/spawnblockdata").contains("There is nothing below your feet."));
	}

	@Test
	public void topGoesFromUndergroundToTheSurfaceAndBackReturns() throws Exception {
		EntityPlayerMP alice = at("Alice", 5.5, 40, 5.5);
		assertTrue(run("Alice", "/top").contains("Top!"));
		// Starting at y 40 inside stone, the first free spot above the grass at 63 is 64.
		assertEquals(64, alice.field_70163_u, 0);
		assertEquals("5.0,40.0,5.0,0.0,0.0,0", read(SpawnCommands.configBasePath + GO_BACK));
		run("Alice", "/spawn back");
		assertEquals(40, alice.field_70163_u, 0);
	}

	@Test
	public void upFindsTheNextGapAboveARoof() throws Exception {
		EntityPlayerMP alice = at("Alice", 9.5, 64, 9.5);
		assertTrue(run("Alice", "/up").contains("You are at the highest point."));
		// With stone at 66, there is a gap at 64 and 65 and a free spot at 67 above the new roof.
		place(9, 66, 9, Blocks.field_150348_b);
		assertTrue(run("Alice", "/up").contains("Up!"));
		assertEquals(67, alice.field_70163_u, 0);
		assertEquals("9.0,64.0,9.0,0.0,0.0,0", read(SpawnCommands.configBasePath + GO_BACK));
		// From y 30 inside stone, the next gap going up is the surface at 64.
		at("Alice", 9.5, 30, 9.5);
		run("Alice", "/up");
		assertEquals(64, alice.field_70163_u, 0);
	}

	@Test
	public void downFindsTheNextCaveBelow() throws Exception {
		EntityPlayerMP alice = at("Alice", 11.5, 64, 11.5);
		assertTrue(run("Alice", "/dn").contains("You are at the lowest point."));
		// This carves two-block caves at 40–41 and 20–21; /dn picks the higher one first, then the
		// lower one on the next call.
		place(11, 40, 11, Blocks.field_150350_a);
		place(11, 41, 11, Blocks.field_150350_a);
		place(11, 20, 11, Blocks.field_150350_a);
		place(11, 21, 11, Blocks.field_150350_a);
		assertTrue(run("Alice", "/dn").contains("Down!"));
		assertEquals(40, alice.field_70163_u, 0);
		assertEquals("11.0,64.0,11.0,0.0,0.0,0", read(SpawnCommands.configBasePath + GO_BACK));
		run("Alice", "/dn");
		assertEquals(20, alice.field_70163_u, 0);
	}

	@Test
	public void lavaUnderfootOrTheWorldFloorGetsCobblestone() {
		EntityPlayerMP alice = at("Alice", 7.5, 64, 7.5);
		// Alice is already on the surface, so /top leaves her at 64, yet the lava under her still
		// becomes cobblestone.
		place(7, 63, 7, Blocks.field_150353_l);
		run("Alice", "/top");
		assertEquals(64, alice.field_70163_u, 0);
		assertSame(Blocks.field_150347_e, block(7, 63, 7));
		at("Alice", 8.5, 64, 8.5);
		// Flowing lava under the 41–42 cave counts as well.
		place(8, 40, 8, Blocks.field_150356_k);
		for (int y = 41; y < 43; y++) place(8, y, 8, Blocks.field_150350_a);
		run("Alice", "/dn");
		assertEquals(41, alice.field_70163_u, 0);
		assertSame(Blocks.field_150347_e, block(8, 40, 8));
		at("Alice", 13.5, 64, 13.5);
		// This column is cleared down to y 0, bedrock included, so she lands at 1 on new
		// cobblestone.
		for (int y = 0; y < 63; y++) place(13, y, 13, Blocks.field_150350_a);
		run("Alice", "/dn");
		assertEquals(1, alice.field_70163_u, 0);
		assertSame(Blocks.field_150347_e, block(13, 0, 13));
		at("Alice", 14.5, 64, 14.5);
		// Here the bedrock at y 0 is left in place and is not replaced.
		for (int y = 1; y < 63; y++) place(14, y, 14, Blocks.field_150350_a);
		run("Alice", "/dn");
		assertSame(Blocks.field_150357_h, block(14, 0, 14));
	}

	@Test
	public void deathSavesTheGoBackLocation() throws Exception {
		EntityPlayerMP alice = at("Alice", 20.5, 64, -20.5);
		// The death event is posted straight onto the Forge bus, with no command involved.
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(alice));
		assertEquals("20.0,64.0,-21.0,0.0,0.0,0", read(SpawnCommands.configBasePath + GO_BACK));
	}
}
