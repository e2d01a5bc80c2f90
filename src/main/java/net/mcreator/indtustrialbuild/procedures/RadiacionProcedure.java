/*
 * On each server-side player tick, when the player's own tick count is a multiple of 20, this
 * scans the main inventory and offhand for uranium items. It takes the highest radiation level
 * found and applies the radiation effect at that amplifier. Players wearing all four rubber suit
 * pieces are skipped, and -1 means nothing radioactive was found. Because the 600-tick effect is
 * re-applied every 20 ticks, it stays topped up while items are held and lingers after they are
 * dropped.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomEffects;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "indtustrialbuild")
public class RadiacionProcedure {

    private static final int DURACION = 600; // 30 segundos, refrescado cada segundo

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        // tickCount is per player, so different players are refreshed on different ticks.
        if (player.tickCount % 20 != 0) return;

        // Con la capucha de goma completa el jugador es inmune
        if (llevaTrajéCompleto(player)) return;

        int nivel = nivelRadiacion(player);

        // Level 0 still applies the effect at amplifier 0 (level I). Only -1 skips it.
        if (nivel >= 0) {
            player.addEffect(new MobEffectInstance(
                    IndtustrialbuildCustomEffects.RADIACION,
                    DURACION,
                    nivel,
                    false, true, true));
        }
        // Si nivel == -1 no se aplica efecto
    }

    private static boolean llevaTrajéCompleto(Player player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(IndtustrialbuildModItems.CAPUCHA_GOMA_HELMET.get())
                && player.getItemBySlot(EquipmentSlot.CHEST).is(IndtustrialbuildModItems.CAPUCHA_GOMA_CHESTPLATE.get())
                && player.getItemBySlot(EquipmentSlot.LEGS).is(IndtustrialbuildModItems.CAPUCHA_GOMA_LEGGINGS.get())
                && player.getItemBySlot(EquipmentSlot.FEET).is(IndtustrialbuildModItems.CAPUCHA_GOMA_BOOTS.get());
    }

    // Busca en el inventario principal y en off-hand el nivel máximo de radiación
    private static int nivelRadiacion(Player player) {
        // Starting at -1 keeps "nothing found" distinct from the lowest radiation level, 0.
        int max = -1;
        // The main item list does not include armor slots, which is why the offhand is checked
        // separately.
        for (ItemStack stack : player.getInventory().items) {
            int n = nivelItem(stack);
            if (n > max) max = n;
        }
        // También comprueba off-hand
        int n = nivelItem(player.getOffhandItem());
        if (n > max) max = n;
        return max;
    }

    private static int nivelItem(ItemStack stack) {
        // Stack size is ignored, so one dust counts the same as 64.
        if (stack.isEmpty()) return -1;
        Item item = stack.getItem();

        // Llenas (activas) → radiación alta
        if (item == IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get()) return 3;
        // Full rods give 3, 2 or 1 by rod size. Empty rods and raw uranium forms all give 0.
        if (item == IndtustrialbuildModItems.DUAL_VARILLA_URANIO.get()) return 2;
        if (item == IndtustrialbuildModItems.VARILLA_URANIO.get()) return 1;

        // Vacías → bajo
        if (item == IndtustrialbuildModItems.QUAD_VARILLA_VACIA_URANIO.get()) return 0;
        if (item == IndtustrialbuildModItems.DUAL_VARILLA_VACIA_URANIO.get()) return 0;
        if (item == IndtustrialbuildModItems.VARILLA_VACIA_URANIO.get()) return 0;

        // Polvo / lingotes / triturado → bajo
        if (item == IndtustrialbuildModItems.POLVO_URANIO_235.get()) return 0;
        if (item == IndtustrialbuildModItems.POLVO_URANIO_238.get()) return 0;
        if (item == IndtustrialbuildModItems.LINGOTE_DE_URANIO_235.get()) return 0;
        if (item == IndtustrialbuildModItems.URANIO_TRITURADO.get()) return 0;

        // Todo lo demás → sin radiación
        return -1;
    }
}
