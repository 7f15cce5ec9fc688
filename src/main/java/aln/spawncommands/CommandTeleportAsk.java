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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Teleport Ask ... stores requests and checks for responses
 * 
 *  Usage:
 *  /ta help   show help on this command
 *  /ta                  Asks the last player you asked again (if not timed out)
 *  /ta <PlayerName>     Asks player OK to teleport to them (and remembers request)
 *  /ta ok|yes|accept|allow   Accepts the pending request
 *  /ta ok|yes|accept|allow all   Allows all players to teleport to you for the response time limit
 *  /ta no|deny|disallow      Denies the pending request, tells the player you denied it
 *  /ta no|deny|disallow all  Cancels allowing all players
 *  
 * /ti or TeleportInvite - separate command that does invite only
 * 
 * Files, below the _TeleportAsk/ directory of the config base path, one directory per player:
 *	<PlayerName>/_TeleportAsk_IncomingRequest.txt  
 *		For example: 1121540292132,Bob,ta
 *				This is the request time (in milliseconds), the requestor name, and then teleport type
 *  <PlayerName>/_TeleportAsk_IncomingResponse.txt  <-- created by the destination player 
 *		For example: 1121540292132,Bob,accept
 *				This is the response time (in milliseconds), the destination name, and then response type
 *  <PlayerName>/_TeleportAsk_GenericResponse.txt  <-- created by the destination player
 *		For example: 1121540292132
 *				Only the response time
 *	<PlayerName>/_TeleportAsk_LastPlayerAsked  <-- Sort of book mark last player you tried to teleport to
 *				File contains last player you asked time (in millis), destination player name
 *				Used so you can just do /ta  and it will ask the last player you asked
 */
public class CommandTeleportAsk extends CommandBase {
	
	@Override
	public int compareTo(ICommand o) {
		return func_71517_b().compareTo(o.func_71517_b());
	}
	
	/**
	 * Words are matched lower-cased. "all" on its own is in this list but not in acceptWords, so
	 * "/ta all" takes the deny branch and, with no second word, acts only on the pending specific
	 * request.
	 */
	public static String[] acceptAndDenyWords = { "accept", "deny", "allow", "disallow", "yes", "no", "ok", "all" };
	/**
	 * Every word here must also be in acceptAndDenyWords, since this list is only consulted inside
	 * that branch.
	 */
	public static String[] acceptWords = { "accept", "allow", "yes", "ok" }; 
	/**
	 * These words are tested before the online-player check, so they are handled even when no
	 * player has that name.
	 */
	public static String[] taCommandWords = { "egg" };
		
	/**
	 * The seconds values are read from the misc config on each run, and the millisecond values are
	 * derived from them. They are static, so help text shows whatever was loaded last.
	 */
	public static float responseTimeLimitSeconds = 0;
	public static long responseTimeLimit = 0;
	public static float requestJustCameInDelaySeconds = 0;
	public static long requestJustCameInDelay = 0;
	public static float lastPlayerAskedTimeoutHours = 0;
	public static long lastPlayerAskedTimeout = 0;
	
	/**
	 * Each player's files sit in a directory named after the player below this path.
	 * CommandTeleportInvite builds the same path, so the file names must match in both classes.
	 */
	private static final String TAConfigBasePath = SpawnCommands.configBasePath + "/_TeleportAsk/";
	
    /** Name of this command file.  The file stores time requested, name of requestor, request type.
     * File looks like:  Time,RequestorName,RequestType
     * Example:   23984245,Bob,ta   (where 23984245 is the time in milliseconds)
     */
	public static final String incomingRequestFileName = "_TeleportAsk_IncomingRequest.txt";
    /** Name of this command file.  The file stores time responded, name of responder, response.
     * File looks like:  Time,ResponderName,responseType
     * Example:   23984245,Bob,accept   (where 23984245 is the time in milliseconds)
     */
	public static final String incomingResponseFileName = "_TeleportAsk_IncomingResponse.txt";
	/** File stores the time from which anyone may teleport to the responder
	 * for the response time limit. */
	public static final String genericResponseFileName  = "_TeleportAsk_GenericResponse.txt";
	/** Quick file to stores last player you asked to teleport to.
	 * This way you can just type /ta to ask again easily.
	 */
	public static final String lastPlayerAskedFileName  = "_TeleportAsk_LastPlayerAsked";

	
	/**
	 * The command name comes from config key "ta", so "/ta" in messages is whatever name is
	 * configured.
	 */
	@Override
    public String func_71517_b() {
        return Do.getConfigArrayValue(SpawnCommands.commandNames,"ta");
    }
    
