package aln.spawncommands;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Teleport Invite ... gives an invited player permission to teleport to you
 * 
 * Distinct from Teleport Ask
 * 
 *  Usage:
 *  /ti help  or /ti
 *  /ti <PlayerName>   Invites an online player to teleport to you
 *  
 * NOTE:	The invited player then only needs to type     /ta   to get there, not the player name.
 * 			That is because the inviter is stored as the last player they asked.
 * 
 * Files, below the _TeleportAsk/ directory of the config base path, one directory per player:
 *	<PlayerName>/_TeleportAsk_IncomingResponse.txt  
 *		For example: 1121540292132,Bob,accept
 *				This is the response time (in milliseconds), the inviting player name, and then response type
 *	<PlayerName>/_TeleportAsk_LastPlayerAsked  <-- Book mark of the player to teleport to
 *				File contains invite time (in millis), inviting player name
 */
public class CommandTeleportInvite extends CommandBase {
	
	@Override
	public int compareTo(ICommand o) {
		return func_71517_b().compareTo(o.func_71517_b());
	}
	
	private static final String TAConfigBasePath = SpawnCommands.configBasePath + "/_TeleportAsk/";
	
	/** Quick file to stores last player you asked to teleport to.
	 * This way you can just type /ta to ask again easily.
	 */
	public static final String lastPlayerAskedFileName  = "_TeleportAsk_LastPlayerAsked";
	
	/** TeleportAsk file that stores teleport permission. 
	 * Also used in TeleportInvite.
	 */
	public static final String incomingResponseFileName = "_TeleportAsk_IncomingResponse.txt";

	/**
	 * The command name comes from config key "ti".
	 */
	@Override
    public String func_71517_b() {
        return Do.getConfigArrayValue(SpawnCommands.commandNames,"ti");
    }
    
	@Override
    public String func_71518_a(ICommandSender sender) {
		return "/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ti") + " help     Displays a page of help for Teleport Ask";
    }

    @Override
    public List<String> func_71514_a() {
        return Arrays.<String>asList();
    }

    /**
     * Callback for when the command is executed
     */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] params) throws CommandException {
        // Only players are handled. This writes the same files a /ta accept would, so the invited
        // player needs no request first.
        if( sender instanceof EntityPlayer ) {			// if a player issued the command
        	EntityPlayer player = (EntityPlayer)sender;
            String playerName = player.func_70005_c_();
        	World world = player.field_70170_p;	// Minecraft World
			if( !world.field_72995_K ) {
			    
				// Help is requested with /ti help, with no params, or with more than 1 param
				if( params.length <= 0 || params.length > 1 || params[0].equalsIgnoreCase("help") ) {
					// Anything but exactly one word shows help, so "/ti" alone never reuses a
					// bookmark.
					ShowTIHelp(player);
					return;
				}

				// If we reach here, it means the command was issued with 1 param

				// Can't do this feature in a single player game.
				if( SpawnCommands.isSingleplayer ) {
					Do.Say(player," ");
					Do.Say(player,"/§eti§r  (§eT§releport §eI§rnvite) is a Multiplayer only feature.");
					Do.Say(player,"Sorry, there is no need for it in single player.");
					return;
				}

				// Both the "ta" and "ti" permission settings must allow the player, so restricting
				// /ta also restricts /ti.
				SpawnCommands.loadCommandPermissionsConfig();
				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions,"ta").equalsIgnoreCase("op") && !Do.IsOp(player) ) {
    						Do.Say(player,"Op only command.  You are not an op.");
    						return;
				}
				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions,"ta").equalsIgnoreCase("enabled") && !SpawnCommands.advancedCommandsAreEnabled() ) {
    						Do.Say(player,"Advanced spawn commands are not enabled.");
    						return;
				}
				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions,"ti").equalsIgnoreCase("op") && !Do.IsOp(player) ) {
    						Do.Say(player,"Op only command.  You are not an op.");
    						return;
				}
				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions,"ti").equalsIgnoreCase("enabled") && !SpawnCommands.advancedCommandsAreEnabled() ) {
    						Do.Say(player,"Advanced spawn commands are not enabled.");
    						return;
				}

				long timeNow = new Date().getTime();	// gives time in milliseconds
				
				// The server needs to be running for this to work.
		        MinecraftServer mcServer = ((EntityPlayerMP)player).field_71133_b; // minecraft server
		        
				// The name is case-corrected against the online list, so the file path matches the
				// directory /ta uses for that player.
				String invitedPlayerName = params[0];  // remember this, just correct for case of course
				invitedPlayerName = Do.correctFromItemInArrayForCase(invitedPlayerName, mcServer.func_71213_z());  // correct for upper and lower case
		        
		        // The invited player, null if not online
		        EntityPlayer invitedPlayer = Do.getPlayerByUsername(mcServer, invitedPlayerName);
				// Offline players are rejected before any file is written.
				if( invitedPlayer == null) {
					Do.Say(player,"§e" + params[0] + "§r is not a player in game right now.");
					return;
				}
				else if( invitedPlayerName.equalsIgnoreCase(playerName) ) {  // yourself
					Do.Say(player,"Wow! So cool! It's like you are already here.");
					return;

				}


				// Save the inviting player as the invited player's 'last player asked',
				// so the invited player can just type /ta
				Do.StringToFile(TAConfigBasePath + invitedPlayerName + "/" + lastPlayerAskedFileName, "" + timeNow + "," + playerName);	// just add it to the file

				// Write an accept response for the invited player, giving them permission
				// to teleport here without asking first.
				if( !Do.StringToFile(TAConfigBasePath + invitedPlayerName + "/" + incomingResponseFileName, 
						"" + timeNow + "," + playerName + "," + "accept") ) {
					Do.Err(player,"Could not create file " + TAConfigBasePath + invitedPlayerName + "/" + incomingResponseFileName);
					return;
				}
				// Only show the the player has been invited, if we were successful in doing so
				Do.Say(invitedPlayer,"§e" + playerName + "§r is asking you to teleport to them (try /ta)");
				Do.Say(player,"§e" + invitedPlayerName + "§r has been asked to teleport you.");
	    	}
	    }
	}

	/**
	 * Show help to user
	 */
    public static void ShowTIHelp(EntityPlayer player) {
		Do.Say(player," ");
		// Names are reloaded so the help text matches the configured command names.
		SpawnCommands.loadCommandNamesConfig();
		// The explanation is shown only when the name is still "ti".
		if( Do.getConfigArrayValue(SpawnCommands.commandNames,"ti").equalsIgnoreCase("ti") ) {
			Do.Say(player,"§eti§r means §eT§releport §eI§rnvite.");
		}
		Do.Say(player,"Type /" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ti") 
				+ " then a space then hit tab or type the name of the player you want to invite.  The invited player should then be able to type just /" 
				+ Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " to teleport to you.");
		if( SpawnCommands.isSingleplayer ) {
			Do.Say(player,"This is for §emultiplayer§r games only.");
		}
    }
	
	/**
	 * Anyone may use this command; permissions are checked when it runs.
	 */
	@Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
		 return true;
    }
	 
	/**
	 * Tab completion offers the names of the online players.
	 */
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
	{	
		// Offers every online name, regardless of what has been typed.
		return Arrays.asList(server.func_71213_z());
	}

	@Override
	public boolean func_82358_a(String[] strings, int index)
    {
		return false;
    }

}
