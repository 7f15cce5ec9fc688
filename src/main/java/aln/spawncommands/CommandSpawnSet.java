/*
 * Sets the player's bed/home point to where they stand, through SpawnCommands.SetBedSpawnPoint.
 * The name and usage text come from the "spawn!" entry of SpawnCommands.commandNames. Execution
 * does nothing for senders that are not players or on the client side. Otherwise it reloads the
 * permission and misc config, applies the op and advanced-command gates, and shows help when any
 * argument is given.
 */
package aln.spawncommands;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandSpawnSet implements ICommand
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
        return Do.getConfigArrayValue(SpawnCommands.commandNames,"spawn!");  // /spawn!
    }


    // usage
    @Override
    public String func_71518_a(ICommandSender sender)
    {
    	return "/"+Do.getConfigArrayValue(SpawnCommands.commandNames,"spawn!")+" - Sets your bed/home location to your current location.";
    }


    // aliases
    @Override
    public List func_71514_a()
    {
       return Arrays.asList();
    }


    @Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if (sender instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)sender;
			// Only the server side goes on to change the spawn point.
			if (player.field_70170_p.field_72995_K)  return;  // return if is client.

			// Config is reloaded on each run, before the permission lookups that follow.
			SpawnCommands.loadCommandPermissionsConfig();
			SpawnCommands.loadMiscConfig();

			// "op" rejects non-ops, and "enabled" rejects everyone while advanced commands are
			// off; any other value skips both checks.
			if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawn!").equalsIgnoreCase("op")  &&  ! Do.IsOp(player))
			{
				Do.Say(player, "Op only command.  You are not an op.");
				return;
			}
			if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawn!").equalsIgnoreCase("enabled")  &&  !SpawnCommands.advancedCommandsAreEnabled())
			{
				Do.Say(player, "Advanced spawn commands are not enabled.");
				return;
			}

			// Any argument stops the command and shows help, so the spawn point is left unchanged.
			if (args.length > 0)
			{
				SpawnCommands.showHelp(player);
				return;
			}


			// Which position is stored, and any limits on it, are left to
			// SpawnCommands.SetBedSpawnPoint.
			SpawnCommands.SetBedSpawnPoint(player);


		}
		else return;
	}


    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        // Every sender passes this check; execute applies the real gating.
        return true;
    }


    @Override
    public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
    {
        // Tab completion offers no suggestions.
        return null;
    }

    @Override
    public boolean func_82358_a(String[] args, int index)  { return false;  }


}
