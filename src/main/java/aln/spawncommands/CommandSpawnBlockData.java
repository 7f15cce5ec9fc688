/*
 * Gives a player a chat report of the blocks below them, at their feet and at their head.
 * Execution first checks that the sender is a player on the server side. It then reloads the
 * permission config, applies the op and advanced-command gates, and turns the player's position
 * into block coordinates. For each of the three stacked positions it prints the mod name, block
 * name, metadata and a tile-entity note. The name and usage text both come from the
 * "spawnblockdata" entry of SpawnCommands.commandNames, so editing that entry changes both.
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
import net.minecraft.world.World;

public class CommandSpawnBlockData implements ICommand
{
    @Override
    public int compareTo(ICommand o)
	{
		// Commands are ordered by their configured names, so the order follows the config lookup
		// rather than a fixed string.
		return func_71517_b().compareTo(o.func_71517_b());
	}


	// name
    @Override
    public String func_71517_b()
    {
        return Do.getConfigArrayValue(SpawnCommands.commandNames,"spawnblockdata");  // /spawnblockdata
    }


    // usage
    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/"+Do.getConfigArrayValue(SpawnCommands.commandNames,"spawnblockdata")+"   displays data about the blocks you are standing in and on." ;
    }



    // aliases
    @Override
    public List func_71514_a()
    {
       // An empty list means the command has no aliases.
       return Arrays.asList();
    }



    //  execute
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender ics2, String[] args) throws CommandException
    {
    	// A sender that is not a player gets no reply at all.
    	if (!(ics2 instanceof EntityPlayer))  return ;
		EntityPlayer player = (EntityPlayer) ics2;

		World world = player.field_70170_p;
		// Only a server-side world continues past this point.
		if (world.field_72995_K != false)  return;  // return if is client.


		// Runs before the checks below read SpawnCommands.commandPermissions, and again on every
		// use of the command.
		SpawnCommands.loadCommandPermissionsConfig();
	
		// A permission value of "op" limits use to ops, and "enabled" also needs advanced commands
		// to be on; any other value passes both checks.
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawnblockdata").equalsIgnoreCase("op")  &&  ! Do.IsOp(player))
		{
			Do.Say(player, "Op only command.  You are not an op.");
			return ;
		}
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawnblockdata").equalsIgnoreCase("enabled")  &&  !SpawnCommands.advancedCommandsAreEnabled())
		{
			Do.Say(player, "Advanced spawn commands are not enabled.");
			return ;
		}




		// Only a first argument of "help", in any case, shows help; any other arguments are
		// ignored and the report goes ahead.
		if (args.length > 0  &&  args[0].equalsIgnoreCase("help"))
		{
			SpawnCommands.showHelp(player);
			return ;
		}




		Do.Say(player," ");

		// round the player position to block coordinates
		double px = Math.round(player.field_70165_t - .5);  
		// Math.round(v - .5) acts as floor: 10.7 gives round(10.2) = 10 and -3.2 gives round(-3.7)
		// = -4, so negative coordinates still map to the block that holds the position.
		double py = Math.round(player.field_70163_u - .5);
		double pz = Math.round(player.field_70161_v - .5);

		// From here py is the block under the feet; the feet and head blocks are reported below as
		// py+1 and py+2.
		py = py - 1;

		// A player whose feet round to y 0 or lower gets py below 0, and the report stops before
		// any block is read.
		if (py<0)
		{
			Do.Say(player,"There is nothing below your feet.");
			return ;
		}
		if (py > world.func_72940_L())
		{
			Do.Say(player, "You are above the sky limit for blocks.");
			return ;
		}

		Do.Say(player, "\u00A77Dimension name " + world.field_73011_w.func_186058_p().func_186065_b() + "\u00A7r");

		BlockPos pos = new BlockPos(px,py,pz);

		Do.Say(player," ");
		Do.Say(player,"Block at x"+((int) px)+" y"+((int) py)+" z"+((int) pz)+" \u00A7ebelow player\u00A7r " + player.func_70005_c_() );

		Do.Say(player, "\u00A72"+Do.blockModName(player, pos)+"\u00A7c:\u00A72"+Do.blockName(player, pos)
		+"\u00A7r"+(Do.blockMetadataString(player, pos).length()>0?"," : "")+"\u00A7e"+Do.blockMetadataString(player, pos)+"\u00A7r");
		// Looks up the block state at pos and asks its block whether that state carries a tile
		// entity.
		if (world.func_180495_p(pos).func_177230_c().hasTileEntity(world.func_180495_p(pos)))
		{
			Do.Say(player,"\u00A78Block is a tileEntity.\u00A7r");
		}


		// The same three-line report is repeated one block up (feet) and then two blocks up
		// (head).
		pos = new BlockPos(px, py+1, pz);

		Do.Say(player," ");
		Do.Say(player,"Block at x"+((int) px)+" y"+((int) (py+1))+" z"+((int) pz)+" \u00A7eat player's feet\u00A7r");
		Do.Say(player, "\u00A72"+Do.blockModName(player, pos)+"\u00A7c:\u00A72"+Do.blockName(player, pos)
		+"\u00A7r"+(Do.blockMetadataString(player, pos).length()>0?"," : "")+"\u00A7e"+Do.blockMetadataString(player, pos)+"\u00A7r");
		if (world.func_180495_p(pos).func_177230_c().hasTileEntity(world.func_180495_p(pos)))
		{
			Do.Say(player,"\u00A78Block is a tileEntity.\u00A7r");
		}


		pos = new BlockPos(px, py+2, pz);

		Do.Say(player," ");
		Do.Say(player,"Block at x"+((int) px)+" y"+((int) (py+2))+" z"+((int) pz)+" \u00A7eat player's head\u00A7r");
		Do.Say(player, "\u00A72"+Do.blockModName(player, pos)+"\u00A7c:\u00A72"+Do.blockName(player, pos)
		+"\u00A7r"+(Do.blockMetadataString(player, pos).length()>0?"," : "")+"\u00A7e"+Do.blockMetadataString(player, pos)+"\u00A7r");
		if (world.func_180495_p(pos).func_177230_c().hasTileEntity(world.func_180495_p(pos)))
		{
			Do.Say(player,"\u00A78Block is a tileEntity.\u00A7r");
		}

    }


    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        // Any sender passes this check; the real gating happens in execute through the config
        // values.
        return true;
    }


    @Override
    public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
    {
        // Tab completion offers nothing.
        return null;
    }

    @Override
    public boolean func_82358_a(String[] args, int index)  { return false;  }


}
