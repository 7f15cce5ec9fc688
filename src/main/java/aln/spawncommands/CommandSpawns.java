/*
 * Lists the player's named locations through SpawnCommands.listNamedLocations. The name and usage
 * text come from the "spawns" entry of SpawnCommands.commandNames. Execution runs only for a
 * player on the server side. It reloads the permission and misc config, then applies the op and
 * advanced-command gates. Any argument shows help instead of the list.
 */
package aln.spawncommands;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandSpawns implements ICommand
{

    @Override
    public int compareTo(ICommand o)
	{
		// Commands are ordered by the names read from config.
		return func_71517_b().compareTo(o.func_71517_b());
	}


	// name
    @Override
    public String func_71517_b()
    {
        return Do.getConfigArrayValue(SpawnCommands.commandNames,"spawns");  // /spawns
    }


    // usage
    @Override
    public String func_71518_a(ICommandSender sender)
    {
    	return "/"+Do.getConfigArrayValue(SpawnCommands.commandNames,"spawns")+"   Lists all your named locations.";
    }


    // aliases
    @Override
    public List func_71514_a()
    {
       return Arrays.asList();
    }


    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
    {
    	if (sender instanceof EntityPlayer)
    	{
    		final EntityPlayer player = (EntityPlayer) sender;
    		// A client-side world returns before any config is loaded.
    		if (player.field_70170_p.field_72995_K)  return;  // return if is client.

    		SpawnCommands.loadCommandPermissionsConfig();
    		SpawnCommands.loadMiscConfig();

    		// "op" allows only ops, and "enabled" needs advanced commands to be on; other values
    		// let every player through.
    		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawns").equalsIgnoreCase("op")  &&  ! Do.IsOp(player))
    		{
    			Do.Say(player, "Op only command.  You are not an op.");
    			return;
    		}
    		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawns").equalsIgnoreCase("enabled")  &&  !SpawnCommands.advancedCommandsAreEnabled())
    		{
    			Do.Say(player, "Advanced spawn commands are not enabled.");
    			return;
    		}

    		// The command takes no arguments; any argument shows help and skips the list.
    		if (args.length > 0)
    		{
    			SpawnCommands.showHelp(player);
    			return;
    		}


    		// How the list is gathered, and what is shown when it is empty, is left to
    		// SpawnCommands.listNamedLocations.
    		SpawnCommands.listNamedLocations(player);

    	}
    	else return;

    }




    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        // Always true; permission is decided inside execute from config.
        return true;
    }


    @Override
    public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
    {
        // No tab-completion suggestions are offered.
        return null;
    }

    /**
     * No argument position is treated as a player name.
     */
    @Override
    public boolean func_82358_a(String[] args, int index)  { return false;  }


}
