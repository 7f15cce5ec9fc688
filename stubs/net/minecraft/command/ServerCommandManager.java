// Stand-in for Minecraft 1.12.2 (not the real class): finds a command by its name and runs it.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class ServerCommandManager {
	private final MinecraftServer server;
	private final Map<String, ICommand> commandMap = new HashMap<>();

	public ServerCommandManager(MinecraftServer server) { this.server = server; }

	/** registerCommand */
	public ICommand func_71560_a(ICommand command) {
		// Aliases are not registered, unlike the real class, so only the name finds a command.
		commandMap.put(command.func_71517_b(), command);
		return command;
	}

	/** executeCommand: "/name args", returns 1 when the command ran. */
	public int func_71556_a(ICommandSender sender, String rawCommand) {
		String[] words = rawCommand.trim().replaceFirst("^/", "").split(" +");
		ICommand command = commandMap.get(words[0]);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (command == null) {
			sender.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));
		} else if (!command.func_184882_a(server, sender)) {
			sender.func_145747_a(new TextComponentString("You do not have permission to use this command."));
		} else {
			try {
				command.func_184881_a(server, sender, args);
				return 1;
			} catch (Exception e) {
				sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command"));
			}
		}
		return 0;
	}

	/** getTabCompletions: "name args" with the word being typed last. */
	public List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos) {
		String[] words = input.replaceFirst("^/", "").split(" ", -1);
		ICommand command = commandMap.get(words[0]);
		return command == null ? null : command.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), pos);
	}
}
