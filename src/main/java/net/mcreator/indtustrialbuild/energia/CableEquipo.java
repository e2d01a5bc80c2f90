/*
 * Runs a three-step cable-laying flow when a player right-clicks with a BT (32 V) or MT (128 V)
 * equipment cable, keeping progress between clicks in the item's custom data. Clicking an outlet
 * stores its position and the chosen socket. Each later click on a non-machine surface adds a
 * staple point to the stored route. Clicking a compatible consumer asks the outlet block entity to
 * plug it in, then clears the data and uses up one cable unless the player is in creative. An
 * outlet must therefore be clicked first, because the other two steps read the position it stored.
 */
package net.mcreator.indtustrialbuild.energia;

import java.util.List;

import net.mcreator.indtustrialbuild.block.TomacorrienteBlock;
import net.mcreator.indtustrialbuild.block.entity.TomacorrienteBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Cable de equipo (32 V BT / 128 V MT): el voltaje viene del ítem y solo
 * conecta con su red.
 *  · clic sobre un tomacorriente -> guarda en el cable la posición y el número
 *    de la toma mirada,
 *  · luego puedes poner GRAPAS (clic en paredes/suelo) por donde pase el
 *    cable,
 *  · y un clic final sobre la máquina la enchufa (con la toma guardada y la
 *    ruta de grapas).
 */
@EventBusSubscriber
public final class CableEquipo {

    /**
     * Limit for a cable with no staples, measured as the straight distance between the outlet's
     * and the machine's block positions.
     */
    public static final double LARGO_MAX = 6;
    /**
     * Route limit, checked both when each staple is added and again when the machine is plugged
     * in.
     */
    public static final double RECORRIDO_MAX = 14;
    public static final int MAX_GRAPAS = 12;

    /**
     * Keys inside the item's custom data tag; if CLAVE is missing, no outlet has been chosen yet.
     */
    private static final String CLAVE = "toma";
    private static final String TOMA_N = "n";
    private static final String GRAPAS = "g";

    private CableEquipo() {}

    /**
     * Any other item returns 0, which alClic uses to ignore the event.
     */
    private static int voltajeDe(ItemStack st) {
        if (st.is(IndtustrialbuildCustomItems.CABLE_EQUIPO_BT.get())) return 32;
        if (st.is(IndtustrialbuildCustomItems.CABLE_EQUIPO_MT.get())) return 128;
        return 0;
    }

    /**
     * Any value below 128, including 0, is shown as BT; for example 128 gives MT and 512 gives AT.
     */
    private static String red(int v) {
        return v >= 512 ? "AT" : v >= 128 ? "MT" : "BT";
    }

