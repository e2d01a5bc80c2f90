package net.mcreator.indtustrialbuild.procedures;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.JetpackItem;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Procedure del Jetpack — combustible y vuelo.
 *
 * Mecanica:
 *  - El vuelo se activa automaticamente cuando hay combustible en el item del pecho.
 *  - Cada tick de vuelo consume COMBUSTIBLE_POR_TICK.
 *  - Al agotar combustible, se cancela el vuelo.
 *  - En Creativo y Espectador no se gestiona el vuelo ni se consume combustible.
 *
 * Se suscribe al evento PlayerTickEvent.Post (servidor).
 * Solo afecta a jugadores que lleven el Item jetpack_chestplate.
 */
@EventBusSubscriber(modid = "indtustrialbuild")
public class JetpackProcedure {

    /** Combustible consumido por tick de vuelo. */
    private static final double COMBUSTIBLE_POR_TICK = 2.0;

    // UUIDs de los jugadores cuyo permiso de vuelo gestiona el jetpack
    // (guardamos referencia para limpiar allowFlying al quitarse el jetpack)
    private static final Set<UUID> VUELO_GESTIONADO = new HashSet<>();

    /**
     * Runs for every player after each tick, and only the server changes abilities and fuel.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        UUID uuid = player.getUUID();

        // En creativo no hacemos nada (ya vuelan sin consumir)
        if (player.isCreative() || player.isSpectator()) {
            VUELO_GESTIONADO.remove(uuid);
            return;
        }

        ItemStack pecho = player.getItemBySlot(EquipmentSlot.CHEST);
        boolean llevaJetpack = pecho.is(IndtustrialbuildModItems.JETPACK_CHESTPLATE.get());

        Abilities abilities = player.getAbilities();

        if (!llevaJetpack) {
            // Al quitarse el jetpack limpiar el permiso de vuelo
            if (VUELO_GESTIONADO.remove(uuid)) {
                abilities.mayfly  = false;
                abilities.flying  = false;
                player.onUpdateAbilities();
            }
            return;
        }

        // Tiene jetpack — comprobar combustible
        double combustible = JetpackItem.getCombustible(pecho);
        boolean puedeVolar = combustible > 0;

        // Activar/desactivar la capacidad de volar segun combustible
        if (abilities.mayfly != puedeVolar) {
            abilities.mayfly = puedeVolar;
            if (!puedeVolar) abilities.flying = false;
            player.onUpdateAbilities();
        }

        if (puedeVolar) {
            VUELO_GESTIONADO.add(uuid);
        } else {
            VUELO_GESTIONADO.remove(uuid);
        }

        // Solo consume combustible si esta volando activamente
        if (abilities.flying && !player.onGround()) {
            if (combustible <= 0) {
                // Sin combustible: cancelar vuelo
                abilities.flying = false;
                player.onUpdateAbilities();
            } else {
                // Two units are used per airborne tick. The value passed can be negative, so 1
                // unit left passes -1.
                JetpackItem.setCombustible(pecho, combustible - COMBUSTIBLE_POR_TICK);
            }
        }
    }
}
