package aln.spawncommands;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Loader;

/**
 * Starts the mod as the console server does, on a new server for each test. CommandOK,
 * CommandTeleportAsk and CommandTeleportInvite fix their config path when first loaded, so all
 * tests share one config folder, emptied before each test.
 */
public abstract class ModTestBase {
	static final File CONFIG = new File("target/test-config");
	MinecraftServer server;

	@Before
	public void startDedicated() throws Exception {
		delete(CONFIG);
		start(false);
	}

	/** Loads the mod on a new server; the config folder is kept. */
	void start(boolean singlePlayer) throws Exception {
		Loader.loadMod(SpawnCommands.class, CONFIG, singlePlayer);
		server = new MinecraftServer(singlePlayer);
		Loader.serverStarting(server);
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	EntityPlayerMP player(String name) {
		EntityPlayerMP player = server.func_184103_al().func_152612_a(name);
		return player != null ? player : server.func_184103_al().join(name);
	}

	void op(String name) {
		server.func_184103_al().ops.add(name);
	}

	/** What the player is told by the command, color codes removed. */
	String run(String name, String command) {
		EntityPlayerMP player = player(name);
		player.chat.clear();
		server.func_71187_D().func_71556_a(player, command);
		List<String> lines = new ArrayList<>();
		for (String line : player.chat) lines.add(line.replaceAll("\u00A7.", ""));
		return String.join("\n", lines);
	}

	EntityPlayerMP at(String name, double x, double y, double z) {
		EntityPlayerMP player = player(name);
		player.func_70634_a(x, y, z);
		return player;
	}

	void place(int x, int y, int z, Block block) {
		server.func_71218_a(0).func_175656_a(new BlockPos(x, y, z), block.func_176223_P());
	}

	Block block(int x, int y, int z) {
		return server.func_71218_a(0).func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8").trim();
	}

	static void write(String path, String text) throws IOException {
		new File(path).getParentFile().mkdirs();
		Files.write(new File(path).toPath(), text.getBytes("UTF-8"));
	}

	/** Sets a line "key=value" of a config file in the mod's folder, or drops it when value is null. */
	static void config(String fileName, String key, String value) throws IOException {
		String path = SpawnCommands.configBasePath + fileName;
		String text = read(path).replaceAll("(?m)^" + java.util.regex.Pattern.quote(key) + "=.*$\n?", "");
		write(path, value == null ? text : text + "\n" + key + "=" + value);
		SpawnCommands.loadMiscConfig();
	}
}
