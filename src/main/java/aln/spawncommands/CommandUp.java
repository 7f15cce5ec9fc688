/*
 * Moves a player up in their current column to the next spot above a blocked cell where two
 * stacked cells are spawnable, or tells them they are at the highest point. Permission checks,
 * position rounding, the go-back string, floor replacement and saving follow the same steps as
 * CommandTop; only the search differs, with an upward two-phase scan followed by a walk down.
 */
package aln.spawncommands;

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

public class CommandUp implements ICommand {
	
	@Override
	public int compareTo(ICommand o) {
		return func_71517_b().compareTo(o.func_71517_b());
	}
	
	@Override
	public String func_71517_b() {
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "up");
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/" + Do.getConfigArrayValue(SpawnCommands.commandNames, "up") + "     Teleports you up to the next highest place you can stand at this x and z coordinate.";
	}
	
	@Override
	public List<String> func_71514_a() {
		return Arrays.<String>asList();
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, final ICommandSender sender, final String[] args) throws CommandException {
		if(!(sender instanceof EntityPlayer)) {return;}
		EntityPlayer player = (EntityPlayer)sender;
		World world = player.field_70170_p;
		if (world.field_72995_K) {return; /*Client side, do nothing*/}
		SpawnCommands.loadCommandPermissionsConfig();
		if(Do.getConfigArrayValue(SpawnCommands.commandPermissions,"up").equalsIgnoreCase("op"))
		{
			if(!Do.IsOp(player))
			{
				Do.Say(player,"Op only command.  You are not an op.");
				return;
			}
		}
		else if(Do.getConfigArrayValue(SpawnCommands.commandPermissions,"up").equalsIgnoreCase("enabled"))
		{
			if(!SpawnCommands.advancedCommandsAreEnabled()) {
				Do.Say(player,"Advanced spawn commands are not enabled.");
				return;
			}
		}
		// As in CommandTop, each coordinate is rounded to its containing block, so y 64.0 gives
		// round(63.5) = 64.
		double px = Math.round(player.field_70165_t - .5);
		double py = Math.round(player.field_70163_u - .5);
		double pz = Math.round(player.field_70161_v - .5);
		Float pyaw = player.field_70177_z;
		Float ppitch = player.field_70125_A;
		Integer pdim = world.field_73011_w.getDimension();
		String newGoBackLocation = px+","+py+","+pz+","+pyaw+","+ppitch+","+pdim;
		boolean foundSolidAbove=false, foundGoodLocation = false;
		// Two phases: first reach a blocked cell at feet or head, then find two stacked spawnable
		// cells above it. If none is found, py ends past the world height.
		for(; py<=world.func_72940_L() && (!foundSolidAbove || !foundGoodLocation); py++)
		{
			// Trace from py 64 with cells 64 to 66 open, 67 blocked and 68 to 69 open: at py 66
			// the blocked head cell 67 ends phase one and py jumps to 67, which fails phase two;
			// the loop's py++ then gives 68, where 68 and 69 are open, so the search breaks with
			// py 68.
			if(!foundSolidAbove && (!SpawnCommands.canSpawnInsideBlock(player, px, py, pz) || !SpawnCommands.canSpawnInsideBlock(player, px, py+1, pz))) {foundSolidAbove = true; py++;}
			if(foundSolidAbove && SpawnCommands.canSpawnInsideBlock(player, px, py, pz) && SpawnCommands.canSpawnInsideBlock(player, px, py+1, pz)) {foundGoodLocation = true; break;}
			
		}
		// When nothing is found the method returns before any teleport or write, so no go-back
		// string is saved.
		if(!foundGoodLocation) {
			Do.Say(player,"You are at the highest point."); 
			return;
		}
		Do.Say(player,"Up!");
		while(py > 1 && SpawnCommands.canSpawnInsideBlock(player,px,py-1,pz) && SpawnCommands.canSpawnInsideBlock(player,px,py,pz))
		{
			py--;
		}
		BlockPos posBelowFeet = new BlockPos(px,py-1,pz);
		Block blockBelowFeet = player.field_70170_p.func_180495_p(posBelowFeet).func_177230_c();
		if(py == 1 && blockBelowFeet != Blocks.field_150357_h)
		{
			player.field_70170_p.func_175656_a(posBelowFeet, Blocks.field_150347_e.func_176223_P());
		}
		if(py > 1 && (blockBelowFeet == Blocks.field_150353_l || blockBelowFeet == Blocks.field_150356_k))
		{
			player.field_70170_p.func_175656_a(posBelowFeet, Blocks.field_150347_e.func_176223_P());
		}
		// Saved after the teleport, with the position from before it.
		Do.TeleportPlayerTo(player,px,py,pz);
		if(!Do.StringToFile(SpawnCommands.configBasePath + player.func_70005_c_() + "/_" + player.func_70005_c_() + "_GoBackLocation", newGoBackLocation)) 
		{
			Do.Err(player,"CommandSpawn: Could not create the file that stores the location to go back to."); 
			return;
		}
	}
	
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		// True for every sender; the only gating is the config check in func_184881_a.
		return true;
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
		return null;
	}
	
	@Override
	public boolean func_82358_a(String[] args, int index) {
		return false;
	}
}
