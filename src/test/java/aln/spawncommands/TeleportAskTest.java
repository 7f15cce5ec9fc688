/*
 * Tests teleport asks and invites, run in chat between Alice and Carol at spawn and Bob 500 blocks
 * away. Covers accept, deny, accept-all, /ok, tab completion and the just-came-in delay. It also
 * writes the request, response and bookmark files by hand to test answers that came too late and
 * files that are malformed.
 */
package aln.spawncommands;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class TeleportAskTest extends ModTestBase {
	EntityPlayerMP alice, bob, carol;

	static String ta(String file) {
		// configBasePath already ends with "/", so this path holds "//", which File treats as a
		// single separator.
		return SpawnCommands.configBasePath + "/_TeleportAsk/" + file;
	}

	/** Alice and Carol at the spawn, Bob far off, no just-came-in delay. */
	void online(String delaySeconds) throws Exception {
		// The just-came-in delay is set before the players join; config rereads miscConfig.txt.
		config("miscConfig.txt", "teleportask requestJustCameInDelaySeconds", delaySeconds);
		alice = player("Alice");
		carol = player("Carol");
		bob = at("Bob", 500.5, 64, 500.5);
	}

	@Test
	public void askAcceptThenPlainTaTeleports() throws Exception {
		online("0");
		assertTrue(run("Alice", "/ta Bob").contains("Bob has been asked if you may teleport there."));
		assertTrue(bob.chat.contains("\u00A7eAlice\u00A7r is asking permission to teleport to you."));
		// 30.0s is the default responseTimeLimitSeconds.
		assertTrue(run("Bob", "/ta ok").contains("You have accepted Alice asking to teleport to you. (30.0s)"));
		assertTrue(alice.chat.contains("Try /ta now."));
		// A plain /ta repeats the ask to the last player asked, and now that Bob has accepted, it
		// teleports Alice to x 500.5.
		assertTrue(run("Alice", "/ta").startsWith("/ta Bob"));
		assertEquals(500.5, alice.field_70165_t, 0);
	}

	@Test
	public void denyTellsTheAskerAndNoTeleportFollows() throws Exception {
		online("0");
		run("Carol", "/ta Bob");
		assertTrue(run("Bob", "/ta deny").contains("Denied Teleport Ask from Carol"));
		assertTrue(carol.chat.contains("Teleport Ask has been \u00A74denied\u00A7r by Bob."));
		// After a deny, asking again sends a fresh request instead of teleporting.
		assertTrue(run("Carol", "/ta Bob").contains("has been asked"));
		assertEquals(0.5, carol.field_70165_t, 0);
	}

	@Test
	public void okAllLetsEveryoneTeleportUntilDenyAll() throws Exception {
		online("0");
		run("Alice", "/ta Bob");
		run("Bob", "/ta ok all");
		assertTrue(alice.chat.contains("\u00A7eBob\u00A7r is accepting all /ta requests for 30.0s"));
		run("Carol", "/ta Bob");
		assertEquals(500.5, carol.field_70165_t, 0);
		// "deny all" ends accept-all and also denies the request that is still pending from Alice.
		assertTrue(run("Bob", "/ta deny all").startsWith("Cancelled automatic acceptance of all teleport requests.\nDenied Teleport Ask from Alice"));
		assertTrue(run("Alice", "/ta Bob").contains("has been asked"));
		assertEquals(0.5, alice.field_70165_t, 0);
		// A second cancel is only reported, using "no" as another word for deny.
		assertTrue(run("Bob", "/ta no all").contains("Automatic acceptace of all teleport requests was already cancelled."));
	}

	@Test
	public void inviteLetsPlainTaTeleport() throws Exception {
		online("0");
		// The lowercase name still finds Alice, because player lookup ignores case.
		assertTrue(run("Bob", "/ti alice").contains("Alice has been asked to teleport you."));
		assertTrue(alice.chat.contains("\u00A7eBob\u00A7r is asking you to teleport to them (try /ta)"));
		run("Alice", "/ta");
		assertEquals(500.5, alice.field_70165_t, 0);
		assertTrue(run("Bob", "/ti Nobody").contains("Nobody is not a player in game right now."));
		assertTrue(run("Bob", "/ti Bob").contains("It's like you are already here."));
		// Renames /ti, and the restart registers it under the new name.
		config("commandNames.txt", "ti", "invite");
		start(false);
		assertTrue(run("Bob", "/invite").contains("Type /invite then a space then hit tab or type the name of the player you want to invite."));
	}

	@Test
	public void okAcceptsThePendingRequest() throws Exception {
		online("0");
		assertTrue(run("Bob", "/ok").contains("You have no pending Teleport Ask request now"));
		run("Alice", "/ta Bob");
		assertTrue(run("Bob", "/ok").contains("You have accepted Alice asking to teleport to you."));
		run("Alice", "/ta Bob");
		assertEquals(500.5, alice.field_70165_t, 0);
	}

	@Test
	public void unknownNamesEggAndHelp() throws Exception {
		online("0");
		assertTrue(run("Alice", "/ta Nobody").contains("Nobody is not a player in game right now."));
		run("Alice", "/ta egg");
		// Only Carol hears the sound, and Bob hears nothing.
		assertEquals(Arrays.asList("minecraft:entity.chicken.hurt"), carol.sounds);
		assertTrue(bob.sounds.isEmpty());
		assertTrue(run("Alice", "/ta help").contains("TA means Teleport Ask."));
		assertTrue(run("Alice", "/ta").contains("TA means Teleport Ask."));
	}

	/** The server console, a sender that is not a player. */
	final ICommandSender console = new ICommandSender() {
		public String func_70005_c_() { return "Server"; }
		public void func_145747_a(ITextComponent component) {}
		public boolean func_70003_b(int permLevel, String commandName) { return true; }
	};

	@Test
	public void tabCompletionListsOnlinePlayers() throws Exception {
		online("0");
		for (String command : new String[] { "ta B", "ti ", "ok " }) {
			// Each command completes to the three online players in the order they joined, for a
			// player and for the console alike. The prefix "B" does not filter the list.
			assertEquals(Arrays.asList("Alice", "Carol", "Bob"), server.func_71187_D().func_180524_a(alice, command, null));
			assertEquals(Arrays.asList("Alice", "Carol", "Bob"), server.func_71187_D().func_180524_a(console, command, null));
		}
	}

	@Test
	public void aRequestThatJustCameInIsNeitherAcceptedNorDenied() throws Exception {
		// With a 30 s delay, Alice's request is still new when Bob answers.
		online("30");
		run("Alice", "/ta Bob");
		assertTrue(run("Bob", "/ta ok").contains("A new request just came in."));
		assertTrue(run("Bob", "/ok").contains("A new teleport request just came in."));
		assertTrue(alice.chat.contains("Teleport accept failed.  Try /ta again."));
		assertTrue(run("Bob", "/ta no").contains("Did not deny request from Alice"));
		// Neither answer writes a response file for Alice.
		assertFalse(Do.fileExists(ta("Alice/_TeleportAsk_IncomingResponse.txt")));
	}

	@Test
	public void answersPastTheResponseWindowAreTooLate() throws Exception {
		online("0");
		// 31 seconds ago is past the default response window of 30 s.
		long old = System.currentTimeMillis() - 31000;
		// The request file holds "time,asker,kind".
		write(ta("Bob/_TeleportAsk_IncomingRequest.txt"), old + ",Alice,ta");
		assertTrue(run("Bob", "/ta ok").contains("You have no pending Teleport Ask request now"));
		assertTrue(run("Bob", "/ok").contains("You have no pending Teleport Ask request now"));
		write(ta("Bob/_TeleportAsk_GenericResponse.txt"), Long.toString(old));
		write(ta("Carol/_TeleportAsk_IncomingResponse.txt"), old + ",Bob,accept");
		// Both stored answers are too old, so Carol's /ta starts a new ask and she stays at spawn.
		assertTrue(run("Carol", "/ta Bob").contains("has been asked"));
		assertEquals(0.5, carol.field_70165_t, 0);
	}

	@Test
	public void aBookmarkPastItsTimeoutShowsHelp() throws Exception {
		online("0");
		// Just over the default lastPlayerAskedTimeoutHours of 2, so the bookmark is ignored. One
		// hour ago is within it, and Bob is asked again.
		write(ta("Alice/_TeleportAsk_LastPlayerAsked"), (System.currentTimeMillis() - 2 * 3600000L - 1000) + ",Bob");
		assertTrue(run("Alice", "/ta").contains("TA means Teleport Ask."));
		write(ta("Alice/_TeleportAsk_LastPlayerAsked"), (System.currentTimeMillis() - 3600000L) + ",Bob");
		assertTrue(run("Alice", "/ta").contains("Bob has been asked"));
	}

	@Test
	public void aMalformedRequestFileIsNoRequest() throws Exception {
		online("0");
		// The content has no commas at all.
		write(ta("Bob/_TeleportAsk_IncomingRequest.txt"), "garbage");
		assertTrue(run("Bob", "/ta ok").contains("You have no pending Teleport Ask request now."));
		assertTrue(run("Bob", "/ok").contains("You have no pending Teleport Ask request now."));
		assertTrue(run("Bob", "/ta deny").contains("You have no specific Teleport Ask requests now."));
	}
}
