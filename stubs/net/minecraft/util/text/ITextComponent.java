// Stand-in for Minecraft 1.12.2 (not the real interface): a chat message.
package net.minecraft.util.text;

public interface ITextComponent {
	/** getUnformattedText */
	String func_150260_c();
}
