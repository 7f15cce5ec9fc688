/*
 * Accepts a pending teleport ask for the sending player on a multiplayer server. It reloads the
 * timing limits from the misc config into static fields, then reads the player's incoming request
 * file, which has the form "time,name,type". When the request is old enough but not yet expired,
 * it writes an accept response and a last-player-asked record into the requester's folder under
 * TAConfigBasePath. The requester is then told to run the ta command again.
 */
package aln.spawncommands;

import static aln.spawncommands.SpawnCommands.*;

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

public class CommandOK extends CommandBase
{
    /**
     * The limit fields are static and rewritten on every run, so anything reading them sees the
     * values from the most recent call.
     */
    public static float responseTimeLimitSeconds;
    public static long responseTimeLimit;
    public static float requestJustCameInDelaySeconds;
    public static long requestJustCameInDelay;
    public static float lastPlayerAskedTimeoutHours;
    public static long lastPlayerAskedTimeout;
    /**
     * Built when the class is loaded, so it captures configBasePath as it is at that moment.
     */
    private static final String TAConfigBasePath = configBasePath + "/_TeleportAsk/";
    public static final String incomingRequestFileName = "_TeleportAsk_IncomingRequest.txt";
    public static final String incomingResponseFileName = "_TeleportAsk_IncomingResponse.txt";
    public static final String lastPlayerAskedFileName = "_TeleportAsk_LastPlayerAsked";

    @Override
	public int compareTo(ICommand o)
    {
        return func_71517_b().compareTo(o.func_71517_b());
    }

    @Override
	public String func_71517_b()
    {
        return Do.getConfigArrayValue(commandNames, "ok");
    }

    @Override
	public String func_71518_a(ICommandSender sender)
    {
        return "/" + Do.getConfigArrayValue(commandNames, "ok") + " help     Displays a page of help";
    }

    @Override
	public List func_71514_a()
    {
        return Arrays.asList();
    }

