/*
 * Runs one server-side tick of the solar distiller through three stages that share the block
 * entity's water and distilled-water tanks. A water bucket or water cell in slot 0 is poured into
 * the water tank, with its empty container going to slot 1. While daylight, clear weather and an
 * open sky allow it, 1 mB of water becomes 1 mB of distilled water each tick. Distilled water then
 * fills an empty bucket from slot 2 into slot 3 and an empty cell from slot 4 into slot 5. The
 * tick ends by marking the entity dirty and sending a block update, whether or not anything
 * changed.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.CableBlock;
import net.mcreator.indtustrialbuild.block.entity.DestiladorSolarBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DestiladorSolarProcedure {
	/**
	 * Generation rate: one call moves 1 mB, so a 1000 mB bucket takes 1000 sunny calls.
	 */
	private static final int MB_POR_TICK = 1;
	private static final int MB_POR_BALDE = 1000;
	private static final int MB_POR_CELDA = 1000;

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide()) return;
		if (world instanceof Level level) {
			BlockPos pos = BlockPos.containing(x, y, z);
			BlockEntity be = level.getBlockEntity(pos);
			if (!(be instanceof DestiladorSolarBlockEntity dbe)) return;
			IItemHandler itemHandler =
				level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			if (!(itemHandler instanceof IItemHandlerModifiable modifiableHandler)) return;
			FluidTank tanqueAgua = dbe.getTanqueAgua();
			FluidTank tanqueDestilada = dbe.getTanqueDestilada();

			// === SLOT 0: balde/celda de agua normal ===
			ItemStack slot0 = itemHandler.getStackInSlot(0).copy();
			ItemStack slot1 = itemHandler.getStackInSlot(1).copy();

			if (!slot0.isEmpty()) {
				ItemStack devolver = ItemStack.EMPTY;
				int mbEntrada = 0;
				if (slot0.getItem() == Items.WATER_BUCKET) {
					devolver = new ItemStack(Items.BUCKET, 1);
					mbEntrada = MB_POR_BALDE;
				} else if (slot0.getItem() == IndtustrialbuildModItems.CELDA_AGUA.get()) {
					devolver = new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get(), 1);
					mbEntrada = MB_POR_CELDA;
				}
				if (!devolver.isEmpty()) {
					// The simulated fill ensures water is accepted only when the whole 1000 mB
					// fits. A tank with 500 mB of room therefore leaves the bucket untouched
					// instead of half-filling.
					int llenado = tanqueAgua.fill(new FluidStack(Fluids.WATER, mbEntrada), IFluidHandler.FluidAction.SIMULATE);
					if (llenado == mbEntrada) {
						// The returned container needs an empty output slot or a matching stack
						// under its item's stack limit.
						boolean aceptaDevolver = slot1.isEmpty() ||
							(ItemStack.isSameItemSameComponents(slot1, devolver) && slot1.getCount() < slot1.getMaxStackSize());
						// When the output slot cannot take the empty container, the input stays
						// and no water is added.
						if (aceptaDevolver) {
							tanqueAgua.fill(new FluidStack(Fluids.WATER, mbEntrada), IFluidHandler.FluidAction.EXECUTE);
							slot0.shrink(1);
							modifiableHandler.setStackInSlot(0, slot0);
							if (slot1.isEmpty())
								modifiableHandler.setStackInSlot(1, devolver);
							else {
								slot1.grow(1);
								modifiableHandler.setStackInSlot(1, slot1);
							}
						}
					}
				}
			}

			// === GENERACIÓN ===
			boolean generando = puedeGenerar(level, pos);
			dbe.generando = generando;
			if (generando && tanqueAgua.getFluidAmount() >= MB_POR_TICK) {
			FluidStack destStack = new FluidStack(IndtustrialbuildModFluids.AGUA_DESTILADA.get(), MB_POR_TICK);
			// Simulating first keeps water from being drained when the distilled tank has no room
			// for the 1 mB.
			int llenado = tanqueDestilada.fill(destStack, IFluidHandler.FluidAction.SIMULATE);
			if (llenado == MB_POR_TICK) {
				tanqueAgua.drain(MB_POR_TICK, IFluidHandler.FluidAction.EXECUTE);
				tanqueDestilada.fill(destStack, IFluidHandler.FluidAction.EXECUTE);
				}
			}

			// === EXTRAER BALDE DE AGUA DESTILADA (slots 2→3) ===
			ItemStack slot2 = itemHandler.getStackInSlot(2).copy();
			ItemStack slot3 = itemHandler.getStackInSlot(3).copy();
			ItemStack baldeLleno = new ItemStack(IndtustrialbuildModItems.AGUA_DESTILADA_BUCKET.get(), 1);

			// Filling a bucket needs a full 1000 mB in the tank; a lesser amount waits for more
			// generation.
			if (slot2.getItem() == Items.BUCKET && tanqueDestilada.getFluidAmount() >= MB_POR_BALDE) {
				boolean aceptaOutput = slot3.isEmpty() ||
					(ItemStack.isSameItemSameComponents(slot3, baldeLleno) && slot3.getCount() < slot3.getMaxStackSize());
				if (aceptaOutput) {
					tanqueDestilada.drain(MB_POR_BALDE, IFluidHandler.FluidAction.EXECUTE);
					slot2.shrink(1);
					modifiableHandler.setStackInSlot(2, slot2);
					if (slot3.isEmpty())
						modifiableHandler.setStackInSlot(3, baldeLleno);
					else {
						slot3.grow(1);
						modifiableHandler.setStackInSlot(3, slot3);
					}
				}
			}

			// === EXTRAER CELDA DE AGUA DESTILADA (slots 4→5) ===
			ItemStack slot4 = itemHandler.getStackInSlot(4).copy();
			ItemStack slot5 = itemHandler.getStackInSlot(5).copy();
			ItemStack celdaLlena = new ItemStack(IndtustrialbuildModItems.CELDA_AGUA_DESTILADA.get(), 1);

			if (slot4.getItem() == IndtustrialbuildModItems.CELDA_VACIA.get()
				&& tanqueDestilada.getFluidAmount() >= MB_POR_CELDA) {
				// The limit here is a fixed 64 rather than the stack's own maximum.
				boolean aceptaOutput = slot5.isEmpty() ||
					(ItemStack.isSameItemSameComponents(slot5, celdaLlena) && slot5.getCount() < 64);
				if (aceptaOutput) {
					tanqueDestilada.drain(MB_POR_CELDA, IFluidHandler.FluidAction.EXECUTE);
					slot4.shrink(1);
					modifiableHandler.setStackInSlot(4, slot4);
					if (slot5.isEmpty())
						modifiableHandler.setStackInSlot(5, celdaLlena);
					else {
						slot5.grow(1);
						modifiableHandler.setStackInSlot(5, slot5);
					}
				}
			}

			// Runs on every call, including calls where no slot or tank changed.
			dbe.setChanged();
			BlockState bs = level.getBlockState(pos);
			level.sendBlockUpdated(pos, bs, bs, 3);
		}
	}

	/**
	 * All three conditions must hold: it is day, no block blocks the sky, and it is not raining.
	 */
	private static boolean puedeGenerar(Level level, BlockPos pos) {
		if (!level.isDay()) return false;
		if (!tieneCieloAbierto(level, pos)) return false;
		if (level.isRaining()) return false;
		return true;
	}

	private static boolean tieneCieloAbierto(Level level, BlockPos pos) {
		// Scans up to 255 blocks straight up, stopping early at the build limit. For example, at y
		// 60 with a limit of 320 it checks y 61 to 315. Any block not listed by esTransparente
		// returns false.
		for (int i = 1; i < 256; i++) {
			BlockPos checkPos = pos.above(i);
			if (checkPos.getY() >= level.getMaxBuildHeight()) break;
			Block block = level.getBlockState(checkPos).getBlock();
			if (!esTransparente(block)) return false;
		}
		return true;
	}

	/**
	 * Only cables, the three glass blocks, leaves, snow and the three air blocks let light
	 * through. Every other block, including fluids, shades the distiller.
	 */
	private static boolean esTransparente(Block block) {
		if (block instanceof CableBlock) return true;
		if (block == Blocks.GLASS || block == Blocks.GLASS_PANE || block == Blocks.TINTED_GLASS) return true;
		if (block instanceof LeavesBlock) return true;
		if (block == Blocks.SNOW) return true;
		if (block == Blocks.AIR || block == Blocks.CAVE_AIR || block == Blocks.VOID_AIR) return true;
		return false;
	}
}
