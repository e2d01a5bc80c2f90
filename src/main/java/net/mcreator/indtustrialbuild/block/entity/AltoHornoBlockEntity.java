/*
 * Runs a seven-slot furnace that turns one iron item in slot 0 into one steel ingot (slot 3) and
 * one slag (slot 4) after 1800 heated, air-fed ticks. Air comes from compressed-air cells in slot
 * 1, and their empty cells go to slot 2. Outside code has to call recibirCalor before each
 * serverTick, because serverTick reads the heat flag and then clears it. Progress, temperature and
 * air are saved to NBT, while heat and air also go to the client through the update tag. The
 * client uses those values in addGafasInfo to build its display rows.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.mcreator.indtustrialbuild.world.inventory.GUIAltoHornoMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class AltoHornoBlockEntity
    extends RandomizableContainerBlockEntity
    implements WorldlyContainer, IGafasInfoProvider
{
    private NonNullList<ItemStack> stacks =
        NonNullList.withSize(7, ItemStack.EMPTY);
    /**
     * Both item-handler getters return this same wrapper over the container, so automation goes
     * through the slot rules in canPlaceItem and canTakeItemThroughFace.
     */
    private final IItemHandler handler = new InvWrapper(this);

    /** Progreso actual — cuando llega a PROGRESO_MAX se produce el acero. */
    public double progreso = 0;

    /** Temperatura interna actual (0-1500 °C). */
    public double temperatura = 0;

    /** Calor entrante (hU/t). */
    public double calorEntrante = 0;

    /** true si hay calor suficiente para operar. */
    public boolean tieneCalorSuficiente = false;

    /** Buffer de aire inyectado desde celdas de aire comprimido (mB). */
    public double aireBuffer = 0;

    /**
     * At the normal 20 ticks per second, 1800 ticks is a 90-second cycle.
     */
    public static final double PROGRESO_MAX = 1800; // Ticks
    public static final double TEMP_IDEAL = 1200;   // Temperatura ideal
    public static final double TEMP_MAX = 1500;     // Temperatura maxima
    public static final double CALOR_MIN = 5.0;     // hU / t minimos
    public static final double TEMP_SUBIDA = 5.0;
    public static final double TEMP_BAJADA = 10.0;  // Bajada por tick sin calor suficiente
    public static final double AIRE_BUFFER_MAX = 8_000;
    public static final double AIRE_POR_CELDA = 1_000;
    /**
     * A full cycle burns 1800 × 2 = 3600 mB, so it needs 3.6 cells of 1000 mB.
     */
    public static final double AIRE_POR_TICK = 2.0;

    public AltoHornoBlockEntity(BlockPos position, BlockState state)
    {
        super(
            IndtustrialbuildModBlockEntities.ALTO_HORNO.get(),
            position,
            state);
    }

    public IItemHandler getItemHandler()
    {
        return handler;
    }

    public IItemHandler getItemHandlerInv()
    {
        return handler;
    }

    // ===================== API EXTERNA =====================

    /**
     * Registra el calor recibido en este tick.
     * @param calor hU/t recibido
     */
    public void recibirCalor(double calor)
    {
        // This overwrites the previous value rather than adding to it. The flag counts for the
        // furnace's next tick only, so it has to be renewed every tick.
        this.calorEntrante = calor;
        // The threshold is inclusive: 5.0 counts as enough heat, 4.9 does not.
        this.tieneCalorSuficiente = calor >= CALOR_MIN;
    }

    // ===================== TICK =====================

    public void serverTick(Level level, BlockPos pos, BlockState state)
    {
        if (level.isClientSide())
            return;

        // Air cells are emptied before the heat check, so the buffer fills even while the furnace
        // is cold.
        vaciarCeldasDeAire();

        // Sin calor suficiente - enfriar y resetear
        boolean caliente = tieneCalorSuficiente;
        // Reading the flag and then clearing it means any tick without a fresh recibirCalor call
        // counts as cold.
        tieneCalorSuficiente = false;
        if (!caliente)
        {
            // When cold, progress drops 0.5 per tick and temperature drops 10 per tick, so cooling
            // from 1500 to 0 takes 150 ticks.
            progreso = Math.max(0, progreso - 0.5);
            temperatura = Math.max(0, temperatura - TEMP_BAJADA);
            calorEntrante = 0;
            tieneCalorSuficiente = false;
            setChanged();
            BlockState bsFrio = level.getBlockState(pos);
            level.sendBlockUpdated(pos, bsFrio, bsFrio, 3);
            return;
        }

        // Verificar entrada
        ItemStack entradaHierro = stacks.get(0);

        // With heat but no iron, or with less than 2 mB of air, only progress decays and
        // temperature is left as it is.
        if (!esEntradaHierro(entradaHierro) || aireBuffer < AIRE_POR_TICK)
        {
            progreso = Math.max(0, progreso - 0.5);
            setChanged();
            BlockState bsSinReceta = level.getBlockState(pos);
            level.sendBlockUpdated(pos, bsSinReceta, bsSinReceta, 3);
            return;
        }

        // Verificar salidas
        ItemStack salidaAcero = stacks.get(3);
        ItemStack salidaEscoria = stacks.get(4);

        // If either output slot is full, the tick stops here and progress, air and temperature
        // stay as they are.
        if (!puedeAgregar(salidaAcero, IndtustrialbuildModItems.LINGOTE_DE_ACERO.get()))
            return;

        if (!puedeAgregar(salidaEscoria, IndtustrialbuildModItems.ESCORIA.get()))
            return;

        // Avanzar progreso
        progreso += 1;
        // Temperature depends only on progress: at progreso 100 it is 800 + 350 = 1150, and from
        // progreso 200 on it is capped at 1500.
        temperatura = Math.min(TEMP_MAX, 800 + (progreso * 3.5));
        aireBuffer = Math.max(0, aireBuffer - AIRE_POR_TICK);
        setChanged();

        // Completar ciclo
        if (progreso >= PROGRESO_MAX)
        {
            // Each finished cycle uses one input item and adds one ingot and one slag; the checks
            // above already made sure both outputs have room.
            stacks.get(0).shrink(1);
            agregarSalida(3, IndtustrialbuildModItems.LINGOTE_DE_ACERO.get());
            agregarSalida(4, IndtustrialbuildModItems.ESCORIA.get());
            LogrosHelper.otorgarCerca(level, pos, "procesamiento/acero");
            progreso = 0;
            // Resetting to 800 matches the base of the formula above, so the next cycle starts
            // from the same curve.
            temperatura = 800;
            setChanged();
        }

        BlockState bs = level.getBlockState(pos);
        level.sendBlockUpdated(pos, bs, bs, 3);
    }

    private void vaciarCeldasDeAire()
    {
        // A cell is only emptied while the buffer is at or below 7000 mB. For example, 7000 goes
        // to 8000, but 7001 is skipped so a cell is not partly wasted.
        if (aireBuffer > AIRE_BUFFER_MAX - 1000)
            return;

        ItemStack entradaAire = stacks.get(1);

        if (entradaAire.isEmpty() || entradaAire.getItem() != IndtustrialbuildModItems.CELDA_AIRECOMPRIMIDO.get())
            return;

        // The cell is consumed only if slot 2 can take the empty cell, so a full slot 2 stops air
        // intake.
        if (!puedeAgregar(stacks.get(2), IndtustrialbuildModItems.CELDA_VACIA.get()))
            return;

        entradaAire.shrink(1);
        aireBuffer = Math.min(AIRE_BUFFER_MAX, aireBuffer + AIRE_POR_CELDA);
        agregarSalida(2, IndtustrialbuildModItems.CELDA_VACIA.get());
    }

    // ===================== HELPERS =====================

    private boolean esEntradaHierro(ItemStack stack)
    {
        if (stack.isEmpty())
            return false;

        return stack.getItem() == Items.IRON_INGOT
            || stack.getItem() == Items.RAW_IRON
            || stack.getItem() == IndtustrialbuildModItems.HIERRO_TRITURADO.get()
            || stack.getItem() == IndtustrialbuildModItems.POLVOHIERRO.get();
    }

    /**
     * The limit is a fixed 64 of the same item, whatever that item's own stack size is.
     */
    private boolean puedeAgregar(ItemStack slot, Item item)
    {
        return slot.isEmpty() || (slot.getItem() == item && slot.getCount() < 64);
    }

    private void agregarSalida(int slotIdx, Item item)
    {
        agregarSalida(slotIdx, item, 1);
    }

    /**
     * Callers check puedeAgregar first; this either creates a new stack in an empty slot or grows
     * the existing one.
     */
    private void agregarSalida(int slotIdx, Item item, int cantidad)
    {
        ItemStack actual = stacks.get(slotIdx);

        if (actual.isEmpty())
            stacks.set(slotIdx, new ItemStack(item, cantidad));
        else
            actual.grow(cantidad);
    }

    // ===================== NBT =====================

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider)
    {
        super.loadAdditional(compound, lookupProvider);

        // Without a loot table, the slot list is rebuilt empty before loading, so slots missing
        // from the tag end up empty rather than keeping old contents.
        if (!this.tryLoadLootTable(compound))
            this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);

        ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
        this.progreso = compound.getDouble("progreso");
        this.temperatura = compound.getDouble("temperatura");
        this.aireBuffer = compound.getDouble("aireBuffer");
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider)
    {
        super.saveAdditional(compound, lookupProvider);

        // Items are written only when no loot table is pending, and the load path mirrors this.
        if (!this.trySaveLootTable(compound))
            ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);

        compound.putDouble("progreso", progreso);
        compound.putDouble("temperatura", temperatura);
        compound.putDouble("aireBuffer", aireBuffer);
    }

    // ===================== SYNC =====================

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider)
    {
        // Incoming heat is synced but not saved, so the client can show the heat status without
        // storing it.
        CompoundTag tag = super.getUpdateTag(lookupProvider);
        tag.putDouble("progreso", progreso);
        tag.putDouble("temperatura", temperatura);
        tag.putDouble("calor", calorEntrante);
        tag.putDouble("aireBuffer", aireBuffer);
        return tag;
    }

    @Override
    public void onDataPacket(Connection c, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider r)
    {
        if (pkt.getTag() != null)
            leerSync(pkt.getTag(), r);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider r)
    {
        leerSync(tag, r);
    }

    private void leerSync(CompoundTag tag, HolderLookup.Provider lookupProvider)
    {
        if (tag == null)
            return;

        progreso = tag.getDouble("progreso");
        temperatura = tag.getDouble("temperatura");
        calorEntrante = tag.getDouble("calor");
        aireBuffer = tag.getDouble("aireBuffer");
        // The client has no recibirCalor calls, so it rebuilds the flag from the synced heat using
        // the same threshold.
        tieneCalorSuficiente = calorEntrante >= CALOR_MIN;
    }

    // ===================== CONTAINER =====================

    @Override
    public int getContainerSize()
    {
        return stacks.size();
    }

    @Override
    public boolean isEmpty()
    {
        for (ItemStack s : stacks)
        {
            if (!s.isEmpty())
                return false;
        }
        return true;
    }

    @Override
    public Component getDefaultName()
    {
        return Component.literal("alto_horno");
    }

    @Override
    public int getMaxStackSize()
    {
        return 64;
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory)
    {
        return new GUIAltoHornoMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
    }

    @Override
    public Component getDisplayName()
    {
        return Component.literal("Alto Horno");
    }

    @Override
    protected NonNullList<ItemStack> getItems()
    {
        return stacks;
    }

    @Override
    protected void setItems(NonNullList<ItemStack> stacks)
    {
        this.stacks = stacks;
    }

    @Override
    public boolean canPlaceItem(int index, ItemStack stack)
    {
        // Slots 2, 3 and 4 are output-only; the other slots accept any item, and the tick code
        // checks what is in slot 0 and slot 1.
        return index != 2 && index != 3 && index != 4;
    }

    @Override
    public int[] getSlotsForFace(Direction side)
    {
        // Every face exposes all slots; the direction is ignored here and in the place and take
        // checks.
        return IntStream.range(0, this.getContainerSize()).toArray();
    }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction)
    {
        return this.canPlaceItem(index, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction)
    {
        // Automation can only pull from the three output slots, so inputs cannot be taken out from
        // the sides.
        return index == 2 || index == 3 || index == 4;
    }

    @Override
    public String getGafasHeader()
    {
        return "ALTO HORNO";
    }

    @Override
    public void addGafasInfo(List<GafasRow> rows)
    {
        // Colours are ARGB ints; green marks a heated furnace.
        rows.add(GafasRow.kv(
            "ESTADO",
            tieneCalorSuficiente ? "PROCESANDO" : "SIN CALOR SUFICIENTE",
            tieneCalorSuficiente ? 0xFF00FF99 : 0xFF3A5060));

        rows.add(GafasRow.kv(
            "CALOR ENTRANTE",
            String.format("%.1f hU/t  (min %.0f)", calorEntrante, CALOR_MIN),
            tieneCalorSuficiente ? 0xFF00FF99 : 0xFFFF6644));

        rows.add(GafasRow.bar(
            "TEMPERATURA", (int) temperatura, (int) TEMP_MAX, "C", 0xFFFF6633));

        rows.add(GafasRow.bar(
            "AIRE", (int) aireBuffer, (int) AIRE_BUFFER_MAX, "mB", 0xFF33CCFF));

        // The progress bar is shown only while there is enough heat, so a cold furnace shows
        // status, heat, temperature and air only.
        if (tieneCalorSuficiente)
            rows.add(GafasRow.bar(
                "PROGRESO", (int) progreso, (int) PROGRESO_MAX, "t", 0xFF00AAFF));
    }
}
