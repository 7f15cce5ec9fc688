/*
 * Forge loads this mod class and calls it twice before any command can run. Pre-init fills the
 * shared static state: configBasePath first, then the three "key=value" config arrays, each read
 * from a file that is written with its defaults when it is missing. Server-starting records
 * whether the server is single-player and registers the fourteen commands, keeping them in the
 * list that showHelp walks. commandSpawn and its helpers store each named location as a
 * "x,y,z,yaw,pitch,dim" file in the player's folder, which goToLocationFile and listNamedLocations
 * read back; canSpawnInsideBlock serves the downward walk in Do.TeleportPlayerToSC.
 */
package aln.spawncommands;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * The mod class that Forge calls. Pre-init loads the config files and registers the death
 * listener; server-starting registers the commands under their configured names.
 */
@Mod(modid = ModInfo.ID, name = ModInfo.NAME, version = ModInfo.VERS, acceptedMinecraftVersions = ModInfo.MCVERS, acceptableRemoteVersions = "*")
public class SpawnCommands {

	/**
	 * Forge fills this on each side with an instance of the class ModInfo names for that side.
	 */
	@SidedProxy(clientSide = ModInfo.CLIENTPROXY, serverSide = ModInfo.COMMONPROXY)
	public static ProxyCommon proxy;

	/** Ends with "/". Each player's files sit in a folder named after the player below it. */
	public static String configBasePath;
	/**
	 * Set again on every server start; tests start a single-player server to make it true, and
	 * /ta, /ti and /ok then refuse to run.
	 */
	public static boolean isSingleplayer;

	/** Config arrays hold "key=value" lines. */
	public static String[] commandNames, commandPermissions, miscConfigArray;

	/**
	 * The key is the command's own name and the value is the name it is registered under;
	 * rewriting "spawn?=spawn?" to "spawn?=where" makes the command answer to /where.
	 */
	private static final String[] defaultCommandNames = { "spawn=spawn", "spawn.=spawn.", "spawn!=spawn!", "spawn?=spawn?",
			"spawns=spawns", "spawnhelp=spawnhelp", "spawnblockdata=spawnblockdata", "top=top", "up=up", "dn=dn", "away=away",
			"ta=ta", "ti=ti", "ok=ok" };
	/**
	 * The first line has no '=', so getConfigArrayValue never matches it and it serves only as a
	 * note to whoever edits the file.
	 */
	private static final String[] defaultCommandPermissions = { "# op: ops only, enabled: when advanced commands are enabled, anything else: everyone",
			"spawn=all", "spawn.=all", "spawn!=all", "spawn?=all", "spawns=all", "spawnhelp=all", "spawnblockdata=enabled",
			"top=enabled", "up=enabled", "dn=enabled", "away=enabled", "ta=all", "ti=all", "ok=all" };
	/**
	 * The keys hold an inner space that is part of the key, because getConfigArrayValue trims only
	 * the ends. Numbers go through Do's parsers, so a missing or non-numeric value reads as 0.
	 */
	private static final String[] defaultMiscConfig = { "advancedCommands enabled=true", "away distanceAway=1000",
			"away distanceVariance=50", "away minDistanceFromWorldSpawn=500", "away minDistanceFromSelf=100",
			"away maxDistanceFromSelf=10000", "away coolDownMinutes=60", "teleportask responseTimeLimitSeconds=30",
			"teleportask requestJustCameInDelaySeconds=1.5", "teleportask lastPlayerAskedTimeoutHours=2" };

	/** The registered commands, in the order help lists them. */
	private static List<ICommand> commands;

	/**
	 * configBasePath must be set before the three loaders, since loadConfig builds every file path
	 * from it.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		event.getModMetadata().description = ModInfo.DESCRIPTION;
		event.getModMetadata().url = ModInfo.URL;
		// The result ends in the mod ID folder plus "/", so appending a file name or "PlayerName/"
		// gives a path inside it.
		configBasePath = new File(event.getModConfigurationDirectory(), ModInfo.ID).getPath() + "/";
		loadCommandNamesConfig();
		loadCommandPermissionsConfig();
		loadMiscConfig();
		MinecraftForge.EVENT_BUS.register(new ForgeHooks());
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		// Read from the server at each start, so a single-player server in one run does not carry
		// over to the next.
		isSingleplayer = event.getServer().func_71264_H();
		// A fixed-size list built anew on each start; its order is the order in which showHelp
		// prints the usages.
		commands = Arrays.<ICommand>asList(new CommandSpawn(), new CommandSpawnPoint(), new CommandSpawnSet(), new CommandSpawnQuery(),
				new CommandSpawns(), new CommandSpawnHelp(), new CommandSpawnBlockData(), new CommandTop(), new CommandUp(),
				new CommandDown(), new CommandAway(), new CommandTeleportAsk(), new CommandTeleportInvite(), new CommandOK());
		for (ICommand command : commands) {
			event.registerServerCommand(command);
		}
	}

	/** Reads a config file, writing it with its defaults first when it is missing. */
	private static String[] loadConfig(String fileName, String[] defaults) {
		// Defaults are joined one per line, with a trailing newline, and written only when the
		// file is absent, so the user's edits are never overwritten.
		if (!Do.fileExists(configBasePath + fileName)) {
			Do.StringToFile(configBasePath + fileName, String.join("\n", defaults) + "\n");
		}
		// The trim drops the trailing newline. When the file cannot be read, the text is "" and
		// the split gives one empty line without '=', so every lookup returns "". A '\r' left by
		// Windows line endings is removed later, when getConfigArrayValue trims the value.
		return Do.FileToString(configBasePath + fileName).split("\n");
	}

