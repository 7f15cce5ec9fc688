// Stand-in for the Minecraft 1.12.2 dedicated server with Forge (not the real class): a console
// server that starts the mod through the loader, then reads lines from standard input:
//   NAME /command args   runs the command as player NAME (NAME joins at the world spawn on first use)
//   op NAME              makes NAME an operator
//   kill NAME            makes NAME die: the death event is posted and NAME respawns at the world spawn
// Each chat line a player receives is printed as "[NAME] text", each sound heard as "[NAME] (sound NAME)".
// Usage: java net.minecraft.server.dedicated.DedicatedServer [config folder, default "config"]
package net.minecraft.server.dedicated;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModMetadata;

public class DedicatedServer extends MinecraftServer {
	/** The mod in the class path, as FML would find it. */
	private static final String MOD_CLASS = "aln.spawncommands.SpawnCommands";

	public DedicatedServer() { super(false); }

	public static void main(String[] args) throws Exception {
		Class<?> modClass = Class.forName(MOD_CLASS);
		Loader.loadMod(modClass, new File(args.length > 0 ? args[0] : "config"), false);
		DedicatedServer server = new DedicatedServer();
		Loader.serverStarting(server);
		ModMetadata metadata = Loader.metadata(modClass.getAnnotation(net.minecraftforge.fml.common.Mod.class).modid());
		System.out.println("Loaded " + modClass.getSimpleName() + ": " + metadata.description + " " + metadata.url);
		PlayerList players = server.func_184103_al();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +", 2);
			if (words.length < 2) {
				System.out.println("Type: NAME /command args | op NAME | kill NAME");
				continue;
			}
			if (words[0].equals("op")) {
				players.ops.add(words[1]);
				System.out.println("Opped " + words[1]);
			} else if (words[0].equals("kill")) {
				EntityPlayerMP player = player(players, words[1]);
				MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
				players.respawn(player);
				System.out.println(words[1] + " died and respawned at the world spawn");
			} else {
				server.func_71187_D().func_71556_a(player(players, words[0]), words[1]);
			}
			for (EntityPlayerMP player : players.func_181057_v()) {
				for (String text : player.chat) System.out.println("[" + player.func_70005_c_() + "] " + text.replaceAll("\u00A7.", ""));
				for (String sound : player.sounds) System.out.println("[" + player.func_70005_c_() + "] (sound " + sound + ")");
				player.chat.clear();
				player.sounds.clear();
			}
		}
	}

	private static EntityPlayerMP player(PlayerList players, String name) {
		EntityPlayerMP player = players.func_152612_a(name);
		return player != null ? player : players.join(name);
	}
}
