/*
 * Tells NeoForge, during capability registration, which fluid handler each machine block entity
 * offers to pipes and other blocks. Each provider lambda checks the block entity's class and
 * returns one of its tanks or a wrapper around two of them, and null means the capability is
 * absent. combinedHandler joins a fill-only input tank and a drain-only output tank.
 * dualFillHandler routes fills to one of two tanks and refuses every drain. The refinery casing
 * and chimney blocks have no tank of their own: they walk the connected structure to the
 * controller and hand out its handler.
 */
package net.mcreator.indtustrialbuild.init;

import java.util.ArrayDeque;
import java.util.HashSet;

import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ControladorRefineriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DestiladorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DestiladorSolarBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.DinamoVaporBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.EnriquecedorIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.FabricadorUuMateriaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LavadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LavadoraMineralesBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.MotorEntradaCombustibleBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaCalienteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ReactorNuclearEntradaFrioBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoEntradaAguaNormalBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoSalidaRefrigeranteBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.IBlockCapabilityProvider;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

// Registers the fluid-handler capabilities of the machines' block entities
// and of the refinery structure blocks.
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class MachineFluidCapabilityRegistrar {

    /**
     * Each provider runs again on every lookup, so combinedHandler and dualFillHandler build a new
     * wrapper each time, while tank-returning providers hand out the live tank itself.
     */
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Oil pump
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.BOMBA_PETROLEO.get(),
                (be, side) -> be instanceof BombaPetroleoBlockEntity p ? p.getFluidHandler() : null);

        // Bottling machine: input tank + output tank
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.MAQUINA_ENLATADORA.get(),
                (be, side) -> be instanceof MaquinaEnlatadoraBlockEntity m
                        ? combinedHandler(m.getTanqueEntrada(), m.getTanqueSalida()) : null);

        // Solar still: water tank + distilled-output tank
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.DESTILADOR_SOLAR.get(),
                (be, side) -> be instanceof DestiladorSolarBlockEntity d
                        ? combinedHandler(d.getTanqueAgua(), d.getTanqueDestilada()) : null);

        // Refinery controller
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.CONTROLADOR_REFINERIA.get(),
                (be, side) -> be instanceof ControladorRefineriaBlockEntity r ? r.getFluidHandler() : null);

        // Industrial washer: only the water tank, exposed on the bottom face (or with no side given).
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.LAVADORA_INDUSTRIAL.get(),
                (be, side) -> {
                    // An unexpected class yields null rather than an exception, so the capability
                    // simply reads as absent.
                    if (!(be instanceof LavadoraIndustrialBlockEntity l)) return null;
                    // A query from UP or any side face gets null, while DOWN or a null side gets
                    // the tank, so pipes must attach from below.
                    if (side != null && side != Direction.DOWN) return null;
                    // Only the water tank is exposed, so the washer's other contents cannot be
                    // reached through this capability.
                    return l.tanqueAgua;
                });

        // Industrial still: water tank + distilled-output tank
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.DESTILADOR_INDUSTRIAL.get(),
                (be, side) -> be instanceof DestiladorIndustrialBlockEntity d
                        ? combinedHandler(d.getTanqueAgua(), d.getTanqueDestilada()) : null);

        // Enricher: distilled-water input tank + coolant output tank
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.ENRIQUECEDOR_INDUSTRIAL.get(),
                (be, side) -> be instanceof EnriquecedorIndustrialBlockEntity e
                        ? combinedHandler(e.getTanqueDestilada(), e.getTanqueRefrigerante()) : null);

        // CNC: exposes its UU matter tank
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.CNC.get(),
                (be, side) -> be instanceof CncBlockEntity c ? c.getTanqueUuMateria() : null);

        // Custom block entities provide their own external fluid handler.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildCustomBlockEntities.FABRICADOR_UU_MATERIA.get(),
                (FabricadorUuMateriaBlockEntity be, Direction side) -> be.getFluidHandlerExterno());
        // The typed lambda parameters need no instanceof check because this registration binds the
        // provider to that one block entity type.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildCustomBlockEntities.LAVADORA_MINERALES.get(),
                (LavadoraMineralesBlockEntity be, Direction side) -> be.getFluidHandlerExterno());

        // Nuclear power plant parts: each exposes its own internal tank.
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_ENTRADA_FRIO.get(),
                (be, side) -> be instanceof ReactorNuclearEntradaFrioBlockEntity p ? p.tanque : null);
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.REACTOR_NUCLEAR_ENTRADA_CALIENTE.get(),
                (be, side) -> be instanceof ReactorNuclearEntradaCalienteBlockEntity p ? p.tanque : null);
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get(),
                (be, side) -> be instanceof TorreEnfriamientoEntradaAguaNormalBlockEntity p ? p.tanque : null);
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get(),
                (be, side) -> be instanceof TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity p ? p.tanque : null);
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get(),
                (be, side) -> be instanceof TorreEnfriamientoSalidaRefrigeranteBlockEntity p ? p.tanque : null);

        // Combustion engine: fuel and coolant tanks, both fill-only
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.MOTOR_ENTRADA_COMBUSTIBLE.get(),
                (be, side) -> be instanceof MotorEntradaCombustibleBlockEntity m
                        ? dualFillHandler(m.tanqueCombustible, m.tanqueRefrigerante) : null);

        // Steam dynamo: water tank
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, IndtustrialbuildModBlockEntities.DINAMO_VAPOR.get(),
                (be, side) -> be instanceof DinamoVaporBlockEntity d ? d.tanqueAgua : null);

        // Refinery blocks (casing/chimneys): expose the shared controller tank.
        IBlockCapabilityProvider<IFluidHandler, Direction> refineriaFluid =
                (level, pos, state, be, side) -> findControllerFluid(level, pos);
        // This is a block provider rather than a block-entity provider, so it works on casing and
        // chimney blocks with no block entity. It ignores the state, block entity and side and
        // always delegates to the controller search.
        event.registerBlock(Capabilities.FluidHandler.BLOCK, refineriaFluid,
                IndtustrialbuildModBlocks.CARCASA_REFINERIA.get(),
                IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get());
    }

    // BFS from a refinery casing/chimney block to the ControladorRefineria machine, returning
    // its fluid handler (or null if none is found within the search bound).
    private static IFluidHandler findControllerFluid(Level level, BlockPos start) {
        // Both blocks are read once so the loop compares against plain references.
        Block carcasa = IndtustrialbuildModBlocks.CARCASA_REFINERIA.get();
        Block chimenea = IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        HashSet<BlockPos> visited = new HashSet<>();
        queue.add(start);
        // Marking the start as visited keeps a neighbour's backward step from queueing it again.
        visited.add(start);
        while (!queue.isEmpty()) {
            BlockPos cur = queue.poll();
            // Search steps use all six faces, so diagonal contact does not connect blocks.
            for (Direction dir : Direction.values()) {
                BlockPos adj = cur.relative(dir);
                // Set.add returns false for a position already seen, which stops loops in the
                // structure from being walked twice.
                if (visited.add(adj)) {
                    // The controller check comes before the block-type check, so a controller next
                    // to any walked casing or chimney is found even though it would not be queued.
                    if (level.getBlockEntity(adj) instanceof ControladorRefineriaBlockEntity ctrl)
                        return ctrl.getFluidHandler();
                    Block b = level.getBlockState(adj).getBlock();
                    // Other blocks, such as air or pipes, stay marked as visited but are never
                    // expanded, so the search stays inside the refinery's casing and chimney
                    // blocks.
                    if (b == carcasa || b == chimenea) queue.add(adj);
                }
            }
            // The bound counts every probed position, not only structure blocks. Example: a lone
            // casing dequeued first leaves visited at 7, its start plus six neighbours. The check
            // runs only after a whole position's neighbours, so the set can pass 80 by a few
            // before the loop stops.
            if (visited.size() > 80) break; // safety bound
        }
        // Null here means the casing or chimney exposes no fluid capability until a controller is
        // reachable.
        return null;
    }

    // Exposes two tanks as a pure-input dual handler: fills go to tank A if it accepts the
    // fluid, otherwise to tank B; draining is disabled entirely.
    private static IFluidHandler dualFillHandler(FluidTank tankA, FluidTank tankB) {
        // Index 0 maps to tank A and every other index, even one out of range, maps to tank B.
        return new IFluidHandler() {
            @Override public int getTanks() { return 2; }
            @Override public FluidStack getFluidInTank(int tank) { return tank == 0 ? tankA.getFluidInTank(0) : tankB.getFluidInTank(0); }
            @Override public int getTankCapacity(int tank) { return tank == 0 ? tankA.getTankCapacity(0) : tankB.getTankCapacity(0); }
            @Override public boolean isFluidValid(int tank, FluidStack stack) {
                return tank == 0 ? tankA.isFluidValid(stack) : tankB.isFluidValid(stack);
            }
            // Routing depends only on the tank's validator and not on free space. Example: if A
            // accepts the fluid but is full, A returns 0 and B is never tried.
            @Override public int fill(FluidStack resource, FluidAction action) {
                if (tankA.isFluidValid(resource)) return tankA.fill(resource, action);
                if (tankB.isFluidValid(resource)) return tankB.fill(resource, action);
                return 0;
            }
            // Both drain methods return EMPTY, so nothing outside can extract fuel or coolant.
            @Override public FluidStack drain(FluidStack resource, FluidAction action) { return FluidStack.EMPTY; }
            @Override public FluidStack drain(int maxDrain, FluidAction action) { return FluidStack.EMPTY; }
        };
    }

    // Exposes an input tank (fillable) and an output tank (drainable) as one handler.
    private static IFluidHandler combinedHandler(FluidTank inputTank, FluidTank outputTank) {
        // Index 0 is the input tank and every other index is the output tank.
        return new IFluidHandler() {
            @Override public int getTanks() { return 2; }
            @Override public FluidStack getFluidInTank(int tank) { return tank == 0 ? inputTank.getFluidInTank(0) : outputTank.getFluidInTank(0); }
            @Override public int getTankCapacity(int tank) { return tank == 0 ? inputTank.getTankCapacity(0) : outputTank.getTankCapacity(0); }
            // Only slot 0 reports valid fluids, so callers that check validity before filling
            // never target the output tank.
            @Override public boolean isFluidValid(int tank, FluidStack stack) { return tank == 0 && inputTank.isFluidValid(stack); }
            // The tank index is not a parameter, so every fill goes to the input tank.
            @Override public int fill(FluidStack resource, FluidAction action) { return inputTank.fill(resource, action); }
            @Override public FluidStack drain(FluidStack resource, FluidAction action) { return outputTank.drain(resource, action); }
            // Drains only ever touch the output tank. Example: with water in the input and
            // distilled water in the output, drain(1000, EXECUTE) returns distilled water only.
            @Override public FluidStack drain(int maxDrain, FluidAction action) { return outputTank.drain(maxDrain, action); }
        };
    }
}
