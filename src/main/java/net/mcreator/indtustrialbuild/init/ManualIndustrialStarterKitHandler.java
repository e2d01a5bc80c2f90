/*
 * Gives each server player one manual the first time they log in, and records the gift in the
 * player's persistent NBT so later logins skip it.
 */
package net.mcreator.indtustrialbuild.init;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class ManualIndustrialStarterKitHandler {

    /**
     * Key of a boolean in the player's persistent data, which is false when absent, so new players
     * read as not yet served.
     */
    private static final String CLAVE_RECIBIDO = "indtustrialbuild_recibio_manual";

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Client-side player instances are ignored, so the grant and the flag happen only on the
        // server.
        if (!(event.getEntity() instanceof ServerPlayer jugador)) return;

        CompoundTag datos = jugador.getPersistentData();
        if (datos.getBoolean(CLAVE_RECIBIDO)) return;
        // The flag is set before the item check, so a login where the item was never registered
        // still marks the player as served, and the manual is never given later.
        datos.putBoolean(CLAVE_RECIBIDO, true);

        if (ManualIndustrialRegistrar.MANUAL_INDUSTRIAL == null) return;

        ItemStack manual = new ItemStack(ManualIndustrialRegistrar.MANUAL_INDUSTRIAL);
        // When the inventory cannot take the whole stack, the stack is dropped at the player's
        // position instead of being lost.
        if (!jugador.getInventory().add(manual)) {
            jugador.drop(manual, false);
        }
    }
}
