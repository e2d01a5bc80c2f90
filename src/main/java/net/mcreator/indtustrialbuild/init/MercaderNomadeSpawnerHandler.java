/*
 * Adds a nomad merchant spawner to the custom spawners of each overworld level, leaving other
 * dimensions unchanged.
 */
package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.world.MercaderNomadeSpawner;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ModifyCustomSpawnersEvent;

@EventBusSubscriber(modid = "indtustrialbuild")
public class MercaderNomadeSpawnerHandler {

    @SubscribeEvent
    public static void agregarSpawner(ModifyCustomSpawnersEvent event) {
        // Only the overworld qualifies, so the Nether, the End and custom dimensions never get
        // this spawner.
        if (event.getLevel().dimension() == Level.OVERWORLD) {
            event.addCustomSpawner(new MercaderNomadeSpawner());
        }
    }
}
