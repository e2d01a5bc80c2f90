/*
 * Runs a pump that spends EU each tick and, every few ticks, moves one source block of oil or
 * water from below into an 8000 mB tank. It then pushes up to 1000 mB to the first neighbouring
 * fluid handler that accepts it. serverTick goes in this order: push out, check energy and tank
 * room, charge energy, count ticks, search for a source, simulate the fill, remove the source (oil
 * only), then commit the fill. motivo records why the pump is idle, and syncCliente keeps the
 * block's lit state matching bombeando before sending an update. Outside handlers get a drain-only
 * view of the tank, and energy comes in through setEnergia.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.block.BombaPetroleoBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;

public class BombaPetroleoBlockEntity
    extends
        BlockEntity
    implements
        IGafasInfoProvider
{
    public static final int TANQUE_MAX = 8000; // mB tras 8 baldes
    public static final int MB_POR_BLOQUE = 1000; // 1 balde = 1 bloque
    public static final int POTENCIA_MAX = 10;
    public static final double ENERGIA_MAX = 4_000.0;

    /**
     * The cost grows linearly with power: power 3 costs 36 EU/t and power 10 costs 120 EU/t.
     */
    public static double euPorTick(int potencia)
    {
        return 12.0 * potencia;
    }

    /**
     * Higher power pumps faster but never more often than every 4 ticks. Power 3 gives
     * round(13.33) = 13 ticks, power 1 gives 40, and power 10 gives 4.
     */
    public static int ticksPorBalde(int potencia) { return Math.max(4, Math.round(40f / potencia)); }

    /* Energia local (EU). */
    public double energia = 0.0;
    /**
     * Set back to zero at the start of every server tick.
     */
    public int voltajeRecibido = 0;

    /* Profundidad de la tuberia bajo el bloque. */
    public int profundidadTuberia = 0;
    /**
     * Drives the ENCENDIDO block property through syncCliente.
     */
    public boolean bombeando = false;
    /**
     * A copy of the tank amount, kept for saving, syncing and display, because the tank itself is
     * not in the update tag.
     */
    public int mbEnTanque = 0;
    public int modo = 0; // 0 = petroleo, 1 agua
    public int potencia = 3; // 1..POTENCIA_MAX, configurable
    /** @see #MOTIVOS */
    public int motivo = 0;
    /**
     * motivo 0 to 3 indexes this array; the display clamps the index before reading it.
     */
    public static final String[] MOTIVOS =
        {
            "Bombeando",
            "Sin energía",
            "Tanque lleno (sin salida)",
            "Sin fluido debajo"
        };
    /**
     * Not saved, so a reload restarts the count toward the next bucket.
     */
    private int ticksDesdeUltimaBomba = 0;
    private final FluidTank tanque = new FluidTank(TANQUE_MAX)
    {
        @Override
        protected void onContentsChanged()
        {
            setChanged();

            if (level != null && !level.isClientSide())
            {
                // The copy is only updated on the server; clients get it through the update tag.
                mbEnTanque = getFluidAmount();
                syncCliente();
            }
        }
    };

    public BombaPetroleoBlockEntity(BlockPos pos, BlockState state)
    {
        super(
            IndtustrialbuildModBlockEntities.BOMBA_PETROLEO.get(),
            pos,
            state);
    }

    public FluidTank getTanque()
    {
        return tanque;
    }

    // ===================== TICK =====================

    public void serverTick(Level level, BlockPos pos, BlockState state)
    {
        if (level.isClientSide())
            return;

        // Reinicia el voltaje recibido en este tick.
        voltajeRecibido = 0;
        // Siempre vaciar el tanque hacia vecinos adyacentes.
        transferirAAdyacentes(level, pos);

        // --- Ruta rápida: solo comprueba energía y tanque, sin buscar fluido. ---
        double eu = euPorTick(potencia);
        // A power shortage wins over a full tank. Otherwise, code 2 applies once the tank holds
        // more than 7000 mB, for example 7500, because a full 1000 mB bucket would no longer fit.
        int m = energia < eu ? 1 : tanque.getFluidAmount() > TANQUE_MAX - MB_POR_BLOQUE ? 2 : 0;

        // While stopped, no energy is spent and the bucket counter keeps its value.
        if (m != 0)
        {
            // Sincroniza solo si el estado cambia.
            if (bombeando || motivo != m)
            {
                bombeando = false;
                motivo = m;
                syncCliente();
            }
            return;
        }

        // Energy is charged on every running tick, not only on bucket ticks. At power 3 one bucket
        // costs 36 × 13 = 468 EU.
        energia -= eu;
        ticksDesdeUltimaBomba++;

        if (ticksDesdeUltimaBomba < ticksPorBalde(potencia))
            return; // todavía no toca bombear, sin búsqueda

        ticksDesdeUltimaBomba = 0;

        // Tanque lleno: intenta vaciarlo y no bombea.
        if (tanque.getFluidAmount() >= TANQUE_MAX)
        {
            transferirAAdyacentes(level, pos);
            bombeando = false;
            syncCliente();
            return;
        }

        // --- Solo ahora buscamos fluido: primero en radio 4 y, si no hay nada,
        // en radio 12. ---
        BlockPos posObjetivo = buscarFluido(level, pos);

        if (posObjetivo == null)
        {
            bombeando = false;
            motivo = 3; // sin fluido debajo
            syncCliente();
            return;
        }

        // The fluid that is checked and pumped follows modo, the same way esFluidoObjetivo does.
        FlowingFluid fluidoBombeado = modo == 0 ? IndtustrialbuildModFluids.PETROLEO_CRUDO.get() : Fluids.WATER;

        // The tank must take the whole block (it may still hold the other fluid) before a source
        // is touched; otherwise the pump stops as if full.
        if (tanque.fill(new FluidStack(fluidoBombeado, MB_POR_BLOQUE), IFluidHandler.FluidAction.SIMULATE) < MB_POR_BLOQUE)
        {
            bombeando = false;
            motivo = 2;
            syncCliente();
            return;
        }

        // En modo petróleo la fuente se elimina; el agua no se consume.
        if (modo == 0)
        {
            boolean removido = level.setBlock(posObjetivo, Blocks.AIR.defaultBlockState(), 3);
            // If the source could not be removed, nothing is added and motivo stays as it was.
            if (!removido)
            {
                bombeando = false;
                syncCliente();
                return;
            }
        }

        // Example: pump at Y 70 and source at Y 58 gives 12, so the next search starts at depth
        // 10.
        profundidadTuberia = pos.getY() - posObjetivo.getY();

        // There is always room here: the simulated fill above took the whole block.
        tanque.fill(new FluidStack(fluidoBombeado, MB_POR_BLOQUE),
            IFluidHandler.FluidAction.EXECUTE);

        bombeando = true;
        motivo = 0;
        transferirAAdyacentes(level, pos);

        // Encender el modelo solo cuando la bomba de verdad esta activa.
        BlockState newState = state.setValue(BombaPetroleoBlock.ENCENDIDO, true);

        // The state is written only when the model is off, which avoids a block update that
        // changes nothing.
        if (!state.getValue(BombaPetroleoBlock.ENCENDIDO))
            level.setBlock(pos, newState, 3);

        syncCliente();
        setChanged();
    }

    /**
     * Busca una fuente del fluido objetivo bajo la bomba, empezando cerca de la
     * última profundidad y bajando como máximo 256 bloques. Devuelve la primera
     * fuente encontrada, primero en radio 4 y después en radio 12.
     */
    private BlockPos buscarFluido(Level level, BlockPos pos)
    {
        // The search reaches down to at most one block below the world floor, with 256 as an upper
        // limit. For example, at Y 64 with a floor of -64 that is 129. Out-of-world positions are
        // filtered in buscarEnRango.
        int maxProfundidad = Math.min(pos.getY() - level.getMinBuildHeight() + 1, 256);
        // Pozo preferido (≤4).
        int inicio = Math.max(1, profundidadTuberia - 2);
        BlockPos r = buscarEnRango(level, pos, inicio, maxProfundidad, 4);
        if (r != null) return r;
        // Rango amplio (≤12).
        return buscarEnRango(level, pos, inicio, maxProfundidad, 12);
    }

    /**
     * Layers are scanned from shallow to deep and each layer is fully scanned before the next, so
     * the first hit is always at the shallowest depth. Radius 4 checks 81 columns per layer and
     * radius 12 checks 625, and the wide pass also rescans the inner area.
     */
    private BlockPos buscarEnRango(Level level, BlockPos pos, int dInicio, int dMax, int radio)
    {
        for (int d = dInicio; d <= dMax; d++)
        {
            int targetY = pos.getY() - d;

            for (int dx = -radio; dx <= radio; dx++)
            {
                for (int dz = -radio; dz <= radio; dz++)
                {
                    BlockPos c = new BlockPos(pos.getX() + dx, targetY, pos.getZ() + dz);
                    // Solo posiciones dentro del mundo y en chunks cargados.
                    if (level.isInWorldBounds(c) && level.isLoaded(c)
                        && esFluidoObjetivo(level, c))
                        return c;
                }
            }
        }

        return null;
    }

    private boolean esFluidoObjetivo(Level level, BlockPos pos)
    {
        FluidState fs = level.getBlockState(pos).getFluidState();

        // Flowing fluid never counts; only source blocks can be pumped.
        if (!fs.isSource()) return false;

        return modo == 0
            ? fs.getType() == IndtustrialbuildModFluids.PETROLEO_CRUDO.get()
            : fs.getType() == Fluids.WATER;
    }

    private void transferirAAdyacentes(Level level, BlockPos pos)
    {
        if (tanque.isEmpty()) return;

        // At most one bucket leaves per call, and less if the tank holds less.
        int toMove =
            Math.min(MB_POR_BLOQUE, tanque.getFluidAmount());

        FluidStack probe =
            tanque.drain(toMove, IFluidHandler.FluidAction.SIMULATE);

        if (probe.isEmpty()) return;

        // Neighbours are tried in Direction.values() order. The first one that accepts anything
        // gets the fluid, even if it takes only part of the bucket.
        for (Direction dir : Direction.values())
        {
            BlockPos neighborPos = pos.relative(dir);

            IFluidHandler neighbor =
                level.getCapability(
                    Capabilities.FluidHandler.BLOCK,
                    neighborPos,
                    dir.getOpposite());

            if (neighbor == null) continue;

            int filled =
                neighbor.fill(probe, IFluidHandler.FluidAction.SIMULATE);

            if (filled <= 0) continue;

            // The tank is drained by exactly what the neighbour said it could take, and only that
            // drained stack is given to the neighbour, so the two amounts match.
            FluidStack actual =
                tanque.drain(
                    filled,
                    IFluidHandler.FluidAction.EXECUTE);

            if (!actual.isEmpty())
            {
                neighbor.fill(
                    actual,
                    IFluidHandler.FluidAction.EXECUTE);

                setChanged();
            }

            return; // solo un vecino por llamada
        }
    }

    // ===================== FLUID HANDLER =====================

    public IFluidHandler getFluidHandler()
    {
        // Each call builds a new view. fill always returns 0 and isFluidValid always returns
        // false, so outside code can only drain. Drains reach the tank directly and so trigger
        // onContentsChanged.
        return new IFluidHandler()
        {
            @Override
            public int getTanks()
            {
                return 1;
            }

            @Override
            public FluidStack getFluidInTank(int i)
            {
                return tanque.getFluidInTank(i);
            }

            @Override
            public int getTankCapacity(int i)
            {
                return tanque.getTankCapacity(i);
            }

            @Override
            public boolean isFluidValid(int i, FluidStack s)
            {
                return false;
            }

            @Override
            public int fill(
                FluidStack resource,
                IFluidHandler.FluidAction action)
            {
                return 0;
            }

            @Override
            public FluidStack drain(
                FluidStack resource,
                IFluidHandler.FluidAction action)
            {
                return tanque.drain(resource, action);
            }

            @Override
            public FluidStack drain(
                int maxDrain,
                IFluidHandler.FluidAction action)
            {
                return tanque.drain(maxDrain, action);
            }
        };
    }

    // ===================== NBT =====================

    @Override
    public void loadAdditional(
        CompoundTag tag,
        HolderLookup.Provider provider)
    {
        super.loadAdditional(tag, provider);
        // Loaded energy is capped at 4000, and power is clamped to 1 to 10, with 3 used when the
        // key is missing. For example, a stored 15 becomes 10 and a stored 0 becomes 1.
        energia = Math.min(tag.getDouble("energia"), ENERGIA_MAX);
        profundidadTuberia = tag.getInt("profundidad");
        bombeando = tag.getBoolean("bombeando");
        mbEnTanque = tag.getInt("mbTanque");
        modo = tag.getInt("modo");
        motivo = tag.getInt("motivo");
        potencia = tag.contains("potencia") ? Math.max(1, Math.min(POTENCIA_MAX, tag.getInt("potencia"))) : 3;
        tanque.readFromNBT(provider, tag.getCompound("tanque"));
    }

    @Override
    public void saveAdditional(
        CompoundTag tag,
        HolderLookup.Provider provider)
    {
        super.saveAdditional(tag, provider);
        tag.putDouble("energia", energia);

        tag.putInt("profundidad", profundidadTuberia);
        tag.putBoolean("bombeando", bombeando);
        tag.putInt("mbTanque", mbEnTanque);
        tag.putInt("modo", modo);
        tag.putInt("potencia", potencia);
        tag.putInt("motivo", motivo);
        tag.put(
            "tanque",
            tanque.writeToNBT(
                provider,
                new CompoundTag()));
    }

    // ===================== SYNC =====================

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(
        HolderLookup.Provider provider)
    {
        // The tank's fluid is not included; the client only sees the mbEnTanque copy.
        CompoundTag tag = new CompoundTag();
        tag.putDouble("energia", energia);
        tag.putInt("profundidad", profundidadTuberia);
        tag.putBoolean("bombeando", bombeando);
        tag.putInt("mbTanque", mbEnTanque);
        tag.putInt("modo", modo);
        tag.putInt("potencia", potencia);
        tag.putInt("motivo", motivo);
        return tag;
    }

    @Override
    public void onDataPacket(
        Connection conn,
        ClientboundBlockEntityDataPacket pkt,
        HolderLookup.Provider provider)
    {
        CompoundTag tag = pkt.getTag();

        if (tag == null) return;

        energia = tag.getDouble("energia");

        profundidadTuberia = tag.getInt("profundidad");
        bombeando = tag.getBoolean("bombeando");
        mbEnTanque = tag.getInt("mbTanque");
        modo = tag.getInt("modo");
        // Power is only floored at 1 here, not capped at the maximum as it is on load.
        potencia = Math.max(1, tag.getInt("potencia"));
        motivo = tag.getInt("motivo");
    }

    public void syncCliente()
    {
        if (level == null || level.isClientSide()) return;

        BlockState bs = level.getBlockState(worldPosition);
        // The lit model follows bombeando, so it goes off when pumping stops.
        if (bs.hasProperty(BombaPetroleoBlock.ENCENDIDO) && bs.getValue(BombaPetroleoBlock.ENCENDIDO) != bombeando)
            level.setBlock(worldPosition, bs = bs.setValue(BombaPetroleoBlock.ENCENDIDO, bombeando), 3);

        level.sendBlockUpdated(worldPosition, bs, bs, 3);
    }

    // ===================== INTERFAZ ENERGIA =====================

    public IItemHandler getItemHandler()
    {
        return null;
    }

    /** Energía local (EU). */
    public double getEnergia()
    {
        return energia;
    }

    /** Setter de energía EU. */
    public void setEnergia(double e)
    {
        this.energia = e;
    }

    @Override
    public String getGafasHeader()
    {
        return "BOMBA DE PETROLEO";
    }

    @Override
    public void addGafasInfo(List<GafasRow> rows)
    {
        rows.add(GafasRow.kv(
            "TIER", GafasTierHelper.tierBadge(128, 0), GafasTierHelper.tierColor(128)));
        rows.add(GafasRow.kv("POTENCIA", potencia + " / " + POTENCIA_MAX + "  ("
            + (int) euPorTick(potencia) + " EU/t)", 0xFFCCF0FF));
        // Clamping motivo to 0 to 3 keeps any stored value inside the MOTIVOS array.
        rows.add(GafasRow.kv("ESTADO",
            bombeando ? "ACTIVA" : MOTIVOS[Math.max(0, Math.min(3, motivo))],
            bombeando ? 0xFF00FF99 : 0xFF3A5060));
        rows.add(GafasRow.kv(
            "PROFUNDIDAD", profundidadTuberia + " bloques", 0xFFCCF0FF));
        rows.add(GafasRow.bar(
            "ENERGIA", (int) energia, (int) ENERGIA_MAX, "EU", 0xFFFFAA00));
        // The bar shows the tank amount in both modes, even though its label says oil.
        rows.add(GafasRow.bar(
            "PETROLEO", mbEnTanque, TANQUE_MAX, "mB", 0xFF6B4E2A));
    }
}
