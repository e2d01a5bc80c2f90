/*
 * Runs a multiblock nuclear reactor from its central controller block. execute is called per tick
 * on the server. It revalidates a 5-deep, 5-wide, 7-tall shell through tryFormStructure, which
 * also stores the cold-input, hot-output and energy-output port positions on the controller's
 * block entity. With fuel loaded, it sums per-slot output over six slots and scales it by the
 * control-rod percentage. It then adds heat, drains coolant to cool and forwards the same amount
 * as hot coolant, pushes energy into the output port, wears the rods, and triggers ambient
 * radiation and an advancement. Reaching 10,000 °C calls meltdown, and showOverlay only visualizes
 * the shell for a player.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.ReactorNuclearCentralBlock;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearCentralBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaCalienteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaFrioBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Procedimiento principal del reactor nuclear.
 */
public class ReactorNuclearProcedure {

    /**
     * For example, 1000 EU adds 50 °C.
     */
    private static final double CALOR_POR_EU           = 0.05;  // °C añadidos por cada EU generado
    private static final double ENFRIAMIENTO_POR_MB    = 1.0;   // °C restados por cada mB de refrigerante
    private static final double TEMP_FUSION            = 10_000.0;

    // ── Tick principal ────────────────────────────────────────────────────────

    public static void execute(LevelAccessor world, double x, double y, double z) {
        if (world.isClientSide()) return;
        // Block-entity access needs a Level, not just a LevelAccessor.
        if (!(world instanceof Level level)) return;

        BlockPos pos = BlockPos.containing(x, y, z);
        BlockEntity be = level.getBlockEntity(pos);
        if (!(be instanceof ReactorNuclearCentralBlockEntity mbe)) return;

        // Revalida la estructura cada 10 s o si aún no se ha formado
        if (!mbe.formado || level.getGameTime() % 200L == 0L) {
            BlockState state = level.getBlockState(pos);
            if (!tryFormStructure(level, pos, state, null)) {
                if (mbe.formado) {
                    mbe.formado = false;
                    mbe.activo  = false;
                    mbe.setChanged();
                    sendUpdate(level, pos);
                }
                return;
            }
        }

        // With zero from contarVarrillas, only the active flag is cleared (synced on change).
        // Temperature is left as is, with no heating or cooling.
        int fuelRods = mbe.contarVarrillas();
        if (fuelRods == 0) {
            if (mbe.activo) {
                mbe.activo = false;
                mbe.setChanged();
                sendUpdate(level, pos);
            }
            return;
        }

        // ── Generación de energía (con eficiencia de barra de control) ───────
        double factor = 1.0 - mbe.controlRod / 100.0;
        double potenciaBase = 0.0;
        for (int i = 0; i < 6; i++) {
            potenciaBase += mbe.euPorSlot(i);
        }
        double potencia = potenciaBase * factor;

        // Calor proporcional a la energía realmente generada
        mbe.temperatura += potencia * CALOR_POR_EU;

        // ── Enfriamiento: consume fluido del puerto_entrada_frio ──────────────
        if (mbe.portEntradaFrioPos != null) {
            BlockEntity portBE = level.getBlockEntity(mbe.portEntradaFrioPos);
            if (portBE instanceof ReactorNuclearEntradaFrioBlockEntity frioPort) {
                // Demand uses the unscaled potenciaBase, so base 400 asks for 20 mB whatever the
                // control rods are set to. With rods inserted, cooling can then exceed heating.
                // The int cast truncates, so base 30 gives 1.5, which becomes 1 mB.
                int mbNecesarios  = (int) (potenciaBase * CALOR_POR_EU / ENFRIAMIENTO_POR_MB);
                int disponible    = frioPort.tanque.getFluidAmount();
                // An empty tank gives no cooling, so heat keeps accumulating.
                int aConsumir     = Math.min(mbNecesarios, disponible);

                if (aConsumir > 0) {
                    frioPort.tanque.drain(aConsumir, IFluidHandler.FluidAction.EXECUTE);
                    // Cooling is proportional to what was actually drained, not to demand.
                    double enfriamiento = aConsumir * ENFRIAMIENTO_POR_MB;
                    mbe.temperatura -= enfriamiento;

                    // Envía el REFRIGERANTE_CALIENTE al puerto_salida_caliente
                    if (mbe.portSalidaCalientePos != null) {
                        BlockEntity cBE = level.getBlockEntity(mbe.portSalidaCalientePos);
                        if (cBE instanceof ReactorNuclearEntradaCalienteBlockEntity calientePort) {
                            // The hot-side port receives as many mB of hot coolant as were just
                            // drained.
                            calientePort.tanque.fill(
                                new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get(), aConsumir),
                                IFluidHandler.FluidAction.EXECUTE);
                            // Marking the port dirty and sending a flag-3 update keeps saved data
                            // and the client's tank display in step.
                            cBE.setChanged();
                            BlockState cState = level.getBlockState(mbe.portSalidaCalientePos);
                            level.sendBlockUpdated(mbe.portSalidaCalientePos, cState, cState, 3);
                        }
                    }
                    frioPort.setChanged();
                    // Notifica al cliente del nuevo nivel del tanque
                    BlockState frioState = level.getBlockState(mbe.portEntradaFrioPos);
                    level.sendBlockUpdated(mbe.portEntradaFrioPos, frioState, frioState, 3);
                }
            }
        }

