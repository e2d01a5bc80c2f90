/*
 * Abstract base for a structure's fluid port, a single-fluid tank that subclasses set up with
 * capacity, fluid supplier, goggles header, label and bar color. The tank accepts only the
 * supplier's fluid. Each change marks the block dirty and, on the server, sends a block update.
 * The full tank is saved under one key. Client sync sends only the amount, and the client rebuilds
 * the stack from the fixed fluid.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Puerto de fluido de una estructura: un tanque de un solo fluido que las tuberías llenan o
 * vacían y que el controlador lee directamente. Al cliente solo viaja la cantidad; el fluido es
 * siempre el mismo.
 */
public abstract class PuertoFluidoBlockEntity extends BlockEntity implements IGafasInfoProvider {
	/**
	 * Public so the structure's controller can fill or drain it directly; the anonymous subclass
	 * below adds the sync on every change.
	 */
	public final FluidTank tanque;

	/**
	 * Read on each validity check and each client rebuild, not cached, so the fluid registry entry
	 * only has to exist by then.
	 */
	private final Supplier<? extends Fluid> fluido;
	private final String cabecera, etiqueta;
	private final int color;

	protected PuertoFluidoBlockEntity(BlockEntityType<?> tipo, BlockPos pos, BlockState state, int capacidad,
			Supplier<? extends Fluid> fluido, String cabecera, String etiqueta, int color) {
		super(tipo, pos, state);
		this.fluido = fluido;
		this.cabecera = cabecera;
		this.etiqueta = etiqueta;
		this.color = color;
		this.tanque = new FluidTank(capacidad) {
			@Override
			public boolean isFluidValid(FluidStack stack) {
				// Fill attempts with any other fluid are refused, so the tank never holds anything
				// but this port's fluid.
				return stack.getFluid() == fluido.get();
			}

			@Override
			protected void onContentsChanged() {
				// Marks the block dirty so the new contents are saved.
				setChanged();
				// Only on the server; flag 3 notifies neighbours and sends the update to clients,
				// which then receive the Amt tag.
				if (level != null && !level.isClientSide())
					level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
			}
		};
	}

	/** Sin inventario de ítems. */
	public IItemHandler getItemHandler() {
		return null;
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		// The key must match the one written in saveAdditional.
		tanque.readFromNBT(reg, tag.getCompound("Tanque"));
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		tag.put("Tanque", tanque.writeToNBT(reg, new CompoundTag()));
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		CompoundTag tag = new CompoundTag();
		// Only the amount is sent, which keeps the packet small; handleUpdateTag supplies the
		// fluid type on the client.
		tag.putInt("Amt", tanque.getFluidAmount());
		return tag;
	}

	@Override
	public void onDataPacket(Connection conexion, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider reg) {
		// Sends packet data through handleUpdateTag, so a later update is read the same way as the
		// initial sync.
		if (pkt.getTag() != null)
			handleUpdateTag(pkt.getTag(), reg);
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider reg) {
		int cantidad = tag.getInt("Amt");
		// Example: Amt 0 leaves the tank empty; Amt 500 sets 500 mB of this port's fluid.
		tanque.setFluid(cantidad > 0 ? new FluidStack(fluido.get(), cantidad) : FluidStack.EMPTY);
	}

	@Override
	public String getGafasHeader() {
		return cabecera;
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// The bar shows amount over capacity in mB, using the label and color given by the
		// subclass.
		rows.add(GafasRow.bar(etiqueta, tanque.getFluidAmount(), tanque.getCapacity(), "mB", color));
	}
}
