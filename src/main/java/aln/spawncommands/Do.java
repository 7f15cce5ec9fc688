package aln.spawncommands;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.Loader;

/**
 * Shared helpers of the commands: config values, chat, files, blocks and teleports.
 */
public class Do {

	/**
	 * The value of "key=value" in a config array, or "" when the key is missing.
	 */
	public static String getConfigArrayValue(String[] configArray, String key) {
		for (String line : configArray) {
			int equals = line.indexOf('=');
			if (equals >= 0 && line.substring(0, equals).trim().equals(key)) {
				return line.substring(equals + 1).trim();
			}
		}
		return "";
	}

	/** A value that is not a number reads as 0. */
	public static int getConfigArrayValueInteger(String[] configArray, String key) {
		try {
			return Integer.parseInt(getConfigArrayValue(configArray, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static double getConfigArrayValueDouble(String[] configArray, String key) {
		try {
			return Double.parseDouble(getConfigArrayValue(configArray, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static float getConfigArrayValueFloat(String[] configArray, String key) {
		return (float) getConfigArrayValueDouble(configArray, key);
	}

	/** A null player, one who may be offline, gets nothing. */
	public static void Say(EntityPlayer player, String text) {
		if (player != null) {
			player.func_145747_a(new TextComponentString(text));
		}
	}

	public static void Err(EntityPlayer player, String text) {
		Say(player, "\u00A7c" + text + "\u00A7r");
	}

	/** To every online player. */
	public static void SayToAll(EntityPlayer player, String text) {
		for (EntityPlayer other : ((EntityPlayerMP) player).field_71133_b.func_184103_al().func_181057_v()) {
			Say(other, text);
		}
	}

	public static boolean IsOp(EntityPlayer player) {
		return player.func_70003_b(4, ModInfo.ID);
	}

	/** Writes the text, making the folders it needs; false when it could not. */
	public static boolean StringToFile(String pathAndFileName, String text) {
		File file = new File(pathAndFileName);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The file's text, trimmed, or "" when it cannot be read. */
	public static String FileToString(String pathAndFileName) {
		try {
			return new String(Files.readAllBytes(new File(pathAndFileName).toPath()), StandardCharsets.UTF_8).trim();
		} catch (IOException e) {
			return "";
		}
	}

	public static boolean fileExists(String pathAndFileName) {
		return new File(pathAndFileName).isFile();
	}

	public static boolean fileDelete(String pathAndFileName) {
		return new File(pathAndFileName).delete();
	}

	public static double distance2d(double x1, double z1, double x2, double z2) {
		return Math.sqrt((x1 - x2) * (x1 - x2) + (z1 - z2) * (z1 - z2));
	}

	/** For example "minecraft:bedrock". */
	public static String blockModAndName(EntityPlayer player, double x, double y, double z) {
		BlockPos pos = new BlockPos(x, y, z);
		return blockModName(player, pos) + ":" + blockName(player, pos);
	}

	public static String blockModName(EntityPlayer player, BlockPos pos) {
		return player.field_70170_p.func_180495_p(pos).func_177230_c().getRegistryName().func_110624_b();
	}

	public static String blockName(EntityPlayer player, BlockPos pos) {
		return player.field_70170_p.func_180495_p(pos).func_177230_c().getRegistryName().func_110623_a();
	}

	/** The metadata as text, "" when it is 0. */
	public static String blockMetadataString(EntityPlayer player, BlockPos pos) {
		IBlockState state = player.field_70170_p.func_180495_p(pos);
		int metadata = state.func_177230_c().func_176201_c(state);
		return metadata == 0 ? "" : Integer.toString(metadata);
	}

	/** To the centre of the block at x, y, z in the player's own dimension. */
	public static void TeleportPlayerTo(EntityPlayer player, double x, double y, double z) {
		player.func_70634_a(Math.floor(x) + .5, Math.floor(y), Math.floor(z) + .5);
	}

	/**
	 * To x, z of dimension dim, changing dimension when needed, then down from y to the first place
	 * the player can stand, as /top walks.
	 */
	public static void TeleportPlayerToSC(EntityPlayer player, double x, double y, double z, float yaw, float pitch, int dim) {
		if (player.field_71093_bK != dim) {
			player.changeDimension(dim, (world, entity, entityYaw) -> TeleportPlayerTo((EntityPlayer) entity, x, y, z));
		}
		double py = Math.floor(y);
		while (py > 1 && SpawnCommands.canSpawnInsideBlock(player, x, py - 1, z) && SpawnCommands.canSpawnInsideBlock(player, x, py, z)) {
			py--;
		}
		player.field_70177_z = yaw;
		player.field_70125_A = pitch;
		TeleportPlayerTo(player, x, py, z);
	}

	/** To the destination's position and dimension. */
	public static void TeleportPlayerToPlayerSC(EntityPlayer player, EntityPlayer destination) {
		TeleportPlayerToSC(player, destination.field_70165_t, destination.field_70163_u, destination.field_70161_v, player.field_70177_z, player.field_70125_A, destination.field_71093_bK);
	}

	/** The online player of that name, in any case, or null. */
	public static EntityPlayer getPlayerByUsername(MinecraftServer server, String name) {
		return server.func_184103_al().func_152612_a(name);
	}

	public static boolean hasItemInArray(String item, String[] array) {
		return Arrays.asList(array).contains(item);
	}

	/** The array's spelling of item, or item unchanged when the array lacks it. */
	public static String correctFromItemInArrayForCase(String item, String[] array) {
		for (String entry : array) {
			if (entry.equalsIgnoreCase(item)) {
				return entry;
			}
		}
		return item;
	}

	public static boolean isModIDLoaded(String modID) {
		return Loader.isModLoaded(modID);
	}
}