	/**
	 * The loaders can be called again at any time to reread a file; the tests edit miscConfig.txt
	 * and then call loadMiscConfig.
	 */
	public static void loadCommandNamesConfig() {
		commandNames = loadConfig("commandNames.txt", defaultCommandNames);
	}

	public static void loadCommandPermissionsConfig() {
		commandPermissions = loadConfig("commandPermissions.txt", defaultCommandPermissions);
	}

	public static void loadMiscConfig() {
		miscConfigArray = loadConfig("miscConfig.txt", defaultMiscConfig);
	}

	public static boolean advancedCommandsAreEnabled() {
		// Only "true", in any case, enables the advanced commands; a missing key or any other
		// value disables them.
		return Do.getConfigArrayValue(miscConfigArray, "advancedCommands enabled").equalsIgnoreCase("true");
	}

	/** A blank line, then each command's usage and the forms of /spawn. */
	public static void showHelp(EntityPlayer player) {
		// When the key is missing, this is just "/".
		String spawn = "/" + Do.getConfigArrayValue(commandNames, "spawn");
		// The blank first line sets the help apart in chat. The help has 1 blank line, 14 usages
		// and 4 /spawn forms, which makes 19 lines.
		Do.Say(player, " ");
		for (ICommand command : commands) {
			Do.Say(player, command.func_71518_a(player));
		}
		Do.Say(player, spawn + " back - Teleports you back to where you were before your last vertical move or death.");
		Do.Say(player, spawn + " set <name> - Saves where you stand as a named location.");
		Do.Say(player, spawn + " <name> - Teleports you to one of your named locations.");
		Do.Say(player, spawn + " help - Displays this quick help.");
	}

	/**
	 * No parameter: the world spawn of dimension 0. Then "help", "back", "set NAME" and "NAME".
	 */
	public static void commandSpawn(EntityPlayer player, String[] params) {
		// Each player has a folder named after the player. It holds both their named locations and
		// the mod's own files, whose names start with "_".
		String playerPath = configBasePath + player.func_70005_c_() + "/";
		if (params.length == 0) {
			// This is always dimension 0's spawn point, whatever dimension the player is in, and
			// the call below passes dimension 0 to match.
			BlockPos spawn = ((EntityPlayerMP) player).field_71133_b.func_71218_a(0).func_175694_M();
			Do.Say(player, "Spawn!");
			Do.TeleportPlayerToSC(player, spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p(), player.field_70177_z, player.field_70125_A, 0);
		} else if (params.length == 1 && params[0].equalsIgnoreCase("back")) {
			// "back" is checked before the named-location branch, so this file is the only thing
			// it reads. A missing or malformed file makes goToLocationFile return false.
			if (!goToLocationFile(player, playerPath + "_" + player.func_70005_c_() + "_GoBackLocation")) {
				Do.Say(player, "There is no location saved to go back to.");
			}
		} else if (params.length == 2 && params[0].equalsIgnoreCase("set") && !params[1].startsWith("_")) {
			// Files whose names start with "_" are the mod's own, never named locations.
			String location = Math.round(player.field_70165_t - .5) + "," + Math.round(player.field_70163_u - .5) + "," + Math.round(player.field_70161_v - .5)
					+ "," + player.field_70177_z + "," + player.field_70125_A + "," + player.field_71093_bK;
			// The position saved above is rounded as Math.round(v - .5): for x 100.5, z -200.5 and
			// y 64 this gives 100, -201 and 64. Yaw and pitch are kept as floats. Saving under an
			// existing name overwrites that location.
			if (Do.StringToFile(playerPath + params[1], location)) {
				Do.Say(player, "Saved your location as \u00A7e" + params[1] + "\u00A7r.");
			} else {
				Do.Err(player, "Could not save the location " + params[1] + ".");
			}
		} else if (params.length == 1 && !params[0].equalsIgnoreCase("help")) {
			// The "_" check runs before the file read, so the mod's own files can never be reached
			// as named locations.
			if (params[0].startsWith("_") || !goToLocationFile(player, playerPath + params[0])) {
				Do.Say(player, "\u00A7e" + params[0] + "\u00A7r is not one of your named locations.  Type /" + Do.getConfigArrayValue(commandNames, "spawns") + " to list them.");
			}
		} else {
			showHelp(player);
		}
	}

