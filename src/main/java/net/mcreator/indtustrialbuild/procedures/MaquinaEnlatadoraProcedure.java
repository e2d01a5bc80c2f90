/*
 * Runs one server-side tick of a MaquinaEnlatadoraBlockEntity. It first moves charge from a
 * battery in slot 1 into the machine, then picks a recipe for the current mode from the item in
 * slot 0, the extra item in slot 3, what output slot 2 can take and the two fluid tanks. While a
 * recipe matches, each tick spends energy and adds the tier factor to progress. At 200 progress,
 * the recipe id found on that tick decides which items are taken, which tank is filled or drained
 * and what goes into slot 2, and then the machine resets. An empty slot 0 or a tick with no match
 * resets progress, while a tick without enough energy returns and leaves progress as it is.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.entity.MaquinaEnlatadoraBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.AerosolAbonoCargaHelper;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class MaquinaEnlatadoraProcedure {

    /**
     * Returns silently unless it runs on the server, the position holds a
     * MaquinaEnlatadoraBlockEntity, and that entity's item handler can be modified.
     */
    public static void execute(LevelAccessor world, double x, double y, double z) {
        if (world.isClientSide()) return;
        if (!(world instanceof Level level)) return;

        BlockPos pos = BlockPos.containing(x, y, z);
        BlockEntity be = level.getBlockEntity(pos);
        if (!(be instanceof MaquinaEnlatadoraBlockEntity mbe)) return;

        IItemHandler itemHandler = mbe.getItemHandler();
        if (!(itemHandler instanceof IItemHandlerModifiable modHandler)) return;

        // ===== CARGAR ENERGIA DESDE SLOT 1 =====
        ItemStack bateria = itemHandler.getStackInSlot(1);
        if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
            double carga = BateriaREItem.getCarga(bateria);
            // Moves at most 100 per tick and never past the 1800 cap. Example: with a charge of
            // 250 and energy at 1750, min(100, min(250, 50)) = 50, so energy ends at 1800 and the
            // battery keeps 200.
            if (carga > 0 && mbe.energia < 1800) {
                double transferir = Math.min(100.0, Math.min(carga, 1800 - mbe.energia));
                BateriaREItem.setCarga(bateria, carga - transferir);
                modHandler.setStackInSlot(1, bateria);
                mbe.energia += transferir;
            }
        }

        // ===== LEER SLOTS =====
        ItemStack slot0 = itemHandler.getStackInSlot(0).copy();
        ItemStack slot2 = itemHandler.getStackInSlot(2).copy();
        ItemStack slot3 = itemHandler.getStackInSlot(3).copy();

        if (slot0.isEmpty()) {
            resetear(mbe, level, pos);
            return;
        }

        // ===== FACTOR DE VELOCIDAD POR TIER =====
        double factorTier = EnergiaRedProcedure.factorTierRelativo(level, pos, mbe.voltajeRecibido);
        mbe.voltajeRecibido = 0;

        // ===== COSTO ENERGETICO POR TICK =====
        double iePorTick = 3.0 * factorTier;
        // Returns before any reset, so a machine short of energy keeps its progress and its active
        // flag.
        if (mbe.energia < iePorTick) return;

        // ===== DETECTAR RECETA =====
        FluidTank tanqueEntrada = mbe.getTanqueEntrada();
        FluidTank tanqueSalida = mbe.getTanqueSalida();
        ItemStack resultado = ItemStack.EMPTY;
        int recipeId = 0;

        // Any mode other than 0 to 3 leaves recipeId at 0, and the machine resets below.
        switch (mbe.modo) {
            case 0 -> {
                // ENLATADO DE COMIDA
                if (slot0.getItem() == IndtustrialbuildModItems.LATA_VACIA.get()
                    && !slot3.isEmpty() && esAlimentoCocido(slot3)
                    && puede(slot2, IndtustrialbuildModItems.LATA_LLENA.get())) {
                    resultado = new ItemStack(IndtustrialbuildModItems.LATA_LLENA.get(), 1);
                    recipeId = 10;
                } else if (slot0.getItem() == IndtustrialbuildModItems.CELDA_VACIA.get()
                    && slot3.getItem() == IndtustrialbuildModItems.GAS_UF_6.get()
                    && puede(slot2, IndtustrialbuildModItems.CELDA_UF_6.get())) {
                    resultado = new ItemStack(IndtustrialbuildModItems.CELDA_UF_6.get(), 1);
                    recipeId = 11;
                } else if (slot0.getItem() == IndtustrialbuildModItems.VARILLA_VACIA_URANIO.get()
                    && slot3.getItem() == IndtustrialbuildModItems.POLVO_URANIO_ENRIQUESIDO_MOX.get()
                    && puede(slot2, IndtustrialbuildModItems.VARILLA_URANIO.get())) {
                    resultado = new ItemStack(IndtustrialbuildModItems.VARILLA_URANIO.get(), 1);
                    recipeId = 12;
                } else if (slot0.getItem() == IndtustrialbuildModItems.DUAL_VARILLA_VACIA_URANIO.get()
                    && slot3.getItem() == IndtustrialbuildModItems.POLVO_URANIO_ENRIQUESIDO_MOX.get()
                    && slot3.getCount() >= 4
                    && puede(slot2, IndtustrialbuildModItems.DUAL_VARILLA_URANIO.get())) {
                    resultado = new ItemStack(IndtustrialbuildModItems.DUAL_VARILLA_URANIO.get(), 1);
                    recipeId = 13;
                } else if (slot0.getItem() == IndtustrialbuildModItems.QUAD_VARILLA_VACIA_URANIO.get()
                    && slot3.getItem() == IndtustrialbuildModItems.POLVO_URANIO_ENRIQUESIDO_MOX.get()
                    && slot3.getCount() >= 8
                    && puede(slot2, IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get())) {
                    resultado = new ItemStack(IndtustrialbuildModItems.QUAD_VARILLA_URANIO.get(), 1);
                    recipeId = 14;
                } else if (slot0.getItem() == IndtustrialbuildModItems.AEROSOL_ABONO.get()
                    && AerosolAbonoCargaHelper.getCargas(slot0) < 16
                    && slot3.getItem() == IndtustrialbuildModItems.ABONO_INDUSTRIAL.get()
                    && puede(slot2, IndtustrialbuildModItems.AEROSOL_ABONO.get())) {
                    // The result is a fresh stack with its charges set to the full 16, so a partly
                    // used aerosol with fewer than 16 charges comes out full.
                    resultado = new ItemStack(IndtustrialbuildModItems.AEROSOL_ABONO.get(), 1);
                    AerosolAbonoCargaHelper.setCargas(resultado, 16);
                    recipeId = 15;
                }
            }
            case 1 -> {
                // ENTREGA DE CELDAS
                CeldaInfo info = getCeldaInfo(slot0);
                if (info != null) {
                    FluidTank tank = tanqueEntrada;
                    if (!esFluidoCompatibleEntrada(info.fluid)) {
                        tank = tanqueSalida;
                    }
                    // The simulated fill must accept all 1000 mB, so a tank with less than 1000 mB
                    // of room blocks the recipe. resultado stays empty because the empty cell is
                    // created when the recipe runs.
                    int llenado = tank.fill(new FluidStack(info.fluid, 1000), IFluidHandler.FluidAction.SIMULATE);
                    if (llenado == 1000 && puede(slot2, IndtustrialbuildModItems.CELDA_VACIA.get())) {
                        recipeId = 20;
                    }
                }
            }
            case 2 -> {
                // FABRICADORA DE CELDAS
                if (slot0.getItem() == IndtustrialbuildModItems.CELDA_VACIA.get()
                    && tanqueEntrada.getFluid().getFluid() == IndtustrialbuildModFluids.UU_MATER.get()
                    && tanqueEntrada.getFluidAmount() >= 25
                    && puede(slot2, IndtustrialbuildCustomItems.CAPSULA_UU_MATERIA.get())) {
                    resultado = new ItemStack(IndtustrialbuildCustomItems.CAPSULA_UU_MATERIA.get(), 1);
                    recipeId = 33;
                } else if (slot0.getItem() == IndtustrialbuildModItems.CELDA_VACIA.get()
                    && tanqueEntrada.getFluidAmount() >= 1000) {
                    ItemStack celda = getCeldaFromFluid(tanqueEntrada.getFluid().getFluid());
                    if (celda != null && puede(slot2, celda.getItem())) {
                        resultado = celda;
                        recipeId = 30;
                    }
                } else if (tanqueEntrada.getFluid().getFluid() == IndtustrialbuildModFluids.REFRIGERANTE.get()) {
                    Item recarga = null;
                    int mbNecesarios = 0;
                    if (slot0.getItem() == IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K_VACIO.get()) {
                        recarga = IndtustrialbuildModItems.CELDA_REFRIGERANTE_50K.get();
                        mbNecesarios = 5000;
                    } else if (slot0.getItem() == IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K_VACIO.get()) {
                        recarga = IndtustrialbuildModItems.CELDA_REFRIGERANTE_100K.get();
                        mbNecesarios = 10000;
                    }
                    if (recarga != null && tanqueEntrada.getFluidAmount() >= mbNecesarios && puede(slot2, recarga)) {
                        resultado = new ItemStack(recarga, 1);
                        recipeId = mbNecesarios == 10000 ? 32 : 31;
                    }
                }
            }
            case 3 -> {
                // PRODUCCION DE REFRIGERANTE
                // Acepta celda o balde de agua destilada en slot0 y polvo de lapislazuli en slot3
                // Salida: refrigerante en tanque + retorno del envase vacio (celda/balde)
                boolean esCell = slot0.getItem() == IndtustrialbuildModItems.CELDA_AGUA_DESTILADA.get();
                boolean esBalde = slot0.getItem() == IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get();
                boolean tieneLapis = slot3.getItem() == IndtustrialbuildModItems.POLVO_LAPIZ_LAZULI.get()
                    && slot3.getCount() >= 1;
                // Retorno reciclable según input
                Item retornoItem = esCell ? IndtustrialbuildModItems.CELDA_VACIA.get() : Items.BUCKET;
                // Requires the output tank to accept 1000 mB of refrigerant before starting.
                if ((esCell || esBalde) && tieneLapis
                    && tanqueSalida.fill(new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE.get(), 1000),
                        IFluidHandler.FluidAction.SIMULATE) == 1000
                    && puede(slot2, retornoItem)) {
                    // As in mode 1, resultado stays empty, and the fluid and the returned
                    // container are produced when the recipe runs.
                    recipeId = 40;
                }
            }
        }

        if (recipeId == 0) {
            resetear(mbe, level, pos);
            return;
        }

        // The stored id is set only when none is stored, and execution below switches on this
        // tick's local recipeId. Progress is cleared only by resetear, so progress already built
        // up carries over to whichever recipe matches on the finishing tick.
        if (mbe.recipeId == 0) mbe.recipeId = recipeId;

        // ===== CONSUMIR ENERGIA Y AVANZAR PROGRESO =====
        mbe.energia -= iePorTick;
        // Progress can pass 200. With factor 3 it goes from 198 to 201, and the reset below drops
        // the excess.
        mbe.progreso += factorTier;
        mbe.activo = true;
        mbe.setChanged();
        sendUpdate(level, pos);

        if (mbe.progreso >= 200) {
            // ===== EJECUTAR RECETA =====
            switch (recipeId) {
                case 10 -> { // LATA_LLENA
                    agregarSalida(modHandler, slot2, resultado);
                    modHandler.extractItem(0, 1, false);
                    modHandler.extractItem(3, 1, false);
                }
                case 11 -> { // GAS_UF6
                    agregarSalida(modHandler, slot2, resultado);
                    modHandler.extractItem(0, 1, false);
                    modHandler.extractItem(3, 1, false);
                }
                case 12 -> { // VARILLA_URANIO
                    agregarSalida(modHandler, slot2, resultado);
                    modHandler.extractItem(0, 1, false);
                    modHandler.extractItem(3, 1, false);
                }
                case 13 -> { // DUAL_VARILLA
                    agregarSalida(modHandler, slot2, resultado);
                    modHandler.extractItem(0, 1, false);
                    modHandler.extractItem(3, 4, false);
                }
                case 14 -> { // QUAD_VARILLA
                    agregarSalida(modHandler, slot2, resultado);
                    modHandler.extractItem(0, 1, false);
                    modHandler.extractItem(3, 8, false);
                }
                case 15 -> { // AEROSOL_ABONO
                    agregarSalida(modHandler, slot2, resultado);
                    modHandler.extractItem(0, 1, false);
                    modHandler.extractItem(3, 1, false);
                }
                case 20 -> { // ENTREGA_CELDA
                    // Reads slot 0 again and routes the fluid to a tank by the same rule used
                    // during detection. The empty cell is merged with the current contents of slot
                    // 2.
                    CeldaInfo info = getCeldaInfo(itemHandler.getStackInSlot(0).copy());
                    if (info != null) {
                        FluidTank tank = esFluidoCompatibleEntrada(info.fluid) ? tanqueEntrada : tanqueSalida;
                        tank.fill(new FluidStack(info.fluid, 1000), IFluidHandler.FluidAction.EXECUTE);
                        modHandler.extractItem(0, 1, false);
                        ItemStack celdaVacia = new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get(), 1);
                        agregarSalida(modHandler, itemHandler.getStackInSlot(2).copy(), celdaVacia);
                    }
                }
                case 30 -> { // CELDA_LLENA
                    // In this arrow switch, break leaves the switch, and the reset after it still
                    // runs.
                    if (resultado == null || resultado.isEmpty()) {
                        break;
                    }
                    tanqueEntrada.drain(1000, IFluidHandler.FluidAction.EXECUTE);
                    modHandler.extractItem(0, 1, false);
                    agregarSalida(modHandler, slot2, resultado);
                }
                case 31, 32 -> { // CELDAS_REFRIGERANTE_CIRCUITOS
                    if (resultado == null || resultado.isEmpty()) {
                        break;
                    }
                    // The amount drained matches the requirement checked in mode 2: 10000 mB for
                    // id 32 and 5000 mB for id 31.
                    tanqueEntrada.drain(recipeId == 32 ? 10000 : 5000,
                        IFluidHandler.FluidAction.EXECUTE);
                    modHandler.extractItem(0, 1, false);
                    agregarSalida(modHandler, slot2, resultado);
                }
                case 33 -> { // CAPSULA_UU_MATERIA
                    if (resultado == null || resultado.isEmpty()) {
                        break;
                    }
                    tanqueEntrada.drain(25, IFluidHandler.FluidAction.EXECUTE);
                    modHandler.extractItem(0, 1, false);
                    agregarSalida(modHandler, slot2, resultado);
                }
                case 40 -> { // REFRIGERANTE
                    // Llena el tanque de salida con refrigerante
                    tanqueSalida.fill(new FluidStack(IndtustrialbuildModFluids.REFRIGERANTE.get(), 1000),
                            IFluidHandler.FluidAction.EXECUTE);
                    // Consume 1 input + 1 polvo lapiz
                    modHandler.extractItem(0, 1, false);
                    modHandler.extractItem(3, 1, false);
                    // Retorna reciclable según tipo de input
                    boolean usoBalde = slot0.getItem() == IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get();
                    ItemStack retorno = usoBalde
                        ? new ItemStack(Items.BUCKET)
                        : new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get());
                    agregarSalida(modHandler, itemHandler.getStackInSlot(2).copy(), retorno);
                }
            }
            // Runs after every completed recipe, so each cycle starts again from 0 progress.
            resetear(mbe, level, pos);
        }
    }

    /**
     * Clears progress, the stored recipe id and the active flag, then marks the entity changed and
     * pushes a block update. It runs on an empty slot 0, on no match, and after a recipe finishes.
     */
    private static void resetear(MaquinaEnlatadoraBlockEntity mbe, Level level, BlockPos pos) {
        mbe.progreso = 0;
        mbe.recipeId = 0;
        mbe.activo = false;
        mbe.setChanged();
        sendUpdate(level, pos);
    }

    /**
     * An empty slot takes the result as given. A slot holding the same item with the same
     * components and fewer than 64 grows by the result's count and is written back. In any other
     * case nothing is placed.
     */
    private static void agregarSalida(IItemHandlerModifiable modHandler, ItemStack slot2, ItemStack resultado) {
        if (slot2.isEmpty()) {
            modHandler.setStackInSlot(2, resultado);
        } else if (ItemStack.isSameItemSameComponents(slot2, resultado) && slot2.getCount() < 64) {
            slot2.grow(resultado.getCount());
            modHandler.setStackInSlot(2, slot2);
        }
    }

    /**
     * Checks the item type and the stack's size limit only; components are not compared.
     */
    private static boolean puede(ItemStack slot, Item item) {
        // An empty slot always passes. Otherwise the item must match and the stack must be below
        // its own limit, for example 63 of 64.
        return slot.isEmpty() || (slot.getItem() == item && slot.getCount() < slot.getMaxStackSize());
    }

    /**
     * A stack counts as food to can when it has food properties with nutrition of at least 3. They
     * are looked up with no entity.
     */
    private static boolean esAlimentoCocido(ItemStack stack) {
        if (stack.isEmpty()) return false;
        FoodProperties food = stack.getItem().getFoodProperties(stack, null);
        if (food == null) return false;
        // Criterio: un alimento con nutricion >= 3 se considera apto para enlatar
        return food.nutrition() >= 3;
    }

    /**
     * Holds the fluid that a filled cell gives up when it is emptied in mode 1.
     */
    private record CeldaInfo(Fluid fluid) {}

    /**
     * Maps the four filled cell items to their fluids. Any other stack, including an empty one,
     * gives null, and mode 1 then finds no recipe.
     */
    private static CeldaInfo getCeldaInfo(ItemStack stack) {
        if (stack.isEmpty()) return null;
        Item item = stack.getItem();
        if (item == IndtustrialbuildModItems.CELDA_AGUA.get())
            return new CeldaInfo(Fluids.WATER);
        if (item == IndtustrialbuildModItems.CELDA_LAVA.get())
            return new CeldaInfo(Fluids.LAVA);
        if (item == IndtustrialbuildModItems.CELDA_AGUA_DESTILADA.get())
            return new CeldaInfo((Fluid) IndtustrialbuildModFluids.AGUA_DESTILADA.get());
        if (item == IndtustrialbuildModItems.CELDA_REFRIGERANTE_10K.get())
            return new CeldaInfo((Fluid) IndtustrialbuildModFluids.REFRIGERANTE.get());
        return null;
    }

    /**
     * The reverse of getCeldaInfo, used by mode 2. Refrigerant fills a 10K refrigerant cell, and
     * any fluid not listed gives null, so no recipe is chosen.
     */
    private static ItemStack getCeldaFromFluid(Fluid fluid) {
        if (fluid == Fluids.WATER)
            return new ItemStack(IndtustrialbuildModItems.CELDA_AGUA.get(), 1);
        if (fluid == Fluids.LAVA)
            return new ItemStack(IndtustrialbuildModItems.CELDA_LAVA.get(), 1);
        if (fluid == IndtustrialbuildModFluids.AGUA_DESTILADA.get())
            return new ItemStack(IndtustrialbuildModItems.CELDA_AGUA_DESTILADA.get(), 1);
        if (fluid == IndtustrialbuildModFluids.REFRIGERANTE.get())
            return new ItemStack(IndtustrialbuildModItems.CELDA_REFRIGERANTE_10K.get(), 1);
        return null;
    }

    /**
     * Decides tank routing in mode 1: only distilled water and water go to the input tank, and
     * every other fluid goes to the output tank.
     */
    private static boolean esFluidoCompatibleEntrada(Fluid fluid) {
        return fluid == IndtustrialbuildModFluids.AGUA_DESTILADA.get() || fluid == Fluids.WATER;
    }

    /**
     * Passes the current state as both old and new, so the block does not change and the call only
     * sends an update to listeners.
     */
    private static void sendUpdate(Level level, BlockPos pos) {
        BlockState bs = level.getBlockState(pos);
        level.sendBlockUpdated(pos, bs, bs, 3);
    }
}
