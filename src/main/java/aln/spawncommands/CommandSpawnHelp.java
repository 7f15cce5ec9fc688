/*
 * Shows the mod's shared help text to the player who runs it. Execution is server-side and
 * player-only. It reloads the permission and misc config, then applies the same op and
 * advanced-command gates as the other spawn commands before calling SpawnCommands.showHelp. The
 * command name comes from the "spawnhelp" entry of SpawnCommands.commandNames.
 */
package aln.spawncommands;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandSpawnHelp implements ICommand
{
    @Override
    public int compareTo(ICommand o)
	{
		// Commands are ordered by the names read from config, not by a fixed string.
		return func_71517_b().compareTo(o.func_71517_b());
	}


	// name
    @Override
    public String func_71517_b()
    {
        return Do.getConfigArrayValue(SpawnCommands.commandNames,"spawnhelp");  // /spawnhelp
    }


    // usage
    @Override
    public String func_71518_a(ICommandSender sender)
    {
    	return "/"+Do.getConfigArrayValue(SpawnCommands.commandNames,"spawnhelp")+" - Displays quick help for this mod.";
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
		// Senders that are not players, such as the console, fall through and get no output.
		if (sender instanceof EntityPlayer)
		{
			final EntityPlayer player = (EntityPlayer) sender;
			// A client-side world returns at once, so the config is never loaded there.
			if (player.field_70170_p.field_72995_K)  return;  // return if is client.

			SpawnCommands.loadCommandPermissionsConfig();
			SpawnCommands.loadMiscConfig();

			// "op" blocks non-ops, and "enabled" needs advanced commands to be on; other
			// permission values let everyone through.
			if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawnhelp").equalsIgnoreCase("op")  &&  ! Do.IsOp(player))
			{
				Do.Say(player, "Op only command.  You are not an op.");
				return;
			}
			if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawnhelp").equalsIgnoreCase("enabled")  &&  !SpawnCommands.advancedCommandsAreEnabled())
			{
				Do.Say(player, "Advanced spawn commands are not enabled.");
				return;
			}

			// Any arguments are ignored; help is shown the same way with or without them.
			SpawnCommands.showHelp(player);


		}

    }


    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        // Always true, so access depends only on the config checks inside execute.
        return true;
    }


    @Override
    public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
    {
        // No tab-completion suggestions are offered.
        return null;
    }

    @Override
    public boolean func_82358_a(String[] args, int index)  { return false;  }

}
