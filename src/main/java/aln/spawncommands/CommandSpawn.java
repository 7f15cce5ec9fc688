/*
 * Registers a command whose name comes from commandNames under "spawn". After the permission
 * checks, its run method hands the player and arguments to the shared commandSpawn routine from
 * SpawnCommands. Non-player senders are ignored, and the permission config is reloaded on every
 * call, so edits apply without a restart.
 */
package aln.spawncommands;

import static aln.spawncommands.SpawnCommands.*;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandSpawn implements ICommand
{
    public CommandSpawn()
    {
    }

    @Override
	public int compareTo(ICommand other)
    {
        return func_71517_b().compareTo(other.func_71517_b());
    }

    @Override
	public String func_71517_b()
    {
        return Do.getConfigArrayValue(commandNames, "spawn");
    }

    @Override
	public String func_71518_a(ICommandSender sender)
    {
        return "/" + Do.getConfigArrayValue(commandNames, "spawn") + " - Teleports you to the main world spawn location.";
    }

    @Override
	public List func_71514_a()
    {
        return Arrays.asList();
    }

    @Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] params)
    {
        EntityPlayer player;
        if (sender instanceof EntityPlayer) {
            player = (EntityPlayer) sender;
        } else {
            return;
        }
        loadCommandPermissionsConfig();
        // A value of "op" restricts the command to ops and "enabled" requires
        // advancedCommandsAreEnabled(); any other value lets every player through.
        if (Do.getConfigArrayValue(commandPermissions, "spawn").equalsIgnoreCase("op") && (!Do.IsOp(player))) {
            Do.Say(player, "Op only command.  You are not an op.");
            return;
        }
        if ((Do.getConfigArrayValue(commandPermissions, "spawn").equalsIgnoreCase("enabled")) &&
                (!advancedCommandsAreEnabled())) {
            Do.Say(player, "Advanced spawn commands are not enabled.");
            return;
        }
        // The arguments are passed on unchecked; how they are handled is left to commandSpawn.
        commandSpawn(player, params);
    }

    @Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        return true;
    }

    @Override
	public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        return null;
    }

    @Override
	public boolean func_82358_a(String[] params, int index)
    {
        return false;
    }
}
