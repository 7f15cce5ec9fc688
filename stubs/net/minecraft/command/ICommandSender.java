// Stand-in for Minecraft 1.12.2 (not the real interface): who runs a command.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
	/** getName */
	String func_70005_c_();

	/** sendMessage */
	void func_145747_a(ITextComponent component);

	/** canUseCommand */
	boolean func_70003_b(int permLevel, String commandName);
}