    @Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] params) throws CommandException
    {
        EntityPlayer player;
        if (sender instanceof EntityPlayer) {
            player = (EntityPlayer) sender;
        } else {
            return;
        }
        String playerName = player.func_70005_c_();
        World world = player.field_70170_p;
        if (world.field_72995_K) {
            return;
        }
        // Any argument at all shows the teleport ask help instead of accepting.
        if (params.length > 0) {
            CommandTeleportAsk.ShowTAHelp(player);
            return;
        }
        if (isSingleplayer) {
            Do.Say(player, " ");
            Do.Say(player, "/§eta§r  (§eT§releport §eA§rsk) is a Multiplayer only feature.");
	    	 Do.Say(player, "Sorry, there is no need for it in single player.");
	    	 return;
        }
        loadCommandPermissionsConfig();
        // Both the "ta" and "ok" permission entries must pass; each uses "op" for ops only and
        // "enabled" to require advancedCommandsAreEnabled().
        if (Do.getConfigArrayValue(commandPermissions, "ta").equalsIgnoreCase("op") && (!Do.IsOp(player))) {
            Do.Say(player, "Op only command.  You are not an op.");
            return;
        }
        if ((Do.getConfigArrayValue(commandPermissions, "ta").equalsIgnoreCase("enabled")) && (!advancedCommandsAreEnabled())) {
            Do.Say(player, "Advanced spawn commands are not enabled.");
            return;
        }
        if (Do.getConfigArrayValue(commandPermissions, "ok").equalsIgnoreCase("op") && (!Do.IsOp(player))) {
            Do.Say(player, "Op only command.  You are not an op.");
            return;
        }
        if ((Do.getConfigArrayValue(commandPermissions, "ok").equalsIgnoreCase("enabled")) && (!advancedCommandsAreEnabled())) {
            Do.Say(player, "Advanced spawn commands are not enabled.");
            return;
        }
        loadMiscConfig();
        responseTimeLimitSeconds = Do.getConfigArrayValueFloat(miscConfigArray, "teleportask responseTimeLimitSeconds");
        // Clamped to at least ten seconds and then converted to milliseconds, e.g. 30 seconds
        // gives 30000.
        if (responseTimeLimitSeconds < 10.0F) {
            responseTimeLimitSeconds = 10.0F;
        }
        responseTimeLimit = (long) (responseTimeLimitSeconds * 1000.0F);
        requestJustCameInDelaySeconds = Do.getConfigArrayValueFloat(miscConfigArray, "teleportask requestJustCameInDelaySeconds");
        requestJustCameInDelay = (long) (requestJustCameInDelaySeconds * 1000.0F);
        lastPlayerAskedTimeoutHours = Do.getConfigArrayValueFloat(miscConfigArray, "teleportask lastPlayerAskedTimeoutHours");
        if (lastPlayerAskedTimeoutHours < 0.0F) {
            lastPlayerAskedTimeoutHours = 0.0F;
        }
        // Converts hours to milliseconds, e.g. 2 hours gives 7,200,000; negative config values
        // become 0.
        lastPlayerAskedTimeout = (long) (lastPlayerAskedTimeoutHours * 1000.0F * 60.0F * 60.0F);

        long timeNow = (new Date()).getTime();

        // The cast assumes the sender is an EntityPlayerMP; the server reference is used to look
        // up the requester by name.
        MinecraftServer mcServer = ((EntityPlayerMP) player).field_71133_b;
        String filePathAndName = TAConfigBasePath + playerName + "/" + incomingRequestFileName;
        if (Do.fileExists(filePathAndName)) {
            String[] incomingRequest = Do.FileToString(filePathAndName).split(",");
            // A record without exactly three comma-separated fields is treated as no request.
            if (incomingRequest.length != 3) {
                Do.Say(player, "You have no pending Teleport Ask request now.");
                return;
            }
            long requestTime = Long.parseLong(incomingRequest[0]);
            String requestName = incomingRequest[1];
            String requestType = incomingRequest[2];
            EntityPlayer requestPlayer = Do.getPlayerByUsername(mcServer, requestName);

            // A request younger than requestJustCameInDelay is refused, so a request that arrived
            // just before the player typed the command is not accepted unseen. With a 2 second
            // delay, a request 1500 ms old fails and the requester is asked to retry.
            if (timeNow - requestTime < requestJustCameInDelay) {
                Do.Say(player, "A new teleport request just came in.");
                Do.Say(player, "Did §enot§r accept the teleport request from " + requestName + ".");
                Do.Say(requestPlayer, "Teleport accept failed.  Try /ta again.");
                return;
            }
            // Only type "ta" can be accepted, and only while its age is under responseTimeLimit;
            // older requests and other types report no pending request.
            if ((requestType.equals("ta")) && (timeNow - requestTime < responseTimeLimit)) {
                // The response goes into the requester's folder as "time,name,accept"; if it
                // cannot be written, nothing else is recorded or announced.
                if (!Do.StringToFile(TAConfigBasePath + requestName + "/" + incomingResponseFileName, timeNow + "," + playerName + "," + "accept")) {
                    Do.Err(player, "Could not create file " + TAConfigBasePath + requestName + "/" + incomingResponseFileName);
                    return;
                }

                Do.Say(requestPlayer, "Teleport ask has been §2accepted§r by " + playerName + ". (" + responseTimeLimitSeconds + "s)");
                Do.Say(player, "You have §2accepted§r §e" + requestName + "§r asking to teleport to you. (" + responseTimeLimitSeconds + "s)");

                // Records who accepted and when in the requester's folder; the result of this
                // write is not checked.
                Do.StringToFile(TAConfigBasePath + requestName + "/" + lastPlayerAskedFileName, timeNow + "," + playerName);

                Do.Say(requestPlayer, "Try /" + Do.getConfigArrayValue(commandNames, "ta") + " now.");
            } else {
                Do.Say(player, "You have no pending Teleport Ask request now");
            }
        } else {
            Do.Say(player, "You have no pending Teleport Ask request now");
        }
    }

    @Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        return true;
    }

    @Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        // Offers the array from server.func_71213_z() as completions, whatever the args are.
        return Arrays.asList(server.func_71213_z());
    }

    @Override
	public boolean func_82358_a(String[] args, int index)
    {
        return false;
    }
}
