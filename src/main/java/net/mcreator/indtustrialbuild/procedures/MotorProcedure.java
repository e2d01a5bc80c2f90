/*
 * Runs one server tick of a multiblock engine whose central block needs four neighbouring port
 * blocks: control, fuel input, exhaust and energy output. execute first confirms or rebuilds the
 * structure with tryFormStructure, which records the four port positions on the central block
 * entity. It then looks up the three port block entities it needs, refills the tanks from
 * containers in the control block, and burns fuel into the output port's energy store. It also
 * tracks a temperature with an overheat latch and charges a battery in control slot 0. showOverlay
 * runs the same structure check on demand and reports to a player which parts are present and
 * which are missing.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorControlBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorEntradaCombustibleBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorSalidaEnergiaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class MotorProcedure {

    /**
     * Output at full efficiency; execute scales it by temperature, so a cold engine burns fuel but
     * produces little.
     */
    private static final double EU_POR_TICK = 400.0;

    // TANQUE: 2 mB/tick gasolina, 1 mB/tick diesel
    private static final int COMBUSTIBLE_GASOLINA_TICK = 2;
    private static final int COMBUSTIBLE_DIESEL_TICK   = 1;

    // CALOR: gasolina +0.0625°C/tick, diesel +0.03125°C/tick
    private static final double CALOR_GASOLINA_TICK = 1500.0 / 24000.0;
    private static final double CALOR_DIESEL_TICK   = 1500.0 / 48000.0;

    // ENFRIAMIENTO PASIVO: gasolina 0.1°C/tick, diesel 0.05°C/tick
    private static final double ENFRIAMIENTO_PASIVO_GASOLINA = 0.1;
    private static final double ENFRIAMIENTO_PASIVO_DIESEL   = 0.05;

    // ENFRIAMIENTO ACTIVO (refrigerante): 1 mB = gasolina 2°C / diesel 1°C
    private static final double ENFRIAMIENTO_POR_MB_GASOLINA = 2.0;
    private static final double ENFRIAMIENTO_POR_MB_DIESEL   = 1.0;

    /**
     * Coolant is drained in steps of this many mB, and each mB is worth ENFRIAMIENTO_POR_MB_*
     * degrees.
     */
    private static final int REFRIGERANTE_POR_TICK = 1;
    /**
     * The engine trips at TEMP_MAX and may only restart once it has cooled to TEMP_REANUDAR, so
     * after an overheat it always has to shed at least 250°C first.
     */
    private static final double TEMP_MAX    = 500.0;
    private static final double TEMP_IDEAL  = 150.0;
    private static final double TEMP_REANUDAR = 250.0;

    public static void execute(LevelAccessor world, double x, double y, double z) {
        if (world.isClientSide()) return;
        if (!(world instanceof Level level)) return;
        BlockPos pos = BlockPos.containing(x, y, z);

        BlockEntity be = level.getBlockEntity(pos);
        if (!(be instanceof MotorBlockEntity mbe)) return;

        // REINTENTAR FORMACION: cada tick si no esta formado, y cada 200 ticks para verificarla
        if (!mbe.formado || level.getGameTime() % 200 == 0) {
            // When the structure changes between formed and unformed, the block is saved and
            // clients are resynced; an unchanged result sends nothing here.
            boolean wasFormado = mbe.formado;
            boolean nowFormado = tryFormStructure(level, pos, mbe);
            if (wasFormado != nowFormado) {
                mbe.setChanged();
                sendUpdate(level, pos);
            }
        }

        // An unformed engine only turns its animation off and then stops. Its temperature stays
        // frozen until the structure is restored.
        if (!mbe.formado) {
            if (mbe.animando) {
                mbe.animando = false;
                mbe.setChanged();
                sendUpdate(level, pos);
            }
            return;
        }

        MotorControlBlockEntity controlBE = mbe.portControlPos != null
                && level.getBlockEntity(mbe.portControlPos) instanceof MotorControlBlockEntity c ? c : null;
        MotorEntradaCombustibleBlockEntity entradaBE = mbe.portEntradaCombustiblePos != null
                && level.getBlockEntity(mbe.portEntradaCombustiblePos) instanceof MotorEntradaCombustibleBlockEntity c ? c : null;
        MotorSalidaEnergiaBlockEntity salidaBE = mbe.portSalidaEnergiaPos != null
                && level.getBlockEntity(mbe.portSalidaEnergiaPos) instanceof MotorSalidaEnergiaBlockEntity c ? c : null;

        // If a recorded port position no longer holds the expected block entity, the tick ends
        // before any fuel, heat or energy change and before any client update.
        if (controlBE == null || entradaBE == null || salidaBE == null) return;

        // ============================================================
        // CARGA BALDES DE FLUIDO EN SLOTS 1 Y 2
        // ============================================================
        vaciarBaldeEnTanque(controlBE, 1, entradaBE.tanqueCombustible);
        vaciarBaldeEnTanque(controlBE, 2, entradaBE.tanqueRefrigerante);

        // DETERMINAR TIPO DE COMBUSTIBLE Y SUS CONSTANTES
        boolean esDiesel = entradaBE.tanqueCombustible.getFluid().getFluid()
                == IndtustrialbuildModFluids.DIESEL.get();
        // Any fluid other than diesel, including an empty tank, selects the gasoline constants.
        int   combustiblePorTick    = esDiesel ? COMBUSTIBLE_DIESEL_TICK   : COMBUSTIBLE_GASOLINA_TICK;
        double calorPorTick         = esDiesel ? CALOR_DIESEL_TICK         : CALOR_GASOLINA_TICK;
        double enfriamientoPasivo   = esDiesel ? ENFRIAMIENTO_PASIVO_DIESEL : ENFRIAMIENTO_PASIVO_GASOLINA;
        double enfriamientoPorMb    = esDiesel ? ENFRIAMIENTO_POR_MB_DIESEL : ENFRIAMIENTO_POR_MB_GASOLINA;

        // A tank holding less than one tick's worth, for example 1 mB of gasoline, counts as
        // empty, and that remainder is never burned.
        boolean tieneCombustible = entradaBE.tanqueCombustible.getFluidAmount() >= combustiblePorTick;

        // RESETEAR SOBRECALENTAMIENTO SOLO SI BAJÓ A 250°C
        if (mbe.sobrecalentado && mbe.temperatura <= TEMP_REANUDAR) {
            // The latch clears before puedeCorrer is computed, so an engine that cools to 250°C
            // can run again in this same tick.
            mbe.sobrecalentado = false;
        }

        boolean puedeCorrer = mbe.encendido && tieneCombustible && !mbe.sobrecalentado;

        if (puedeCorrer) {
            entradaBE.tanqueCombustible.drain(combustiblePorTick, IFluidHandler.FluidAction.EXECUTE);
            entradaBE.setChanged();

            // Efficiency rises linearly up to TEMP_IDEAL. For example, at 75°C it is 0.5 and
            // produces 200 EU per tick, and at 0°C it produces nothing.
            double eficiencia = Math.min(1.0, mbe.temperatura / TEMP_IDEAL);
            double producido = EU_POR_TICK * eficiencia;
            // The output port's store is capped at 60000. Once full, fuel is still drained and the
            // surplus is lost.
            salidaBE.energia = Math.min(60000, salidaBE.energia + producido);
            salidaBE.setChanged();

            // LOGRO: motor generando energia, cada 5 segundos
            if (producido > 0 && level.getGameTime() % 100L == 0) {
                LogrosHelper.otorgarCerca(level, pos, "energia/motor");
            }

            double calor = calorPorTick;
            // Coolant is used only from TEMP_IDEAL upward, and 1 mB outweighs the fuel's heat. For
            // gasoline the change is 0.0625 − 2 = −1.9375°C per tick, so the engine hovers around
            // 150°C while coolant lasts. Without coolant, gasoline climbs from 150°C to 500°C in
            // 5600 ticks.
            if (mbe.temperatura >= TEMP_IDEAL && entradaBE.tanqueRefrigerante.getFluidAmount() >= REFRIGERANTE_POR_TICK) {
                entradaBE.tanqueRefrigerante.drain(REFRIGERANTE_POR_TICK, IFluidHandler.FluidAction.EXECUTE);
                calor -= REFRIGERANTE_POR_TICK * enfriamientoPorMb;
            }
            mbe.temperatura += calor;

            // SI LLEGA A 500°C, SOBRECALENTAR Y APAGAR MOTOR
            if (mbe.temperatura >= TEMP_MAX) {
                // The trip happens after this tick's fuel and energy were already taken. Clearing
                // puedeCorrer here makes the animation stop on the same tick.
                mbe.sobrecalentado = true;
                puedeCorrer = false;
            }
        } else if (mbe.sobrecalentado) {
            // MODO ENFRIAMIENTO FORZOSO: ENFRIAMIENTO PASIVO MÁS REFRIGERANTE AUTOMÁTICO
            double enfriamiento = enfriamientoPasivo;
            // Forced cooling adds automatic coolant use on top of passive loss. With gasoline that
            // is 0.1 + 2 = 2.1°C per tick, so going from 500°C to 250°C takes about 119 ticks;
            // without coolant it takes 2500.
            if (entradaBE.tanqueRefrigerante.getFluidAmount() >= REFRIGERANTE_POR_TICK) {
                entradaBE.tanqueRefrigerante.drain(REFRIGERANTE_POR_TICK, IFluidHandler.FluidAction.EXECUTE);
                enfriamiento += REFRIGERANTE_POR_TICK * enfriamientoPorMb;
            }
            mbe.temperatura -= enfriamiento;
        } else {
            // ENFRIAMIENTO PASIVO NORMAL
            mbe.temperatura -= enfriamientoPasivo;
        }
        // Passive cooling would otherwise drive an idle engine below zero.
        mbe.temperatura = Math.max(0.0, mbe.temperatura);

        // animando is the flag that drives the exhaust particles below and the reset in the
        // unformed branch.
        if (mbe.animando != puedeCorrer) {
            mbe.animando = puedeCorrer;
        }

        // CARGA BATERIA EN SLOT 0 DE CONTROL
        ItemStack bateria = controlBE.getItem(0);
        // The battery is charged from the stored output, not from this tick's production, so it
        // keeps charging while the engine is off.
        if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()
                && salidaBE.energia > 0) {
            double cargaBat = BateriaREItem.getCarga(bateria);
            if (cargaBat < 10000) {
                // Each tick moves at most 100, limited by the stored energy and by the room left
                // below 10000. For example, a battery at 9950 with 500 stored takes 50.
                double cargar = Math.min(100, Math.min(salidaBE.energia, 10000 - cargaBat));
                BateriaREItem.setCarga(bateria, cargaBat + cargar);
                salidaBE.energia -= cargar;
                controlBE.setChanged();
                salidaBE.setChanged();
            }
        }

        // PARTICULAS DE ESCAPE LENTAS CUANDO CORRE
        if (mbe.animando && mbe.portEscapePos != null && level instanceof ServerLevel serverLevel) {
            // Two large smoke particles go up every 5 game ticks, one block above the exhaust
            // port.
            if (level.getGameTime() % 5 == 0) {
                serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                        mbe.portEscapePos.getX() + 0.5, mbe.portEscapePos.getY() + 1.0,
                        mbe.portEscapePos.getZ() + 0.5, 2, 0.1, 0.1, 0.1, 0.01);
            }
        }

        // All four blocks are saved and resent on every running tick, whether or not their values
        // changed.
        mbe.setChanged();
        sendUpdate(level, pos);
        controlBE.setChanged();
        sendUpdate(level, mbe.portControlPos);
        entradaBE.setChanged();
        sendUpdate(level, mbe.portEntradaCombustiblePos);
        salidaBE.setChanged();
        sendUpdate(level, mbe.portSalidaEnergiaPos);
    }

    /**
     * tryEmptyContainer moves up to 1000 mB from the slot's container into the tank and executes
     * the transfer. On success, the slot receives the returned container. On failure, the slot is
     * left unchanged.
     */
    private static void vaciarBaldeEnTanque(MotorControlBlockEntity controlBE, int slot,
            net.neoforged.neoforge.fluids.capability.templates.FluidTank tanque) {
        ItemStack balde = controlBE.getItem(slot);
        if (balde.isEmpty()) return;
        net.neoforged.neoforge.fluids.FluidActionResult result =
                net.neoforged.neoforge.fluids.FluidUtil.tryEmptyContainer(
                        balde, tanque, 1000, null, true);
        if (result.isSuccess()) {
            controlBE.setItem(slot, result.getResult());
        }
    }

    /**
     * Looks at the six face neighbours only. The result is written straight onto mbe, so the
     * caller must mark the block entity changed and sync it.
     */
    public static boolean tryFormStructure(Level level, BlockPos centralPos, MotorBlockEntity mbe) {
        BlockPos portControl = null;
        BlockPos portEntradaCombustible = null;
        BlockPos portEscape = null;
        BlockPos portSalidaEnergia = null;

        // If two neighbours are the same port type, the one later in Direction.values() order is
        // the one recorded.
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = centralPos.relative(dir);
            net.minecraft.world.level.block.Block block = level.getBlockState(neighborPos).getBlock();

            if (block == IndtustrialbuildModBlocks.MOTOR_CONTROL.get()) {
                portControl = neighborPos;
            } else if (block == IndtustrialbuildModBlocks.MOTOR_ENTRADA_COMBUSTIBLE.get()) {
                portEntradaCombustible = neighborPos;
            } else if (block == IndtustrialbuildModBlocks.MOTOR_ESCAPE.get()) {
                portEscape = neighborPos;
            } else if (block == IndtustrialbuildModBlocks.MOTOR_SALIDA_ENERGIA.get()) {
                portSalidaEnergia = neighborPos;
            }
        }

        boolean valid = portControl != null && portEntradaCombustible != null
                && portEscape != null && portSalidaEnergia != null;

        // The result is all or nothing: one missing port type clears all four recorded positions.
        mbe.formado = valid;
        mbe.portControlPos = valid ? portControl : null;
        mbe.portEntradaCombustiblePos = valid ? portEntradaCombustible : null;
        mbe.portEscapePos = valid ? portEscape : null;
        mbe.portSalidaEnergiaPos = valid ? portSalidaEnergia : null;

        return valid;
    }

    /**
     * Re-forms the structure, highlights to this player each neighbouring motor part, and sends
     * the player a chat line with either success or the comma-separated list of missing part
     * names.
     */
    public static void showOverlay(Level level, BlockPos centralPos, ServerPlayer player) {
        BlockEntity be = level.getBlockEntity(centralPos);
        if (!(be instanceof MotorBlockEntity mbe)) return;

        boolean formado = tryFormStructure(level, centralPos, mbe);
        mbe.setChanged();
        sendUpdate(level, centralPos);

        // The cast requires a server level; on any other Level it throws.
        ServerLevel serverLevel = (ServerLevel) level;
        String[]     nombres  = {"Motor Control", "Motor Entrada De Combustible", "Motor Escape", "Motor Salida De Energia"};
        net.minecraft.world.level.block.Block[] bloques = {
                IndtustrialbuildModBlocks.MOTOR_CONTROL.get(),
                IndtustrialbuildModBlocks.MOTOR_ENTRADA_COMBUSTIBLE.get(),
                IndtustrialbuildModBlocks.MOTOR_ESCAPE.get(),
                IndtustrialbuildModBlocks.MOTOR_SALIDA_ENERGIA.get()
        };
        // Indexes in nombres, bloques and encontrados must stay aligned, because a missing part's
        // name is found by the position of its null entry.
        BlockPos[] encontrados = {mbe.portControlPos, mbe.portEntradaCombustiblePos, mbe.portEscapePos, mbe.portSalidaEnergiaPos};

        StringBuilder faltantes = new StringBuilder();
        for (Direction dir : Direction.values()) {
            BlockPos neighborPos = centralPos.relative(dir);
            net.minecraft.world.level.block.Block block = level.getBlockState(neighborPos).getBlock();
            boolean esPiezaDelMotor = false;
            // tryFormStructure clears every port position when one is missing, so the parts
            // present are taken from this scan of the neighbours.
            for (int i = 0; i < bloques.length; i++) {
                if (block == bloques[i]) { esPiezaDelMotor = true; encontrados[i] = neighborPos; break; }
            }
            if (esPiezaDelMotor) {
                // The particles are sent only to this player and are passed true for the method's
                // boolean flag.
                serverLevel.sendParticles(player, ParticleTypes.HAPPY_VILLAGER, true,
                        neighborPos.getX() + 0.5, neighborPos.getY() + 0.5, neighborPos.getZ() + 0.5,
                        3, 0.3, 0.3, 0.3, 0.0);
            }
        }

        // For example, with only control and exhaust present, the list reads "Motor Entrada De
        // Combustible, Motor Salida De Energia".
        for (int i = 0; i < bloques.length; i++) {
            if (encontrados[i] == null) {
                faltantes.append(faltantes.isEmpty() ? "" : ", ").append(nombres[i]);
            }
        }

        if (formado) {
            player.sendSystemMessage(Component.literal("§aMotor formado! Las 5 piezas estan conectadas."));
        } else {
            player.sendSystemMessage(Component.literal("§cEstructura incompleta. Falta: " + faltantes));
        }
    }

    /**
     * A null position is skipped, because the port fields are null while unformed. Flag 3 has the
     * same value as Block.UPDATE_ALL, and old and new state are equal, so the call only pushes
     * block entity data to clients.
     */
    private static void sendUpdate(Level level, BlockPos pos) {
        if (pos == null) return;
        BlockState bs = level.getBlockState(pos);
        level.sendBlockUpdated(pos, bs, bs, 3);
    }
}