    @SubscribeEvent
    public static void alClic(PlayerInteractEvent.RightClickBlock event) {
        ItemStack st = event.getItemStack();
        int v = voltajeDe(st);
        if (v == 0) return;
        // Cancelling before the hand and side checks also blocks the normal use action on the
        // client and for the off hand, while only a server main-hand click runs the logic.
        event.setCanceled(true);
        // No pegar el bloque en el suelo/tomacorriente.
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer pl)) return;

        BlockPos pos = event.getPos();
        Block b = level.getBlockState(pos).getBlock();

        if (b instanceof TomacorrienteBlock toma) {
            if (toma.voltaje != v) {
                aviso(pl, "Este tomacorriente es de " + red(toma.voltaje)
                        + ": usa un Cable de Equipo " + red(toma.voltaje) + ".", ChatFormatting.RED);
                return;
            }
            // First rejects a fully occupied outlet, then the specific socket being aimed at.
            if (level.getBlockEntity(pos) instanceof TomacorrienteBlockEntity be && be.ocupadas() >= be.tomas()) {
                aviso(pl, "El tomacorriente no tiene tomas libres.", ChatFormatting.RED);
                return;
            }
            // The socket index comes from where the click landed; it is stored 0-based and shown
            // to the player as i + 1.
            int i = toma.tomaMirada(level.getBlockState(pos), pos, event.getHitVec().getLocation());
            if (level.getBlockEntity(pos) instanceof TomacorrienteBlockEntity be2 && !be2.libre(i)) {
                aviso(pl, "La toma " + (i + 1) + " está ocupada: apunta a una toma libre.",
                        ChatFormatting.RED);
                return;
            }
            CompoundTag t = new CompoundTag();
            t.putLong(CLAVE, pos.asLong());
            t.putInt(TOMA_N, i);
            // Writing a fresh tag replaces any staples stored earlier, so choosing an outlet again
            // restarts the route.
            st.set(DataComponents.CUSTOM_DATA, CustomData.of(t));
            aviso(pl, "Toma " + (i + 1) + ". Clic en paredes o suelo para poner grapas por donde pasa "
                    + "el cable, y al final clic en la máquina.", ChatFormatting.AQUA);
            return;
        }

        // copyTag gives a working copy; the changes only stick when the tag is written back to the
        // stack.
        CustomData cd = st.get(DataComponents.CUSTOM_DATA);
        if (cd == null || !cd.copyTag().contains(CLAVE)) {
            aviso(pl, "Primero haz clic en un Tomacorriente " + red(v) + ".", ChatFormatting.GRAY);
            return;
        }
        CompoundTag tag = cd.copyTag();
        BlockPos tomaPos = BlockPos.of(tag.getLong(CLAVE));
        // Element type 6 is the NBT double tag, so the staples are read from a list of doubles.
        List<Vec3> grapas = TomacorrienteBlockEntity.deTag(tag.getList(GRAPAS, 6));
        BlockEntity bePos = level.getBlockEntity(pos);

        // A transformer, or a block without a block entity, is not treated as a machine and falls
        // through to staple placement.
        if (bePos != null && EnergiaRedProcedure.esConsumidor(b)
                && !EnergiaRedProcedure.esTransformador(b)) {
            BlockEntity dueno = EnergiaRedProcedure.duenoEnergia(bePos);
            int redMaq = EnergiaRedProcedure.getMaxVoltajeMaquina(b, dueno);
            // AT is checked before the general mismatch so these machines get their own message.
            if (redMaq >= 512) {
                aviso(pl, "Es una máquina de AT (512 V): se conecta con Tablero de AT + Bornera, no con enchufe.",
                        ChatFormatting.RED);
                return;
            }
            if (redMaq != v) {
                aviso(pl, "Esta máquina es de " + red(redMaq) + " (" + redMaq + " V): necesita un Tomacorriente "
                        + red(redMaq) + " y un Cable de Equipo " + red(redMaq)
                        + ". Los enchufes no son compatibles entre redes.", ChatFormatting.RED);
                return;
            }
            // If the stored outlet has disappeared, the data is cleared so the next click has to
            // choose a new outlet.
            if (!(level.getBlockEntity(tomaPos) instanceof TomacorrienteBlockEntity toma)) {
                st.remove(DataComponents.CUSTOM_DATA);
                aviso(pl, "El tomacorriente ya no está. Haz clic en otro.", ChatFormatting.GRAY);
                return;
            }
            // El largo real es el recorrido por grapas + el tramo final a la máquina.
            double largo;
            double max;
            if (grapas.isEmpty()) {
                // Example: outlet at (0,64,0) and machine at (3,64,4) gives 5.0, which is within
                // the limit of 6.
                largo = Math.sqrt(tomaPos.distSqr(pos));
                max = LARGO_MAX;
            } else {
                // Polyline from the outlet's center through every staple, plus the last leg from
                // the final staple to the machine's center.
                largo = largo(Vec3.atCenterOf(tomaPos), grapas)
                        + grapas.get(grapas.size() - 1).distanceTo(Vec3.atCenterOf(pos));
                max = RECORRIDO_MAX;
            }
            if (largo > max) {
                aviso(pl, String.format("Muy lejos: %.1f bloques (máx. %d). "
                        + "Pon un tomacorriente más cerca.", largo, (int) max), ChatFormatting.RED);
                return;
            }
            if (toma.yaEnchufada(pos)) {
                aviso(pl, "Esa máquina ya está enchufada ahí.", ChatFormatting.GRAY);
                return;
            }
            // A negative result means the stored socket could not be used; the message reports
            // that the outlet is full.
            if (toma.enchufar(pos, tag.getInt(TOMA_N), grapas) >= 0) {
                st.remove(DataComponents.CUSTOM_DATA);
                // In creative mode the cable is not consumed.
                if (!pl.getAbilities().instabuild) st.shrink(1);
                // The cached network around the outlet is invalidated so the new connection is
                // taken into account.
                EnergiaRedProcedure.invalidarCache(level, tomaPos);
                level.playSound(null, tomaPos, SoundEvents.TRIPWIRE_ATTACH, SoundSource.BLOCKS, 0.7F, 1.3F);
                aviso(pl, "Enchufada.", ChatFormatting.GREEN);
                LogrosHelper.otorgar(pl, "energia/enchufe");
            } else {
                aviso(pl, "El tomacorriente no tiene tomas libres.", ChatFormatting.RED);
            }
            return;
        }

        // Clic sobre algo que no es máquina: grapas.
        if (grapas.size() >= MAX_GRAPAS) {
            aviso(pl, "Máximo " + MAX_GRAPAS + " grapas. Ahora haz clic en la máquina.",
                    ChatFormatting.RED);
            return;
        }
        Direction cara = event.getHitVec().getDirection();
        // Moves the point 0.04 out along the clicked face so the staple sits just off the surface;
        // for example a hit at x = 5.0 on an east face becomes 5.04.
        Vec3 g = event.getHitVec().getLocation()
                .add(cara.getStepX() * 0.04, cara.getStepY() * 0.04, cara.getStepZ() * 0.04);
        Vec3 previa = grapas.isEmpty() ? Vec3.atCenterOf(tomaPos) : grapas.get(grapas.size() - 1);
        // Existing route plus the new segment; for example a route of 10 plus a 5-block segment
        // gives 15, which exceeds 14 and is rejected without storing the staple.
        if (largo(Vec3.atCenterOf(tomaPos), grapas) + previa.distanceTo(g) > RECORRIDO_MAX) {
            aviso(pl, "El cable no alcanza tan lejos (máx. " + (int) RECORRIDO_MAX + " bloques de recorrido).",
                    ChatFormatting.RED);
            return;
        }
        grapas.add(g);
        tag.put(GRAPAS, TomacorrienteBlockEntity.aTag(grapas));
        st.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        level.playSound(null, pos, SoundEvents.CHAIN_PLACE, SoundSource.BLOCKS, 0.5F, 1.6F);
        aviso(pl, "Grapa " + grapas.size() + " puesta. Sigue con más grapas o haz clic en la máquina.",
                ChatFormatting.AQUA);
    }

    /**
     * Sums the segment lengths from the start point through the points in order; an empty list
     * gives 0.
     */
    private static double largo(Vec3 desde, List<Vec3> puntos) {
        double s = 0;
        Vec3 p = desde;
        for (Vec3 q : puntos) {
            s += p.distanceTo(q);
            p = q;
        }
        return s;
    }

    private static void aviso(ServerPlayer pl, String t, ChatFormatting c) {
        // Passing true sends the message to the action bar instead of the chat.
        pl.displayClientMessage(Component.literal(t).withStyle(c), true);
    }
}
