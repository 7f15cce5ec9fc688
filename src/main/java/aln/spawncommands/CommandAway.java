/*
 * Teleports the sending player to a randomly chosen spot about a configured or requested number of
 * blocks away. Each use is subject to per-command permissions and a per-player cool down. The run
 * method reloads the misc and permission config on every call, validates the argument and checks
 * permissions and the cool down. It then picks a horizontal point from a random angle and a
 * jittered distance, picks a height, stamps the cool down file and teleports. The cool down time
 * is kept in a per-player file under configBasePath, so it lasts across calls.
 */
package aln.spawncommands;

import static aln.spawncommands.SpawnCommands.*;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandAway implements ICommand
{
    public CommandAway()
    {
    }

    @Override
	public int compareTo(ICommand o)
    {
        // Orders commands by their configured names, so changing a name in commandNames changes
        // where the command sorts.
        return func_71517_b().compareTo(o.func_71517_b());
    }

    @Override
	public String func_71517_b()
    {
        return Do.getConfigArrayValue(commandNames, "away");
    }

    @Override
	public String func_71518_a(ICommandSender sender)
    {
        // Reads the cool down from miscConfigArray at call time, so the text reflects the most
        // recently loaded config.
        return "/" + Do.getConfigArrayValue(commandNames, "away") + " [<block-distance>]     Teleports you somewhat randomly far away from where you are now.  This command has a usage cool down time of " + Do.getConfigArrayValueInteger(miscConfigArray, "away coolDownMinutes") + " minutes.";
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
        String playerName = player.func_70005_c_();
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        // Must run before the reads below so they see the current config file contents.
        loadMiscConfig();
        double distanceAway = Do.getConfigArrayValueDouble(miscConfigArray, "away distanceAway");
        double distanceVariance = Do.getConfigArrayValueDouble(miscConfigArray, "away distanceVariance");
        double minDistanceFromWorldSpawn = Do.getConfigArrayValueDouble(miscConfigArray, "away minDistanceFromWorldSpawn");
        double minDistanceFromSelf = Do.getConfigArrayValueDouble(miscConfigArray, "away minDistanceFromSelf");
        double maxDistanceFromSelf = Do.getConfigArrayValueDouble(miscConfigArray, "away maxDistanceFromSelf");
        int coolDownMinutes = Do.getConfigArrayValueInteger(miscConfigArray, "away coolDownMinutes");
        // One file per player holds the millisecond time of the last successful use; it is written
        // only after every check has passed.
        String lastUsePathAndFileName = configBasePath + playerName + "/_timeLastUsedCommandAway";
        long timeNow = (new Date()).getTime();
        String timeNowString = Long.toString(timeNow);
        boolean foundASpot = false;
        int tryNumber;
        // Help is handled before the permission checks, so anyone can see the usage; two or more
        // arguments also land here rather than being rejected.
        if ((args.length > 1) || ((args.length == 1) && (args[0].equalsIgnoreCase("help")))) {
            Do.Say(player, func_71518_a(sender));
            return;
        }
        {
            loadCommandPermissionsConfig();
            // A value of "op" limits the command to ops, and "enabled" makes it depend on
            // advancedCommandsAreEnabled(); any other value lets it through.
            if (Do.getConfigArrayValue(commandPermissions, "away").equalsIgnoreCase("op") && (!Do.IsOp(player))) {
                Do.Say(player, "Op only command.  You are not an op.");
                return;
            }
            if ((Do.getConfigArrayValue(commandPermissions, "away").equalsIgnoreCase("enabled")) && (!advancedCommandsAreEnabled())) {
                Do.Say(player, "Advanced spawn commands are not enabled.");
                return;
            }
            // Ops skip the cool down, and a cool down of zero or less turns it off.
            if ((coolDownMinutes > 0) && (!Do.IsOp(player))) {
                long lastUse;
                try {
                    // If the stored text is not a number, lastUse is 0 and the cool down counts as
                    // long expired.
                    lastUse = Long.parseLong(Do.FileToString(lastUsePathAndFileName));
                } catch (NumberFormatException e) {
                    lastUse = 0L;
                }
                long timeLeft = lastUse + coolDownMinutes * 60L * 1000L - timeNow;
                // Adding one minute rounds the remainder up. With a 30 minute cool down used 10
                // minutes ago, timeLeft is 1,200,000 ms, which gives 21 minutes and 0 hours, shown
                // as "0 hours and 21 minutes".
                long timeLeftMinutes = timeLeft / 1000L / 60L + 1L;
                long timeLeftHours = timeLeftMinutes / 60L;
                if (timeLeft > 0L) {
                    Do.Say(player, "The /" + Do.getConfigArrayValue(commandNames, "away") + " command is still on cool down");
                    Do.Say(player, "   for another " + (int) timeLeftHours + " hours and " + (int) (timeLeftMinutes - (int) timeLeftHours * 60) + " minutes.");
                    return;
                }
            }
        }
        double newX = 0.0D;
        double newY = 0.0D;
        double newZ = 0.0D;
        // An explicit argument replaces the configured distance; a non-number aborts before any
        // spot is tried.
        if (args.length > 0) {
            try {
                distanceAway = Double.parseDouble(args[0]);
            } catch (NumberFormatException e) {
                Do.Say(player, "That was not a number.  Please specify a distance in number of blocks.  If you do not specify then " + (int) distanceAway + " will be used.");
                return;
            }
        }
        // The sign is dropped, then the value is clamped to minDistanceFromSelf and then to
        // maxDistanceFromSelf; if the minimum exceeds the maximum, the maximum wins because it is
        // applied last.
        if (distanceAway < 0.0D) {
            distanceAway = -distanceAway;
        }
        if (distanceAway < minDistanceFromSelf) {
            distanceAway = minDistanceFromSelf;
            Do.Say(player, "Too close to yourself.  Using " + (int) distanceAway + " instead.");
        }
        if (distanceAway > maxDistanceFromSelf) {
            distanceAway = maxDistanceFromSelf;
            Do.Say(player, "Too far away.  Using " + (int) distanceAway + " instead.");
        }
        // Tries 19 candidates; on failure tryNumber is 20 when it is reported.
        for (tryNumber = 1; tryNumber < 20; tryNumber++) {
            foundASpot = false;
            Random rnd = new Random();
            // Spreads the distance evenly over plus or minus distanceVariance, e.g. 1000 with a
            // variance of 100 gives a try distance in [900, 1100).
            double newVariance = rnd.nextDouble() * (distanceVariance * 2.0D) - distanceVariance;
            double tryDistance = distanceAway + newVariance;
            double newAngleRadians = rnd.nextDouble() * Math.PI * 2.0D;
            // Math.round(v - 0.5) yields the floor of v (10.7 becomes 10, -10.3 becomes -11), so
            // the offset is measured from the block the player occupies.
            newX = tryDistance * Math.cos(newAngleRadians) + Math.round(player.field_70165_t - 0.5D);
            newZ = tryDistance * Math.sin(newAngleRadians) + Math.round(player.field_70161_v - 0.5D);
            // When field_71093_bK is nonzero, the first candidate is accepted without the world
            // spawn distance test.
            if (player.field_71093_bK != 0) {
                foundASpot = true;
                break;
            }
            // A candidate closer than minDistanceFromWorldSpawn to the horizontal position
            // returned by func_175694_M() is rejected, and another is drawn.
            if (!(Do.distance2d(newX, newZ, player.field_70170_p.func_175694_M().func_177958_n(), player.field_70170_p.func_175694_M().func_177952_p()) < minDistanceFromWorldSpawn)) {
                foundASpot = true;
                break;
            }
        }
        if (!foundASpot) {
            Do.Say(player, "Sorry, tried " + tryNumber + " of times to find a new location and failed.  Try again or check " + ModInfo.NAME + " config files.");
            return;
        }
        // The default height is one above the value func_72940_L() returns; the downward search
        // below replaces it only when the block just under that value is bedrock.
        newY = player.field_70170_p.func_72940_L() + 1;
        foundASpot = false;
        boolean topIsBedrock = false;
        if (Do.blockModAndName(player, newX, player.field_70170_p.func_72940_L() - 1, newZ).equalsIgnoreCase("minecraft:bedrock")) {
            topIsBedrock = true;
            // Under a bedrock roof, search downward for two free blocks to stand in
            newY = player.field_70170_p.func_72940_L() - 1;
            while (newY > 1.0D) {
                newY -= 1.0D;
                // Needs two stacked blocks that canSpawnInsideBlock accepts; the first height
                // tested is two below the func_72940_L() value, because the decrement runs before
                // the check.
                if (canSpawnInsideBlock(player, newX, newY, newZ) && canSpawnInsideBlock(player, newX, newY + 1.0D, newZ)) {
                    foundASpot = true;
                    break;
                }
            }
        }
        if ((topIsBedrock) && (!foundASpot)) {
            Do.Say(player, "Sorry, faild to find a new location not inside solid blocks.  Try again.");
            return;
        }
        // Reaching height 1 or lower with a non-solid block beneath means there is nothing to
        // stand on, so the teleport is refused and the cool down is not stamped.
        if ((newY <= 1.0D) && (canSpawnInsideBlock(player, newX, newY - 1.0D, newZ))) {
            Do.Say(player, "Sorry, failed to find a new location with a solid block to stand on.  Try again.");
            return;
        }
        // Stamped before teleporting, for ops as well, so the cool down starts now; the file holds
        // the millisecond time as text.
        Do.StringToFile(lastUsePathAndFileName, timeNowString);


        // Reports the horizontal distance from the floored start position, which includes the
        // random variance rather than just the requested distance.
        Do.Say(player, "You are now §e" + (int) Do.distance2d(Math.round(player.field_70165_t - 0.5D), Math.round(player.field_70161_v - 0.5D), newX, newZ) + " blocks away§r from where you were.");
        // Keeps the player's current field_70177_z, field_70125_A and field_71093_bK values
        // through the teleport.
        Do.TeleportPlayerToSC(player, newX, newY, newZ, player.field_70177_z, player.field_70125_A, player.field_71093_bK);
        Do.Say(player, "Slow load times can drop you underground and may kill you.");
        Do.Say(player, "You may have to wait for the world to appear around you.");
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
