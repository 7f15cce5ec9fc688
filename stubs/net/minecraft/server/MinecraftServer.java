// Stand-in for Minecraft 1.12.2 (not the real class): worlds for dimensions 0 and -1, players
// and the command manager.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.World;

public class MinecraftServer {
	private final boolean singlePlayer;
	private final Map<Integer, World> worlds = new HashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final ServerCommandManager commandManager = new ServerCommandManager(this);

	public MinecraftServer(boolean singlePlayer) {
		this.singlePlayer = singlePlayer;
		worlds.put(0, new World(this, 0));
		// Only dimensions 0 and -1 exist here, so any other id gives null; Forge would load the
		// world of a registered dimension.
		worlds.put(-1, new World(this, -1));
	}

	/** isSinglePlayer */
	public boolean func_71264_H() { return singlePlayer; }

	/** getWorld */
	public World func_71218_a(int dimension) { return worlds.get(dimension); }

	/** getPlayerList */
	public PlayerList func_184103_al() { return playerList; }

	/** getOnlinePlayerNames */
	public String[] func_71213_z() { return playerList.func_72369_d(); }

	/** getCommandManager */
	public ServerCommandManager func_71187_D() { return commandManager; }
}
