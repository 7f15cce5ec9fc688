/*
 * Moves a player within their current column to the highest spot where two stacked cells are
 * spawnable. Execution checks the command's permission value, turns the rounded position into a
 * go-back string, scans down from above the height limit, may replace the block underfoot,
 * teleports, then passes the go-back string to Do.StringToFile.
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

public class CommandTop implements ICommand {
	
	@Override
	public int compareTo(ICommand o) {
		// Commands sort by name, as the host's own commands do.
		return func_71517_b().compareTo(o.func_71517_b());
	}
	
	@Override
	public String func_71517_b() {
		// The name comes from the "top" entry of commandNames, the same key the usage text uses,
		// so both change together.
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "top");
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/" + Do.getConfigArrayValue(SpawnCommands.commandNames, "top") + "     Teleports you to the topmost place you can stand at this x and z coordinate.";
	}
	
	@Override
	public List<String> func_71514_a() {
		return Arrays.<String>asList();
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, final ICommandSender sender, final String[] args) throws CommandException {
		// Non-player senders get no reply; the command just returns.
		if(!(sender instanceof EntityPlayer)) {return;}
		EntityPlayer player = (EntityPlayer)sender;
		World world = player.field_70170_p;
		if (world.field_72995_K) {return; /*Client side, do nothing*/}
		SpawnCommands.loadCommandPermissionsConfig();
		// loadCommandPermissionsConfig runs on every call before this read. "op" in any case
		// requires Do.IsOp, "enabled" requires advancedCommandsAreEnabled, and any other value
		// passes with no check.
		if(Do.getConfigArrayValue(SpawnCommands.commandPermissions,"top").equalsIgnoreCase("op"))
		{
			if(!Do.IsOp(player))
			{
				Do.Say(player,"Op only command.  You are not an op.");
				return;
			}
		}
		else if(Do.getConfigArrayValue(SpawnCommands.commandPermissions,"top").equalsIgnoreCase("enabled"))
		{
			if(!SpawnCommands.advancedCommandsAreEnabled()) {
				Do.Say(player,"Advanced spawn commands are not enabled.");
				return;
			}
		}
		// Subtracting .5 before Math.round gives the block coordinate containing the player: 10.7
		// becomes round(10.2) = 10, and -3.2 becomes round(-3.7) = -4.
		double px = Math.round(player.field_70165_t - .5);
		double py = Math.round(player.field_70163_u - .5);
		double pz = Math.round(player.field_70161_v - .5);
		Float pyaw = player.field_70177_z;
		Float ppitch = player.field_70125_A;
		Integer pdim = world.field_73011_w.getDimension();
		// Doubles print with .0, so block 10, 64, -4 with yaw 90, pitch 0 in dimension 0 gives
		// "10.0,64.0,-4.0,90.0,0.0,0".
		String newGoBackLocation = px+","+py+","+pz+","+pyaw+","+ppitch+","+pdim;
		// Starts above the world height and walks down while the feet cell and the cell below are both
		// spawnable.
		py = player.field_70170_p.func_72940_L() + 1;
		while(py > 1 && SpawnCommands.canSpawnInsideBlock(player,px,py-1,pz) && SpawnCommands.canSpawnInsideBlock(player,px,py,pz))
		{
			py--;
		}
		// The walk stops at py == 1 or at the first py where py-1 or py is not spawnable, and
		// posBelowFeet is the cell under that py.
		BlockPos posBelowFeet = new BlockPos(px,py-1,pz);
		Block blockBelowFeet = player.field_70170_p.func_180495_p(posBelowFeet).func_177230_c();
		// At level 1, anything but bedrock underfoot is replaced.
		if(py == 1 && blockBelowFeet != Blocks.field_150357_h)
		{
			player.field_70170_p.func_175656_a(posBelowFeet, Blocks.field_150347_e.func_176223_P());
		}
		if(py > 1 && (blockBelowFeet == Blocks.field_150353_l || blockBelowFeet == Blocks.field_150356_k))
		{
			player.field_70170_p.func_175656_a(posBelowFeet, Blocks.field_150347_e.func_176223_P());
		}
		Do.Say(player,"Top!");
		Do.TeleportPlayerTo(player,px,py,pz);
		// The saved location is the one from before the teleport, but it is written only
		// afterwards, so a failed write still leaves the player moved.
		if(!Do.StringToFile(SpawnCommands.configBasePath + player.func_70005_c_() + "/_" + player.func_70005_c_() + "_GoBackLocation", newGoBackLocation)) 
		{
			Do.Err(player,"CommandSpawn: Could not create the file that stores the location to go back to."); 
			return;
		}
	}
	
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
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
