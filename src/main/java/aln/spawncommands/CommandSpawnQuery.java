/*
 * Reports to a player where they stand, the spawn of their current world, any bed point in their
 * current dimension and their bed point in dimension 0. Execution is server-side and player-only.
 * It reloads the permission and misc config, applies the op and advanced-command gates, and shows
 * help when arguments are given. The bed point of a dimension other than 0 is printed only if one
 * exists there and the player is not in the Twilight Forest. The bed point of dimension 0 is
 * always queried last.
 */
package aln.spawncommands;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;

public class CommandSpawnQuery implements ICommand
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
        return Do.getConfigArrayValue(SpawnCommands.commandNames,"spawn?");  // /spawn?
    }


    // usage
    @Override
    public String func_71518_a(ICommandSender sender)
    {
    	return "/"+Do.getConfigArrayValue(SpawnCommands.commandNames,"spawn?")+" - displays with world and bed spawn coordinates.";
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
    	// each dimension can have a bed/respawn point.
    	 if (sender instanceof EntityPlayer)
    	 {
    		 final EntityPlayer player = (EntityPlayer) sender;
    		 World world = player.field_70170_p;
    		 if (world.field_72995_K != false)  return;  // return if is client.

    		 SpawnCommands.loadCommandPermissionsConfig();
    		 SpawnCommands.loadMiscConfig();

    		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawn?").equalsIgnoreCase("op")  &&  ! Do.IsOp(player))
    		{
    			Do.Say(player, "Op only command.  You are not an op.");
    			return;
    		}
    		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions,"spawn?").equalsIgnoreCase("enabled")  &&  !SpawnCommands.advancedCommandsAreEnabled())
    		{
    			Do.Say(player, "Advanced spawn commands are not enabled.");
    			return;
    		}

    		if (args.length > 0)
    		{
    			SpawnCommands.showHelp(player);
    			return;
    		}


    		int originDim = player.field_71093_bK;
    		boolean bedIsInThisDim = false;
    		BlockPos bedPos = null;
    		
    		Do.Say(player," ");
    		// Each coordinate is floored with Math.round(v - 0.5): x 5.9 gives round(5.4) = 5, and
    		// x -0.2 gives round(-0.7) = -1.
    		Do.Say(player, player.func_70005_c_() + " is at ( x" +    Math.round(player.field_70165_t - 0.50D)   + " y" +    Math.round(player.field_70163_u - 0.50D)   + " z" +    Math.round(player.field_70161_v - 0.50D)   +" )");
    		Do.Say(player,"   in dimension (" + player.field_71093_bK + ") " + DimensionType.func_186069_a(player.field_71093_bK).func_186065_b()+" ");

    		// A null result means no bed point is stored for the dimension the player is in.
    		bedPos = player.getBedLocation(originDim);
    		if (bedPos == null)
    		{
    			bedIsInThisDim = false;
    		}
    		else
    		{
    			bedIsInThisDim = true;
    		}

    		// bedDim equals the current dimension only when a bed point exists there; otherwise it
    		// falls back to 0.
    		int bedDim = (bedIsInThisDim) ? originDim : 0;
    		
    		
    		// When the Twilight Forest mod is loaded and the player's dimension has that name, a
    		// bed point found there is dropped, so the per-dimension line is not printed.
    		if (Do.isModIDLoaded("TwilightForest")  &&  player.field_70170_p.field_73011_w.func_186058_p().func_186065_b().equals("Twilight Forest" ) && bedIsInThisDim)
            {
    			bedDim = 0;
    			bedIsInThisDim = false;
            }
    		// Prints only outside dimension 0 with a bed point present. A player in dimension -1
    		// with a bed point there sees this line, while a player in dimension 0 sees their bed
    		// point only in the dimension-0 line below.
    		if (originDim != 0  &&  bedDim == originDim  && bedPos!=null)
    		{
     			Do.Say(player,"Bed/home in this dimension is at ( x" + bedPos.func_177958_n() + " y" + bedPos.func_177956_o() + " z" + bedPos.func_177952_p() +" )");
    		}

    		
    		// Read from the world object the player is currently in.
    		BlockPos worldSpawn = player.field_70170_p.func_175694_M();
    		Do.Say(player,"Main world spawn coordinates ( x" + worldSpawn.func_177958_n() + " y" + worldSpawn.func_177956_o() + " z" + worldSpawn.func_177952_p() +" )");


    		// Queried for dimension 0 whatever dimension the player is in, so this line always
    		// appears.
    		bedPos = player.getBedLocation(0);
    		if (bedPos == null)
    		{
    			Do.Say(player,"Main world bed/home spawn point is not set.");
    		}
    		else
    		{
     			Do.Say(player,"Main world bed/home spawn point ( x" + bedPos.func_177958_n() + " y" +                  bedPos.func_177956_o() + " z" + bedPos.func_177952_p() +" )");
    		}

    	}

    }


    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        // Always true; the config-driven checks in execute decide access.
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
