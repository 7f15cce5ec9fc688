/*
 * Moves the sending player down to the next two-block-tall opening below them in the same column,
 * or to the ground if they are over open space. After the permission checks it scans downward with
 * canSpawnInsideBlock and settles the target onto a solid block. It may then lay cobblestone under
 * the feet, teleports the player, and saves the starting position to a per-player go back file.
 */
package aln.spawncommands;

import static aln.spawncommands.SpawnCommands.*;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CommandDown implements ICommand
{
    public CommandDown()
    {
    }

    @Override
	public int compareTo(ICommand o)
    {
        return func_71517_b().compareTo(o.func_71517_b());
    }

    @Override
	public String func_71517_b()
    {
        return Do.getConfigArrayValue(commandNames, "dn");
    }

    @Override
	public String func_71518_a(ICommandSender sender)
    {
        return "/" + Do.getConfigArrayValue(commandNames, "dn") + "     Teleports you down to the next lower place you can stand at this x and z coordinate.";
    }

    @Override
	public List<String> func_71514_a()
    {
        return Arrays.asList();
    }

    @Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
        EntityPlayer player;
        if (sender instanceof EntityPlayer) {
            player = (EntityPlayer) sender;
        } else {
            return;
        }
        World world = player.field_70170_p;
        if (world.field_72995_K) {
            return;
        }
        loadCommandPermissionsConfig();
        if (Do.getConfigArrayValue(commandPermissions, "dn").equalsIgnoreCase("op") && (!Do.IsOp(player))) {
            Do.Say(player, "Op only command.  You are not an op.");
            return;
        }
        if ((Do.getConfigArrayValue(commandPermissions, "dn").equalsIgnoreCase("enabled")) && (!advancedCommandsAreEnabled())) {
            Do.Say(player, "Advanced spawn commands are not enabled.");
            return;
        }
        // Math.round(v - 0.5) floors each coordinate to the block the player is in, e.g. 64.9
        // becomes 64.
        double px = Math.round(player.field_70165_t - 0.5D);
        double py = Math.round(player.field_70163_u - 0.5D);
        double pz = Math.round(player.field_70161_v - 0.5D);
        Float pyaw = player.field_70177_z;
        Float ppitch = player.field_70125_A;
        Integer pdim = world.field_73011_w.getDimension();
        // The saved text is the floored start position and view values joined by commas, e.g.
        // "10.0,64.0,-3.0,90.0,0.0,0"; it is written only after the teleport.
        String newGoBackLocation = px + "," + py + "," + pz + "," + pyaw + "," + ppitch + "," + pdim;



        boolean foundSolidBelow = false;
        boolean foundGoodLocation = false;
        // py now points at the block under the feet; if that block is passable the player is over
        // open space, so the search treats the solid layer as already crossed.
        py -= 1.0D;
        if (canSpawnInsideBlock(player, px, py, pz)) {
            foundSolidBelow = true;
        }
        while ((py >= 1.0D) && ((!foundSolidBelow) || (!foundGoodLocation))) {
            // On reaching the first solid block the scan jumps two down, so the first candidate
            // opening starts three blocks below the feet.
            if ((!foundSolidBelow) && (!canSpawnInsideBlock(player, px, py, pz))) {
                foundSolidBelow = true;
                py -= 2.0D;
            }
            // A spot needs both the block at py and the one above it to be passable.
            if ((foundSolidBelow) && (canSpawnInsideBlock(player, px, py, pz)) && (canSpawnInsideBlock(player, px, py + 1.0D, pz))) {
                foundGoodLocation = true;
                break;
            }
            py -= 1.0D;
        }
        // Also reached when py falls below 1 without finding an opening.
        if (!foundGoodLocation) {
            Do.Say(player, "You are at the lowest point.");
            return;
        }
        Do.Say(player, "Down!");
        // Drops the target through passable blocks until the block under it is solid or py reaches
        // 1, so the player lands on something instead of in mid air.
        while ((py > 1.0D) &&
                (canSpawnInsideBlock(player, px, py - 1.0D, pz)) && (canSpawnInsideBlock(player, px, py, pz))) {
            py -= 1.0D;
        }
        BlockPos posBelowFeet = new BlockPos(px, py - 1.0D, pz);
        Block blockBelowFeet = world.func_180495_p(posBelowFeet).func_177230_c();
        // Put cobblestone under the feet at the world bottom (unless bedrock) or over lava
        if ((py == 1.0D) && (blockBelowFeet != Blocks.field_150357_h)) {
            world.func_175656_a(posBelowFeet, Blocks.field_150347_e.func_176223_P());
        }
        if ((py > 1.0D) && (((blockBelowFeet == Blocks.field_150353_l) || (blockBelowFeet == Blocks.field_150356_k)))) {
            world.func_175656_a(posBelowFeet, Blocks.field_150347_e.func_176223_P());
        }

        Do.TeleportPlayerTo(player, px, py, pz);

        // The teleport has already happened; a failed write only produces an error message.
        if (Do.StringToFile(configBasePath + player.func_70005_c_() + "/_" + player.func_70005_c_() + "_GoBackLocation", newGoBackLocation)) {
            return;
        }
        Do.Err(player, "CommandSpawn: Could not create the file that stores the location to go back to.");
    }

    @Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        return true;
    }

    @Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        return null;
    }

    @Override
	public boolean func_82358_a(String[] args, int index)
    {
        return false;
    }
}
