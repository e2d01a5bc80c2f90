/*
 * Registers the attribute set for the nomad merchant entity type when the game asks for entity
 * attributes, using the default mob attributes unchanged.
 */
package net.mcreator.indtustrialbuild.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
public class MercaderNomadeAttributesHandler {

    @SubscribeEvent
    public static void registrarAtributos(EntityAttributeCreationEvent event) {
        // The raw cast lets put accept the custom entity type, and the attributes are the base mob
        // defaults with no overrides.
        event.put((EntityType) IndtustrialbuildCustomEntities.MERCADER_NOMADE.get(),
                Mob.createMobAttributes().build());
    }
}
