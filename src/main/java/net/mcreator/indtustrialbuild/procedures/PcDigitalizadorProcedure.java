package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.PcDigitalizadorBlock;
import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.util.BibliotecaUu;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * TICK DEL PC DIGITALIZADOR:
 *  - Consume energía idle cada tick si está encendido.
 *  - Si tiene energía, está en línea (LIT).
 *  - Si está escaneando: consume energía por tick y avanza progreso.
 *    Al alcanzar 100 consume una muestra del slot 0 y la agrega a la biblioteca.
 */
public final class PcDigitalizadorProcedure {

    private PcDigitalizadorProcedure() {}

    /**
     * Being online costs 2 energy per tick. Scanning needs 6 more per tick after that, so a
     * 100-step scan needs at least 800 energy in total.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, PcDigitalizadorBlockEntity be) {
        if (level.isClientSide()) return;

        boolean cambio = false;
        boolean antesEnLinea = be.enLinea;
        boolean antesEscaneando = be.escaneando;

        // Línea: encendido + tiene energía.
        if (be.encendido && be.energia >= 2.0) {
            be.energia -= 2.0;
            be.ticksSinEnergia = 0;
            be.enLinea = true;
        } else if (be.encendido) {
            // Encendido pero sin energía: mantiene línea ~1s (20 ticks) y luego se cae.
            be.ticksSinEnergia++;
            // During the 20-tick grace no idle energy is taken. A scan cannot advance during the
            // grace, since energia is below 2.
            if (be.ticksSinEnergia >= 20) be.enLinea = false;
        } else {
            be.enLinea = false;
            be.ticksSinEnergia = 0;
        }

        // Escaneo.
        if (be.escaneando) {
            ItemStack muestra = be.getItem(0);
            if (be.enLinea && !muestra.isEmpty() && PcDigitalizadorBlockEntity.esDigitalizable(muestra)) {
                if (be.energia >= 6.0) {
                    be.energia -= 6.0;
                    be.progresoEscaneo++;
                    if (be.progresoEscaneo >= 100) {
                        // Without a server the sample is neither consumed nor added, but the scan
                        // still ends.
                        MinecraftServer server = level.getServer();
                        if (server != null) {
                            // The id is read before shrink, because shrinking may leave the stack
                            // empty.
                            String id = TierValorTable.idDe(muestra);
                            muestra.shrink(1);
                            BibliotecaUu.get(server).agregar(id, server);
                            // LOGRO: PC digitalizo un item.
                            LogrosHelper.otorgarCerca(level, pos, "procesamiento/digitalizador");
                        }
                        be.escaneando = false;
                        be.progresoEscaneo = 0;
                        cambio = true;
                    }
                }
                // Si no hay energía para el escaneo, simplemente no avanza hasta tener.
            } else {
                // Item quitado o PC caído: aborta el escaneo.
                be.escaneando = false;
                be.progresoEscaneo = 0;
            }
        }

        // Sincroniza LIT con la línea.
        boolean lit = be.enLinea;
        // The block is only rewritten when LIT differs. The state is re-read so the update below
        // carries the new value.
        if (state.getValue(PcDigitalizadorBlock.LIT) != lit) {
            level.setBlock(pos, state.setValue(PcDigitalizadorBlock.LIT, lit), 3);
            state = level.getBlockState(pos);
        }

        // Syncs on any transition, every 4 progress steps, and every 20 game ticks regardless.
        if (cambio || antesEnLinea != be.enLinea || antesEscaneando != be.escaneando
                || (be.escaneando && be.progresoEscaneo % 4 == 0)
                || level.getGameTime() % 20L == 0L) {
            be.setChanged();
            level.sendBlockUpdated(pos, state, state, 3);
        }
    }

    /**
     * Inicia el escaneo si el PC está en línea y hay un ítem digitalizable y no ya escaneado.
     * Devuelve un mensaje de error o null si está OK.
     */
    public static String iniciarEscaneo(Level level, PcDigitalizadorBlockEntity be) {
        if (!be.enLinea) return "El PC no está en línea.";
        if (be.escaneando) return "Ya está escaneando.";
        ItemStack muestra = be.getItem(0);
        if (muestra.isEmpty()) return "Pon una muestra en el slot.";
        if (!PcDigitalizadorBlockEntity.esDigitalizable(muestra)) return "Ese ítem no se puede digitalizar.";

        MinecraftServer server = level.getServer();
        // The duplicate check is skipped when there is no server.
        if (server != null && BibliotecaUu.get(server).contiene(TierValorTable.idDe(muestra))) {
            return "Ya está en la biblioteca.";
        }
        be.escaneando = true;
        be.progresoEscaneo = 0;
        return null;
    }
}
