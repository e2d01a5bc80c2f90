/*
 * Stores the flywheel's stabilised rpm as a double and saves it in NBT under "rpmEstabilizada".
 * The client gets the same save data, so the goggles display can read it. The goggles show one bar
 * on a 70000 rpm scale, green when the value is within the centrifuge's accepted range and orange
 * otherwise.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Volante de Inercia: guarda el giro que le da el Motor de Alta Velocidad y se lo pasa a la
 * Centrífuga de Gas. Sin motor pierde velocidad de a poco.
 */
public class VolanteInerciaBlockEntity extends PiezaBlockEntity implements IGafasInfoProvider {
	/**
	 * Starts at zero, and addGafasInfo reads it each time the goggles rows are built.
	 */
	public double rpmEstabilizada = 0.0;

	public VolanteInerciaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.VOLANTE_INERCIA.get(), pos, state);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		// getDouble gives 0 when the key is missing, so a save without it starts at rest.
		rpmEstabilizada = tag.getDouble("rpmEstabilizada");
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		tag.putDouble("rpmEstabilizada", rpmEstabilizada);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		// The client sync carries the same tag as the disk save, so the rpm reaches the client.
		return saveWithoutMetadata(reg);
	}

	@Override
	public String getGafasHeader() {
		return "VOLANTE DE INERCIA";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		// Both bounds are inclusive, so a value equal to RPM_MAX_OK still shows green.
		boolean enRango = rpmEstabilizada >= CentrifugaGasBlockEntity.RPM_MIN_OK && rpmEstabilizada <= CentrifugaGasBlockEntity.RPM_MAX_OK;
		// The cast drops the fraction, so 1234.9 rpm shows as 1234.
		rows.add(GafasRow.bar("RPM", (int) rpmEstabilizada, 70000, "rpm", enRango ? 0xFF00FF99 : 0xFFFFAA00));
	}
}
