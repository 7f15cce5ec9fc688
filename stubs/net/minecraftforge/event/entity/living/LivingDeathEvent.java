// Stand-in for Forge 1.12.2 (not the real class): posted when a living entity dies.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingDeathEvent extends Event {
	private final Entity entity;

	public LivingDeathEvent(Entity entity) { this.entity = entity; }

	public Entity getEntity() { return entity; }
}
