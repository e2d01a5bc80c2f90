package net.mcreator.indtustrialbuild.init;

import net.mcreator.indtustrialbuild.item.AerosolAbonoCargaHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Manejo del clic del jugador con el aerosol de abono.
 *
 * Usa PlayerInteractEvent.RightClickBlock, que se dispara antes de que el bloque
 * o el ítem procesen el clic.
 *
 * La lógica (abonar + cargas) se ejecuta una sola vez en el servidor; en el cliente
 * solo se bloquea, SIN abonar (así no hay abono doble).
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
public class AerosolAbonoHandler {

    /**
     * Any click with a charged aerosol is canceled on both sides, even when nothing in the area
     * grows. An empty aerosol lets the click through untouched.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();

        // Only the aerosol is handled; any other held stack leaves the event alone.
        if (stack.getItem() != IndtustrialbuildModItems.AEROSOL_ABONO.get())
            return;

        // Sin carga: dejar que el clic pase al bloque
        if (!AerosolAbonoCargaHelper.puedeRociar(stack))
            return;

        // Solo la lógica real ocurre en el servidor
        if (event.getLevel() instanceof ServerLevel level) {
            BlockPos centro = event.getPos();

            boolean regoAlgo = false;
            // Área 3x3 en el mismo nivel Y que el bloque clicado
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    // Offsets -1..1 on X and Z cover the 9 blocks around the clicked one, itself
                    // included. Y never changes, so plants one block above the clicked block are
                    // not reached.
                    BlockPos pos = centro.offset(dx, 0, dz);
                    BlockState state = level.getBlockState(pos);
                    if (state.getBlock() instanceof BonemealableBlock bonemealable) {
                        // A block grows only if it is a valid target and the random success roll
                        // passes; a failed roll leaves it as is.
                        if (bonemealable.isValidBonemealTarget(level, pos, state)
                                && bonemealable.isBonemealSuccess(level, level.random, pos, state)) {
                            bonemealable.performBonemeal(level, level.random, pos, state);
                            // One flag for the whole area, so a click spends one charge whether 1
                            // or all 9 blocks grew.
                            regoAlgo = true;
                        }
                    }
                }
            }

            if (regoAlgo) {
                // Gastar carga y animar la nube
                AerosolAbonoCargaHelper.gastarCarga(stack);

                Player player = event.getEntity();
                // Desde los OJOS del jugador, un poco adelante y un poco abajo → llega al bloque
                Vec3 origen = player.getEyePosition()
                        .add(player.getLookAngle().scale(0.5))
                        .subtract(0, 0.3, 0);
                // The aim point is the center of the clicked block in X and Z, slightly above its
                // middle.
                Vec3 destino = new Vec3(centro.getX() + 0.5, centro.getY() + 0.6, centro.getZ() + 0.5);
                int pasos = 10;
                // i goes from 0 to 10 inclusive, giving 11 points at 2 particles each, 22 in all.
                // At i = 5 the point is halfway along.
                for (int i = 0; i <= pasos; i++) {
                    Vec3 punto = origen.lerp(destino, (double) i / pasos);
                    level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                            punto.x, punto.y, punto.z, 2, 0.08, 0.08, 0.08, 0.0);
                }
                // A final burst of 15 particles spreads over the top of the clicked block.
                level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                        centro.getX() + 0.5, centro.getY() + 1.0, centro.getZ() + 0.5,
                        15, 0.6, 0.4, 0.6, 0.02);

                // Sonido al rociar
                level.playSound(null, centro, SoundEvents.BONE_MEAL_USE, SoundSource.PLAYERS, 0.8f, 1.0f);
            }
            // Siempre cancelar el clic del servidor (bloquea bloque + ítem a la vez)
            event.setCanceled(true);
        } else {
            // Cliente: bloquear también acá para que no se coloque el bloque local ni se programen
            // interacciones extra. Pero sin abonar (eso lo hace solo el servidor).
            event.setCanceled(true);
        }
    }

    /**
     * Charges are read from the stack each time the tooltip is built, shown against a fixed 16.
     */
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        if (event.getItemStack().getItem() != IndtustrialbuildModItems.AEROSOL_ABONO.get())
            return;
        int cargas = AerosolAbonoCargaHelper.getCargas(event.getItemStack());
        event.getToolTip().add(Component.literal(
                "Cargas: " + cargas + " / 16")
                .withStyle(ChatFormatting.GRAY));
    }
}
