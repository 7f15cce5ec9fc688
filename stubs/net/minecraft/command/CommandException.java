// Stand-in for Minecraft 1.12.2 (not the real class): a command's failure, told to its sender.
package net.minecraft.command;

public class CommandException extends Exception {
}