        // ── Fusión del núcleo ─────────────────────────────────────────────────
        mbe.temperatura = Math.max(0, mbe.temperatura);
        // The check comes after cooling, so coolant drawn this tick counts. A meltdown skips
        // energy transfer and rod wear.
        if (mbe.temperatura >= TEMP_FUSION) {
            meltdown(level, pos, mbe);
            return;
        }

        // ── Transfiere energía al puerto_salida_energia ───────────────────────
        if (mbe.portSalidaEnergiaPos != null) {
            BlockEntity eBE = level.getBlockEntity(mbe.portSalidaEnergiaPos);
            if (eBE instanceof ReactorNuclearSalidaEnergiaBlockEntity salidaPort) {
                // The capacity is 200000. At energia 199900 with potencia 300, only 100 moves, and
                // the remaining 200 is not kept.
                double espacio  = 200000.0 - salidaPort.energia;
                double transferir = Math.min(potencia, espacio);
                if (transferir > 0) {
                    salidaPort.energia += transferir;
                    salidaPort.setChanged();
                    BlockState eState = level.getBlockState(mbe.portSalidaEnergiaPos);
                    level.sendBlockUpdated(mbe.portSalidaEnergiaPos, eState, eState, 3);
                }
            }
        }

        // ── Degradación de varrillas ──────────────────────────────────────────
        for (int i = 0; i < 6; i++) {
            ItemStack stack = mbe.getItem(i);
            // Wear depends only on euPorSlot, not on the control-rod factor, so rods wear even at
            // controlRod 100.
            if (mbe.euPorSlot(i) > 0) {
                // Each producing slot takes one damage per tick.
                int dmg = stack.getDamageValue() + 1;
                // A rod at max damage becomes the empty rod of its size. Anything other than a
                // quad or dual rod becomes the single empty rod.
                if (dmg >= stack.getMaxDamage()) {
                    ItemStack vacia;
                    if (stack.is(IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get())) {
                        vacia = new ItemStack(IndtustrialbuildModItems.QUAD_VARILLA_VACIA_URANIO.get());
                    } else if (stack.is(IndtustrialbuildModItems.DUAL_VARILLA_URANIO.get())) {
                        vacia = new ItemStack(IndtustrialbuildModItems.DUAL_VARILLA_VACIA_URANIO.get());
                    } else {
                        vacia = new ItemStack(IndtustrialbuildModItems.VARILLA_VACIA_URANIO.get());
                    }
                    mbe.setItem(i, vacia);
                } else {
                    // This mutates the stack held in the slot directly.
                    stack.setDamageValue(dmg);
                }
            }
        }

