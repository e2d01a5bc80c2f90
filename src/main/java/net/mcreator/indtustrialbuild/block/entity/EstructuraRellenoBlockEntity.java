/*
 * Stores two optional block positions, controlador and local, as packed longs, and sends the whole
 * saved form to clients, so both sides hold the same pair.
 */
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

public class EstructuraRellenoBlockEntity extends BlockEntity {
	public BlockPos controlador;
	public BlockPos local;

	public EstructuraRellenoBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.ESTRUCTURA_RELLENO.get(), pos, state);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		// A null field writes no key, and loadAdditional turns a missing key back into null, so
		// null survives a save and load.
		if (controlador != null) tag.putLong("c", controlador.asLong());
		if (local != null) tag.putLong("l", local.asLong());
		// "n" is written as 1 on every save and is never read by loadAdditional.
		tag.putInt("n", 1);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		this.controlador = tag.contains("c") ? BlockPos.of(tag.getLong("c")) : null;
		this.local = tag.contains("l") ? BlockPos.of(tag.getLong("l")) : null;
	}

	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
		CompoundTag t = new CompoundTag();
		// The update tag reuses saveAdditional, so clients receive both positions and the "n"
		// marker.
		saveAdditional(t, lp);
		return t;
	}
}