	/** Teleports to the "x,y,z,yaw,pitch,dim" that the file holds; false when there is none. */
	private static boolean goToLocationFile(EntityPlayer player, String pathAndFileName) {
		// A missing file reads as "", and splitting that gives one field. Only exactly six
		// comma-separated fields count as a location.
		String[] location = Do.FileToString(pathAndFileName).split(",");
		if (location.length != 6) {
			return false;
		}
		// The file "7.0,40.0,-3.0,90.0,10.0,-1" lands the player at x 7.5, z -2.5, facing yaw 90
		// and pitch 10 in dimension -1. The y is whatever the downward walk stops at.
		Do.TeleportPlayerToSC(player, Double.parseDouble(location[0]), Double.parseDouble(location[1]), Double.parseDouble(location[2]),
				Float.parseFloat(location[3]), Float.parseFloat(location[4]), Integer.parseInt(location[5]));
		return true;
	}

	public static void listNamedLocations(EntityPlayer player) {
		String playerPath = configBasePath + player.func_70005_c_() + "/";
		// This is null when the player's folder does not exist yet, for example before they have
		// saved anything.
		String[] fileNames = new File(playerPath).list();
		int count = 0;
		if (fileNames != null) {
			// The sort uses String's natural order, so names with capitals come before lowercase
			// ones.
			Arrays.sort(fileNames);
			for (String name : fileNames) {
				String[] location = Do.FileToString(playerPath + name).split(",");
				// The file is read before the "_" check, so the mod's own files are read too but
				// never listed.
				if (!name.startsWith("_") && location.length == 6) {
					// The header is printed only once, just before the first valid entry.
					if (count++ == 0) {
						Do.Say(player, "Your named locations:");
					}
					// The coordinates are printed as stored, already rounded when the location was
					// saved, for example "tower ( x-10 y70 z3 ) dimension 0".
					Do.Say(player, "\u00A7e" + name + "\u00A7r ( x" + location[0] + " y" + location[1] + " z" + location[2] + " ) dimension " + location[5]);
				}
			}
		}
		// This one message covers three cases: no folder, an empty folder, and a folder holding
		// only "_" files or malformed ones.
		if (count == 0) {
			Do.Say(player, "You have no named locations.  Type /" + Do.getConfigArrayValue(commandNames, "spawn") + " set <name> to save one.");
		}
	}

	/** The bed/home point of this dimension, else dimension 0's, as /spawn? reads them. */
	public static void GoToBedSpawnPoint(EntityPlayer player) {
		// The bed point is looked up for this dimension first. If there is none, both dim and bed
		// switch to dimension 0, so the teleport below goes to the dimension the point came from.
		int dim = player.field_71093_bK;
		BlockPos bed = player.getBedLocation(dim);
		if (bed == null) {
			dim = 0;
			bed = player.getBedLocation(0);
		}
		if (bed == null) {
			Do.Say(player, "Your bed/home spawn point is not set.  Type /" + Do.getConfigArrayValue(commandNames, "spawn!") + " to set it.");
			return;
		}
		Do.TeleportPlayerToSC(player, bed.func_177958_n(), bed.func_177956_o(), bed.func_177952_p(), player.field_70177_z, player.field_70125_A, dim);
	}

	/** Sets the bed/home point of this dimension to the block where the player stands. */
	public static void SetBedSpawnPoint(EntityPlayer player) {
		// Building a BlockPos from doubles floors each coordinate, so standing at 40.5, 64, 41.5
		// sets the point to block 40, 64, 41.
		BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		player.setSpawnChunk(pos, true, player.field_71093_bK);
		Do.Say(player, "Bed/home spawn point set to ( x" + pos.func_177958_n() + " y" + pos.func_177956_o() + " z" + pos.func_177952_p() + " ) in dimension " + player.field_71093_bK);
	}

	/** True where a player can stand inside the block: neither solid nor liquid. */
	public static boolean canSpawnInsideBlock(EntityPlayer player, double x, double y, double z) {
		// Do.TeleportPlayerToSC keeps stepping down only while both the block at y and the block
		// below it pass this test.
		Material material = player.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a();
		return !material.func_76220_a() && !material.func_76224_d();
	}
}
