// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.EntityEvent;

/**
 * Base of the events about one living entity. getEntity() keeps EntityEvent's Entity type: the mod
 * tests it with {@code instanceof LivingEntity}, which Java 17 refuses on a LivingEntity expression.
 */
public abstract class LivingEvent extends EntityEvent {
    protected LivingEvent(LivingEntity entity) {
        super(entity);
    }
}
