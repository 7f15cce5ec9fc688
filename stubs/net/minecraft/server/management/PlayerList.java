// Stand-in for Minecraft 1.12.2 (not the real class): the online players and the operators.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class PlayerList {
	/** Names of the operators. */
	public final Set<String> ops = new HashSet<>();
	private final List<EntityPlayerMP> players = new ArrayList<>();
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) { this.server = server; }

	/** The player joins at the world spawn of dimension 0. */
	public EntityPlayerMP join(String name) {
		EntityPlayerMP player = new EntityPlayerMP(server, server.func_71218_a(0), name);
		respawn(player);
		players.add(player);
		return player;
	}

	/** Puts the player at the world spawn of dimension 0, as after joining or dying. */
	public void respawn(EntityPlayerMP player) {
		if (player.field_71093_bK != 0) player.changeDimension(0, (world, entity, yaw) -> { });
		BlockPos spawn = player.field_70170_p.func_175694_M();
		player.func_70634_a(spawn.func_177958_n() + 0.5, spawn.func_177956_o(), spawn.func_177952_p() + 0.5);
	}

	/** getPlayers */
	public List<EntityPlayerMP> func_181057_v() { return players; }

	/** getPlayerByUsername: any case. */
	public EntityPlayerMP func_152612_a(String name) {
		for (EntityPlayerMP player : players) if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
		return null;
	}

	/** getOnlinePlayerNames */
	public String[] func_72369_d() {
		String[] names = new String[players.size()];
		for (int i = 0; i < names.length; i++) names[i] = players.get(i).func_70005_c_();
		return names;
	}
}
