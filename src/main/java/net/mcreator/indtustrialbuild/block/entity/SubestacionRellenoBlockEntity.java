package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Celda de relleno de la Subestación: solo recuerda dónde está el bloque controlador. El cliente
 * también lo necesita para la forma de la celda.
 */
public class SubestacionRellenoBlockEntity extends BlockEntity {
	public BlockPos controlador;

	public SubestacionRellenoBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.SUBESTACION_RELLENO.get(), pos, state);
	}

	/** La subestación de esta celda; null si no tiene o ya no está. */
	public SubestacionBlockEntity getControlador() {
		if (controlador == null || level == null || !level.hasChunkAt(controlador))
			return null;
		return level.getBlockEntity(controlador) instanceof SubestacionBlockEntity s ? s : null;
	}

	@Override
	public void setChanged() {
		super.setChanged();
		// El enlace al controlador se escribe después de crear la celda: se manda al cliente.
		if (level != null && !level.isClientSide())
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		if (controlador != null)
			tag.putLong("controlador", controlador.asLong());
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		this.controlador = tag.contains("controlador") ? BlockPos.of(tag.getLong("controlador")) : null;
	}

	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
		CompoundTag t = new CompoundTag();
		saveAdditional(t, lp);
		return t;
	}
}
