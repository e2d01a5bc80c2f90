package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.DinamoVaporBlock;
import net.mcreator.indtustrialbuild.block.entity.DinamoVaporBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class DinamoVaporProcedure {
	/**
	 * Runs one server tick of the steam dynamo: it refills water, burns fuel, turns water into
	 * energy and pushes energy to the network.
	 */
	public static void tick(Level level, BlockPos pos, BlockState state, DinamoVaporBlockEntity be) {
		if (level.isClientSide()) return;

		// Rellenar tanque desde el item del slot [1]
		ItemStack aguaSlot = be.getItem(1);
		// Needs room for a whole 1000 mB under a hard-coded 8000, not the tank's own capacity.
		if (!aguaSlot.isEmpty() && be.tanqueAgua.getFluidAmount() + 1000 <= 8000) {
			if (aguaSlot.getItem() == Items.WATER_BUCKET) {
				be.tanqueAgua.fill(new FluidStack(Fluids.WATER, 1000), IFluidHandler.FluidAction.EXECUTE);
				be.setItem(1, new ItemStack(Items.BUCKET));
				be.setChanged();
			} else if (aguaSlot.getItem() == IndtustrialbuildModItems.CELDA_AGUA.get()) {
				be.tanqueAgua.fill(new FluidStack(Fluids.WATER, 1000), IFluidHandler.FluidAction.EXECUTE);
				// Cells stack: one is emptied; its empty cell takes the slot only when it was the last.
				aguaSlot.shrink(1);
				ItemStack vacia = new ItemStack(IndtustrialbuildModItems.CELDA_VACIA.get());
				if (aguaSlot.isEmpty()) be.setItem(1, vacia); else net.minecraft.world.level.block.Block.popResource(level, pos.above(), vacia);
				be.setChanged();
			}
		}

		// Each burning tick uses 4 mB, so less than that counts as dry.
		boolean hayAgua = be.tanqueAgua.getFluidAmount() >= 4;

		// Tick fuego — solo si hay agua y espacio en el buffer de energía
		if (be.burnTime <= 0 && hayAgua && be.energia < 4000.0) {
			ItemStack combustible = be.getItem(0);
			int burnTimeNuevo = combustible.isEmpty() ? 0 : combustible.getBurnTime(RecipeType.SMELTING);
			if (burnTimeNuevo > 0) {
				if (combustible.getCount() == 1) be.setItem(0, combustible.getCraftingRemainingItem()); else combustible.shrink(1);
				be.setChanged();
				be.totalBurnTime = burnTimeNuevo;
				be.burnTime = burnTimeNuevo;
			}
		}

		// Consumir agua y generar energía
		if (be.burnTime > 0 && hayAgua) {
			be.burnTime--;
			be.tanqueAgua.drain(4, IFluidHandler.FluidAction.EXECUTE);
			// Adds 48 per tick, capped at 4000. A fuel lasting 1600 ticks uses 6400 mB of water.
			if (be.energia < 4000.0) be.energia = Math.min(be.energia + 48, 4000.0);
			be.setChanged();
		}

		// Actualizar estado ENCENDIDO para animación
		boolean encendido = be.burnTime > 0 && hayAgua;
		// setBlock runs only on a real change, avoiding a block update every tick.
		if (state.getValue(DinamoVaporBlock.ENCENDIDO) != encendido) {
			level.setBlock(pos, state.setValue(DinamoVaporBlock.ENCENDIDO, encendido), 3);
		}

		// Propagar energía a la red
		if (be.energia > 0) {
			// Pushes from the block centre, only while there is energy to give.
			EnergiaRedProcedure.execute(level,
				pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 32, 2);
		}

		// Sincronizar al cliente
		BlockState bs = level.getBlockState(pos);
		level.sendBlockUpdated(pos, bs, bs, 3);
	}
}