	@Override
    public String func_71518_a(ICommandSender sender) {
		return "/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " help     Displays a page of help for Teleport Ask";
    }

    @Override
    public List<String> func_71514_a() {
        return Arrays.<String>asList();
    }

    /**
     * Only players are handled. The steps run in this order: help, permissions, config limits,
     * singleplayer check, the plain /ta bookmark, accept and deny words, and last a player name.
     */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] params) throws CommandException {
        if( sender instanceof EntityPlayer ) {			// if a player issued the command
        	EntityPlayer player = (EntityPlayer)sender;
            String playerName = player.func_70005_c_();
        	World world = player.field_70170_p;	// Minecraft World
			if( !world.field_72995_K ) {
			    
				// Check if the second param is the word "all".
				boolean allWord = false;
				// Only a second word of "all", in any case, counts. For example, "/ta ok ALL" sets
				// allWord, while "/ta Bob x" goes to help below.
				if( params.length > 1 && params[1] != null && params[1].equalsIgnoreCase("all") ) {
					allWord = true; 
				}
				
				// Help is requested with /ta help, or with more than 1 param unless the second one is "all"
				if( params.length > 0 && (params[0].equalsIgnoreCase("help") || params.length > 2 || (params.length == 2 && !allWord)) ) {
					// Help is shown before the misc config is loaded, so its time limits are from
					// the last run that got past that point, or 0 if none did.
					ShowTAHelp(player);
					return;
				}

				// At this point, the command was issued with either no params, or 1 param, or 1 param followed by "all"

				// Check permissions from config.
				SpawnCommands.loadCommandPermissionsConfig();
				// A permission value of "op" limits the command to ops, and "enabled" needs
				// advanced commands turned on. Any other value lets the command run.
				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions,"ta").equalsIgnoreCase("op") && !Do.IsOp(player) ) {
						Do.Say(player,"Op only command.  You are not an op.");
						return;
				}
				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions,"ta").equalsIgnoreCase("enabled") && !SpawnCommands.advancedCommandsAreEnabled() ) {
						Do.Say(player,"Advanced spawn commands are not enabled.");
						return;
				}
				SpawnCommands.loadMiscConfig();
				responseTimeLimitSeconds = Do.getConfigArrayValueFloat(SpawnCommands.miscConfigArray,"teleportask responseTimeLimitSeconds");
				// The response window is at least 10 s. For example, a configured 4.5 becomes 10
				// and gives 10000 ms, while 30 gives 30000 ms.
				if( responseTimeLimitSeconds < 10 ) { responseTimeLimitSeconds = 10; }
				responseTimeLimit = (long)(responseTimeLimitSeconds * 1000);
				requestJustCameInDelaySeconds = Do.getConfigArrayValueFloat(SpawnCommands.miscConfigArray,"teleportask requestJustCameInDelaySeconds");
				// This value is not clamped. 1.5 s gives 1500 ms, and 0 or a negative value turns
				// off the just-came-in guard, since a past request's age is never below it.
				requestJustCameInDelay = (long)(requestJustCameInDelaySeconds * 1000);
				lastPlayerAskedTimeoutHours = Do.getConfigArrayValueFloat(SpawnCommands.miscConfigArray,"teleportask lastPlayerAskedTimeoutHours");
      	        if( lastPlayerAskedTimeoutHours < 0 ) { lastPlayerAskedTimeoutHours = 0; }
				// For example, 2.5 hours gives 2.5 * 3,600,000 = 9,000,000 ms. 0 makes a stored
				// bookmark already expired, so a plain /ta shows help.
				lastPlayerAskedTimeout = (long)(lastPlayerAskedTimeoutHours * 1000 * 60 * 60);  // ms, s, m.  Hours is user friendly
				
				// Milliseconds since the epoch, the same unit as every time written to and read
				// from the files.
				long timeNow = new Date().getTime();	// gives time in milliseconds
				String timeNowString = Long.toString(timeNow);	// convert so we can write to file easily with StringToFile()
								
				// Can't do this feature in a single player game.
				if( SpawnCommands.isSingleplayer ) {
					// Checked after the config is loaded but before any file is read or written.
					Do.Say(player," ");
					Do.Say(player,"/§eta§r  (§eT§releport §eA§rsk) is a Multiplayer only feature.");
					Do.Say(player,"Sorry, there is no need for it in single player.");
					return;
				}
				
				// The server needs to be running for this to work.
		        MinecraftServer mcServer = ((EntityPlayerMP)player).field_71133_b; // minecraft server
		        
		        // If no params, just grab the last player you asked from the file
		        if( params.length == 0 ) {
		        	// The bookmark reads "time,name", e.g. "2312323232,Bob". It is written when
		        	// asking a player by name, when a request is accepted, and by /ti.
		        	String[] lastPlayerAsked = Do.FileToString(TAConfigBasePath + playerName + "/" + lastPlayerAskedFileName).split(",");
		        	// Data looks like 2312323232,Bob
		        	if( lastPlayerAsked.length > 1 && !lastPlayerAsked[1].equals("") ) {			// Needs to be at least 2 elements (time and name)
	        			// For example, with a 2 hour timeout (7,200,000 ms), a bookmark 3 hours
	        			// old shows help instead of asking again.
	        			if( timeNow - Long.parseLong(lastPlayerAsked[0]) < lastPlayerAskedTimeout ) {	// check to be sure it has not timed out
	        				Do.Say(player,"/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " §e" + lastPlayerAsked[1] + "§r");
	        				// params is replaced with just the name, so the code below treats this
	        				// like "/ta Bob". allWord stays false because there were no params.
	        				params = new String[1];			// add this in, later it will be processed
	        				params[0] = lastPlayerAsked[1];	// the last param is now just the last player you asked, this will get processed later
		        		}
		        		else {
		        			ShowTAHelp(player);		// wow, it timed out, just show help
		        			return;
		        		}
	        		}
		        	else {
		        		ShowTAHelp(player);		// couldn't find last, just show help
		        		return;
		        	}
		        }
		        //
		        // Respond to an incoming request by either allowing or denying it, or take no action
				//
				if( Do.hasItemInArray(params[0].toLowerCase(), acceptAndDenyWords)) {  // if param accept, deny, allow, or disallow
					if( Do.hasItemInArray(params[0].toLowerCase(), acceptWords)) {		// it's one of the allow or ok words
						// Stores only the current time, in the player's own directory. Until
						// responseTimeLimit passes, any player who asks this player by name
						// teleports straight away.
						if( allWord ) {									// if you added "all" option, create or change a file
							// Create the GenericResponse file
							if( !Do.StringToFile(TAConfigBasePath + playerName + "/" + genericResponseFileName, timeNowString) ) {
								Do.Err(player,"Could not write to file " + TAConfigBasePath + playerName + "/" + genericResponseFileName);
								return;
							}
							// Acceptance file created
							Do.SayToAll(player,"§e" + playerName + "§r is accepting all /ta requests for " + responseTimeLimitSeconds + "s");
							return;   // done everything there is to do
						}
						else {  // accept the pending request by writing a response for the requesting player
							String filePathAndName = TAConfigBasePath + playerName + "/" + incomingRequestFileName;
							if( Do.fileExists(filePathAndName) ) {
								String[] incomingRequest = Do.FileToString(filePathAndName).split(",");	// split data file
								// A valid request has exactly three fields: time, requestor name
								// and type.
								if( incomingRequest.length != 3 ) {
									Do.Say(player,"You have no pending Teleport Ask request now.");
									return;
								}
								long requestTime = Long.parseLong(incomingRequest[0]);	// the time of the request
								String requestName = incomingRequest[1];
								String requestType = incomingRequest[2];
						        EntityPlayer requestPlayer = Do.getPlayerByUsername(mcServer, requestName);  // the player requesting to teleport
								// A request younger than requestJustCameInDelay is refused and
								// kept, and the player must repeat the command. This way an accept
								// cannot land on a request that arrived moments before.
								if( timeNow - requestTime < requestJustCameInDelay ) {  //  if the request being accepted just came in
									Do.Say(player,"A new request just came in.");
									Do.Say(player,"Did §enot§r accept request from " + requestName + ".  Try again.");
									return;
								}
								else if( requestType.equals("ta") && timeNow - requestTime < responseTimeLimit ) {
									// Create the IncomingResponse file
									if( !Do.StringToFile(TAConfigBasePath + requestName + "/" + incomingResponseFileName, 
											"" + timeNow + "," + playerName + "," + "accept") ) {
										Do.Err(player,"Could not create file " + TAConfigBasePath + requestName + "/" + incomingResponseFileName);
										return;
									}
									// The accept is written into the requestor's own directory,
									// where their next /ta to this player finds it. The request
									// file here is left in place.
									Do.Say(requestPlayer,"Teleport Ask has been §2accepted§r by " + playerName + ". (" + responseTimeLimitSeconds + "s)");
									Do.Say(player,"You have §2accepted§r §e" + requestName + "§r asking to teleport to you. (" + responseTimeLimitSeconds + "s)");
									// remember this player as the last one the requestor asked, so a plain /ta works
									Do.StringToFile(TAConfigBasePath + requestName + "/" + lastPlayerAskedFileName, "" + timeNow + "," + playerName);
									// The requestor's bookmark now names this player, so a plain
									// /ta from them teleports while the accept is fresh.
									Do.Say(requestPlayer,"Try /" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " now.");
									return;  // done everything there is to do
								}
								else {
									Do.Say(player,"You have no pending Teleport Ask request now");  // sounds better than 'too late.'
									return;  // that's all the player needs to know
								}
							}
							else {  // file does not exist
								Do.Say(player,"You have no pending Teleport Ask request now");  // sounds better than 'too late.'
								return;  // that's all the player needs to know
							}
						}
					}
					else {  // it's either No or Deny or Disallow (nothing to do with accept, allow, or ok

						// There is no return after cancelling, so "deny all" goes on to deny any
						// pending specific request as well.
						if( allWord ) {
							// remove the file that enables allowed for all players
							String filePathAndNameGenResp = TAConfigBasePath + playerName + "/" + genericResponseFileName;
							if( Do.fileExists(filePathAndNameGenResp) ) {
								if( !Do.fileDelete(filePathAndNameGenResp) ) {  // delete it
									Do.Err(player,"Could not remove file " + filePathAndNameGenResp);
									return;
								}
								// done
								Do.Say(player,"Cancelled automatic acceptance of all teleport requests.");
							}
							else {
								Do.Say(player,"Automatic acceptace of all teleport requests was already cancelled.");
							}
						}

						String filePathAndName = TAConfigBasePath + playerName + "/" + incomingRequestFileName;
						if( Do.fileExists(filePathAndName) ) {
							String[] incomingRequest = Do.FileToString(filePathAndName).split(",");	// split data file
							// Same three-field format as on the accept path.
							if( incomingRequest.length != 3 ) {
								Do.Say(player,"You have no specific Teleport Ask requests now.");
								return;
							}
							long requestTime = Long.parseLong(incomingRequest[0]);	// the time of the request
							String requestName = incomingRequest[1];
							String requestType = incomingRequest[2];
					        EntityPlayer requestPlayer = Do.getPlayerByUsername(mcServer, requestName);  // the player requesting to teleport
							// As with accepting, a request this new is neither denied nor removed.
							if( timeNow - requestTime < requestJustCameInDelay ) {  //  if the request being denied just came in
								Do.Say(player,"A new request just came in.");
								Do.Say(player,"Did §enot§r deny request from " + requestName);
								return;
							}
							else if( Do.fileDelete(filePathAndName) ) {   // remove the request
	
								// The file was removed above whatever its age or type. Only a live
								// "ta" request sends a denial message. No response file is
								// written, so the requestor simply has no accept to find.
								if( requestType.equals("ta") && timeNow - requestTime < responseTimeLimit ) {
									Do.Say(requestPlayer,"Teleport Ask has been §4denied§r by " + playerName + ".");
									Do.Say(player,"Denied Teleport Ask from " + requestName);
									return;  // that's all the player needs to know
								}
								else {
									Do.Say(player,"You have no specific Teleport Ask requests now");  // sounds better than 'too late.'
									return;  // that's all the player needs to know
								}
								// no need ever to write a denial file
							}
							else {
								Do.Err(player,"Could not remove file " + filePathAndName + "/" + incomingRequestFileName);
								return;
							}
								
						}
						else {  // file does not exist
							Do.Say(player,"You have no specific Teleport Ask requests now");  // sounds better than 'too late.'
							return;  // that's all the player needs to know
						}
					}
				}

				//
				// If we reach here, it means the player typed a player name
				//
				
				String theName = params[0];  // remember this, just correct for case of course
		        // The name is matched to the online list's case, so directories and messages use
		        // the name as the server has it.
		        theName = Do.correctFromItemInArrayForCase(theName, mcServer.func_71213_z());  // correct for upper and lower case
		        
		        // The player to teleport to, null if not online
		        EntityPlayer destinationPlayer = Do.getPlayerByUsername(mcServer, theName);
				// Tested before the online check, so "egg" works even when no such player is on.
				if( Do.hasItemInArray(params[0], taCommandWords)) {		// a few tests for fun
					if( params[0].equalsIgnoreCase("egg") ) {
						Do.Say(player,"Chicken. Egg. Chicken! Egg! CHICKEN! EGG! Chicken egg? egg.     Ya, an egg.");
						SoundEvent hurtChickenSound = new SoundEvent(new ResourceLocation("entity.chicken.hurt"));
						world.func_184133_a(destinationPlayer, player.func_180425_c(), hurtChickenSound, SoundCategory.NEUTRAL, 1.0f, 1.0f);
						return;		// do nothing, that was just a test
					}
				}
				else if( destinationPlayer != null ) {		// a player was typed in, and is on the list
					// remember the player asked, so a plain /ta asks again
					Do.StringToFile(TAConfigBasePath + playerName + "/" + lastPlayerAskedFileName, "" + timeNow + "," + theName);	// just add it to the file
		
					// Case-insensitive, so "/ta BOB" typed by Bob lands here. The bookmark above
					// is written even then.
					if( theName.equalsIgnoreCase(playerName) ) {  // yourself
						Do.Say(player,"Wow! So cool! It's like you are already here.");
						return;
					}
					else if( theName != null ) {
		
						//
						// See if destination has already given our player permission to teleport there
						//
				        
						// Allowed has it expired? Generic Response file             "_TeleportAsk_GenericResponse.txt"  only contains a time
						String genericResponsePathAndFileName = TAConfigBasePath + theName + "/" + genericResponseFileName;
						// The destination's blanket permission is checked first and needs no
						// response naming this player.
						if( Do.fileExists(genericResponsePathAndFileName) ) {
							long genericResponseTime = Long.parseLong(Do.FileToString(genericResponsePathAndFileName));			// Number of milliseconds since the epoch
							// For example, allowed at time 1,000,000 with a 30 s window: asks up
							// to 1,029,999 teleport, and later ones fall through to a new request.
							if( timeNow - genericResponseTime < responseTimeLimit ) {
								Do.TeleportPlayerToPlayerSC(player, destinationPlayer);
								return;    // we're done, we just teleported
							}
						}
		
						// Destination player has not allowed everyone, maybe they accepted a request or invited us with /ti
						String incomingResponsePathAndFileName = TAConfigBasePath + playerName + "/" + incomingResponseFileName;
						// The response sits in the asker's own directory, written by the
						// destination accepting or by their /ti. It is not removed after
						// teleporting, so repeat asks within the window teleport again.
						if( Do.fileExists(incomingResponsePathAndFileName) ) {
							String[] incomingResponse = Do.FileToString(incomingResponsePathAndFileName).split(",");		// split data file
							
							long responseTime = Long.parseLong(incomingResponse[0]);	// time responded, see if we still have time to respond
							String responseName = incomingResponse[1];				// responding player name
							String responseType = incomingResponse[2];				// accept or deny
							boolean accepted = responseType.equals("accept"); 
							EntityPlayer responsePlayer = Do.getPlayerByUsername(mcServer, responseName);
			
							// See if you existing accept file is for the player you want to go to, and not expired
							if( theName.equalsIgnoreCase(responseName) && accepted && timeNow - responseTime < responseTimeLimit ) {
								// Reached only if the stored responder is the player named now,
								// the response is an accept, and it is inside responseTimeLimit.
								Do.TeleportPlayerToPlayerSC(player, responsePlayer);
								return;    // we're done, we just teleported
							}
						} 
						
						// Ask for permission: write a request for the destination player
						String filePathAndNameInReq = TAConfigBasePath + theName + "/" + incomingRequestFileName;
						// No permission was found, so the request goes into the destination's
						// directory, to be accepted or denied there with an accept or deny word.
						if( !Do.StringToFile(filePathAndNameInReq, "" + timeNow + "," + playerName + "," + "ta") ) {
							Do.Err(player,"Could not write file " + filePathAndNameInReq);
							return;
						}
						
						Do.Say(destinationPlayer,"§e" + playerName + "§r is asking permission to teleport to you.");
						Do.Say(player,"§e" + destinationPlayer.func_70005_c_() + "§r has been asked if you may teleport there.");
					}
				}
				else {
					Do.Say(player,"§e" + params[0] + "§r is not a player in game right now.");
					return;
				}
			}
	    }
	}

	/**
	 * Show help to user
	 */
    public static void ShowTAHelp(EntityPlayer player) {
		Do.Say(player," ");
		// Command names are reloaded so the help shows the configured names.
		SpawnCommands.loadCommandNamesConfig();
		// The abbreviation is expanded only when the name is still "ta".
		if( Do.getConfigArrayValue(SpawnCommands.commandNames,"ta").equalsIgnoreCase("ta") ) {
			Do.Say(player,"§eTA§r means §eT§releport §eA§rsk.");
		}
		if( SpawnCommands.isSingleplayer ) {
			Do.Say(player,"This is for §emultiplayer§r games only.");
		}
		Do.Say(player,"/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " PlayerName     Asks permission to teleport to a player.");
		Do.Say(player,"       Once your request is accepted then");
		Do.Say(player,"       try again with just /" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " to teleport there.");

		Do.Say(player,"/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ti") + " PlayerName     §eI§rnvites a player to teleport to you.");
		// The times shown are the static values from the last run that loaded the misc config, or
		// 0 before any.
		Do.Say(player,"/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ok") + " Gives permission for " + responseTimeLimitSeconds + "s");
		Do.Say(player,"/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " yes|accept|ok   Also gives that player permission for " + responseTimeLimitSeconds + "s");
		Do.Say(player,"/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " no|deny           Denies requested permission");
		Do.Say(player,"/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " allow|deny §eall§r     Allows or denies all requests for " + responseTimeLimitSeconds + "s");
		Do.Say(player,"/" + Do.getConfigArrayValue(SpawnCommands.commandNames,"ta") + " help     Displays this quick help page");

		Do.Say(player,"This is a polite way to teleport to other players.");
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
		// Offers every online name, whatever has been typed so far.
		return Arrays.asList(server.func_71213_z());
	}

	@Override
	public boolean func_82358_a(String[] strings, int index)
    {
		return false;
    }

}