        // The active flag is set and synced on every productive tick.
        mbe.activo = true;
        mbe.setChanged();
        sendUpdate(level, pos);

        // Efectos de radiación ambiental (cada tick, pero internamente muestrea por intervalo)
        RadiacionAmbientalProcedure.tick(level, pos);

        // Logro del reactor (cada 5 s)
        if (level.getGameTime() % 100L == 0L) LogrosHelper.otorgarCerca(level, pos, "nuclear/reactor");
    }

    // ── Fusión del núcleo ─────────────────────────────────────────────────────

    private static void meltdown(Level level, BlockPos pos, ReactorNuclearCentralBlockEntity mbe) {
        // Stacks are zeroed before clearContent, so all six slots end up empty.
        for (int i = 0; i < 6; i++) {
            mbe.getItem(i).setCount(0);
        }
        mbe.clearContent();
        mbe.temperatura = 0;
        mbe.activo      = false;
        mbe.formado     = false;
        mbe.setChanged();
        sendUpdate(level, pos);
        // Power-3 explosion with no source entity. ExplosionInteraction.NONE leaves blocks intact
        // but still affects entities.
        level.explode(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                3.0f, Level.ExplosionInteraction.NONE);
    }

    // ── Validación de estructura ──────────────────────────────────────────────

    public static boolean tryFormStructure(Level level, BlockPos controllerPos,
                                            BlockState state, ServerPlayer player) {
        // Only the controller block has the FACING property read below.
        if (!(state.getBlock() instanceof ReactorNuclearCentralBlock)) return false;

        Direction facing    = state.getValue(ReactorNuclearCentralBlock.FACING);
        // The structure extends behind the controller's front face, away from where it faces.
        Direction inward    = facing.getOpposite();

        // Width runs horizontally and perpendicular to the depth axis.
        Direction widthDir  = inward.getAxis() == Direction.Axis.X
                ? Direction.SOUTH : Direction.EAST;

        BlockPos portEntradaFrio    = null;
        BlockPos portSalidaCaliente = null;
        BlockPos portSalidaEnergia  = null;
        boolean valid = true;

        // The label lets the first bad shell cell abort the whole scan.
        outer:
        for (int d = 0; d <= 4; d++) {
            for (int w = -2; w <= 2; w++) {
                for (int h = -3; h <= 3; h++) {
                    BlockPos scanPos = controllerPos
                            .relative(inward, d)
                            .relative(widthDir, w)
                            .above(h);

                    // A cell on any face of the 5×5×7 box is shell. The 3×3×5 interior is never
                    // inspected.
                    boolean isShell    = (d == 0 || d == 4 || w == -2 || w == 2 || h == -3 || h == 3);
                    boolean isInterior = !isShell;

                    // An unloaded shell cell fails validation, while an unloaded interior cell is
                    // ignored.
                    if (!level.isLoaded(scanPos)) {
                        if (isShell) { valid = false; break outer; }
                        continue;
                    }

                    Block block = level.getBlockState(scanPos).getBlock();

                    if (isShell) {
                        if (!isReactorBlock(block)) {
                            valid = false;
                            break outer;
                        }
                        // If a port type appears more than once, the last one scanned (order d, w,
                        // h) is kept.
                        if (block == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO.get())
                            portEntradaFrio = scanPos;
                        else if (block == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get())
                            portSalidaCaliente = scanPos;
                        else if (block == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA.get())
                            portSalidaEnergia = scanPos;
                    }
                }
            }
        }

        // Se necesitan los 3 puertos
        valid = valid && portEntradaFrio != null && portSalidaCaliente != null && portSalidaEnergia != null;

        if (valid) {
            BlockEntity be = level.getBlockEntity(controllerPos);
            if (be instanceof ReactorNuclearCentralBlockEntity mbe) {
                // Port positions are refreshed on every successful validation, but a client sync
                // is sent only on the transition to formed.
                boolean recienFormado = !mbe.formado;
                mbe.formado            = true;
                mbe.portEntradaFrioPos    = portEntradaFrio;
                mbe.portSalidaCalientePos = portSalidaCaliente;
                mbe.portSalidaEnergiaPos  = portSalidaEnergia;
                mbe.setChanged();
                if (recienFormado) sendUpdate(level, controllerPos);
            }
        }
        // Returns the structural result even if no controller block entity exists.
        return valid;
    }

    /**
     * Muestra partículas en cada bloque del perímetro y un resumen en el chat.
     */
    public static void showOverlay(Level level, BlockPos controllerPos, BlockState state, ServerPlayer player) {
        if (!(state.getBlock() instanceof ReactorNuclearCentralBlock)) return;

        Direction facing   = state.getValue(ReactorNuclearCentralBlock.FACING);
        Direction inward   = facing.getOpposite();
        Direction widthDir = inward.getAxis() == Direction.Axis.X ? Direction.SOUTH : Direction.EAST;

        // The cast requires a server-side level.
        ServerLevel serverLevel = (ServerLevel) level;

        for (int d = 0; d <= 4; d++) {
            for (int w = -2; w <= 2; w++) {
                for (int h = -3; h <= 3; h++) {
                    // The box geometry matches tryFormStructure and must stay in step with it.
                    // Cells are not load-checked here.
                    boolean isShell = (d == 0 || d == 4 || w == -2 || w == 2 || h == -3 || h == 3);
                    if (!isShell) continue;

                    BlockPos scanPos = controllerPos.relative(inward, d).relative(widthDir, w).above(h);
                    // Any reactor block counts as correct, so missing ports are not shown as
                    // smoke.
                    boolean correcto = isReactorBlock(level.getBlockState(scanPos).getBlock());

                    SimpleParticleType particle =
                        correcto ? ParticleTypes.HAPPY_VILLAGER : ParticleTypes.SMOKE;

                    // Sent only to this player, with force enabled for long range: three particles
                    // spread 0.3 blocks around each cell center.
                    serverLevel.sendParticles(player, particle, true,
                        scanPos.getX() + 0.5, scanPos.getY() + 0.5, scanPos.getZ() + 0.5,
                        3, 0.3, 0.3, 0.3, 0.0);
                }
            }
        }

        BlockEntity be = level.getBlockEntity(controllerPos);
        // The message reflects the stored formado flag, not the scan just shown. An all-green
        // shell missing a port, or not yet revalidated, still reports incomplete.
        if (be instanceof ReactorNuclearCentralBlockEntity mbe && mbe.formado) {
            player.sendSystemMessage(Component.literal(
                "§aReactor Nuclear formado! Temperatura: " + (int) mbe.temperatura + "°C"));
        } else {
            player.sendSystemMessage(Component.literal(
                "§cEstructura incompleta. Verde = correcto, Humo = falta bloque Reactor."));
        }
    }

    /**
     * Devuelve true si el bloque es cualquier bloque del reactor nuclear
     * (controlador, puertos o paredes de cristal reforzado).
     */
    private static boolean isReactorBlock(Block block) {
        // The controller counts as shell material, and it sits at d=0, w=0, h=0, which is itself a
        // shell cell.
        return block == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_CENTRAL.get()
            || block == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_FRIO.get()
            || block == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get()
            || block == IndtustrialbuildModBlocks.REACTOR_NUCLEAR_SALIDA_ENERGIA.get()
            || block == IndtustrialbuildModBlocks.CRISTAL_REFORZADO.get();
    }

    private static void sendUpdate(Level level, BlockPos pos) {
        // Passing the same state as old and new, with flag 3, pushes block-entity data to clients
        // without changing the block.
        BlockState bs = level.getBlockState(pos);
        level.sendBlockUpdated(pos, bs, bs, 3);
    }
}
