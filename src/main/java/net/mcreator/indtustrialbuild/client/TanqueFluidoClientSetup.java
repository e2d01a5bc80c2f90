/*
 * Registers, on the client only, the renderer that draws the fluid tank block entity, in a handler
 * on the mod event bus.
 */
package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.block.entity.TanqueFluidoBlockEntity;
import net.mcreator.indtustrialbuild.client.renderer.TanqueFluidoRenderer;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

// Client-only renderer registration for the fluid tank BlockEntity.
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TanqueFluidoClientSetup {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Reads the tank type from its registry holder and casts it to the tank's own type, so the
        // generic type of the renderer constructor reference lines up.
        BlockEntityType<TanqueFluidoBlockEntity> type = (BlockEntityType<TanqueFluidoBlockEntity>) IndtustrialbuildModBlockEntities.TANQUE_FLUIDO.get();
        // The constructor reference is the factory the client calls to build the tank renderer.
        event.registerBlockEntityRenderer(type, TanqueFluidoRenderer::new);
    }
}
