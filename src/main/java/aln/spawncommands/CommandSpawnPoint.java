/*
 * Teleports the player to their bed spawn point through SpawnCommands.GoToBedSpawnPoint. The
 * command name and usage text come from the "spawn." entry of SpawnCommands.commandNames.
 * Execution ignores senders that are not players and client-side worlds. It reloads the permission
 * and misc config, enforces the op and advanced-command gates, and shows help instead when any
 * argument is given.
 */
package aln.spawncommands;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandSpawnPoint implements ICommand
{
    @Override
    public int compareTo(ICommand o)
	{
		return func_71517_b().compareTo(o.func_71517_b());
	}


	// name
    @Override
    public String func_71517_b()
    {
        return Do.getConfigArrayValue(SpawnCommands.commandNames,"spawn.");  // /spawn.
    }


    // usage
    @Override
    public String func_71518_a(ICommandSender sender)
    {
    	return "/"+Do.getConfigArrayValue(SpawnCommands.commandNames,"spawn.")+" - Teleports you to your bed spawn point if it is set.";
    }


    // aliases
    @Override
    public List func_71514_a()
    {
       return Arrays.asList();
    }


	//  execute
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
	{
		// A console or other non-player sender is ignored without a message.
		if (sender instanceof EntityPlayer)
		{
			final EntityPlayer player = (EntityPlayer) sender;
			if (player.field_70170_p.field_72995_K)  return;  // return if is client.

			// Both config loads come before the permission lookups below, so each run reads the
			// current values.
			SpawnCommands.loadCommandPermissionsConfig();
			SpawnCommands.loadMiscConfig();

			// A permission value of "op" rejects non-ops; "enabled" rejects everyone while
			// advanced commands are off.
			if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawn.").equalsIgnoreCase("op")  &&  ! Do.IsOp(player))
			{
				Do.Say(player, "Op only command.  You are not an op.");
				return;
			}
			if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawn.").equalsIgnoreCase("enabled")  &&  !SpawnCommands.advancedCommandsAreEnabled())
			{
				Do.Say(player, "Advanced spawn commands are not enabled.");
				return;
			}

			// The command takes no arguments, so anything typed after it shows help instead of
			// teleporting.
			if (args.length > 0)
			{
				SpawnCommands.showHelp(player);
				return;
			}


			// Whether a bed spawn exists, and what happens when none is set, is left to
			// SpawnCommands.GoToBedSpawnPoint.
			SpawnCommands.GoToBedSpawnPoint(player);

		}

    }


    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        // Every sender passes here; execute does the real checks.
        return true;
    }


    @Override
    public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
    {
        return null;
    }

    @Override
    public boolean func_82358_a(String[] args, int index)  { return false;  }


}
