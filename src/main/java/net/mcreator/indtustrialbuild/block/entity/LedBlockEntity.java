/*
 * Runs a powered LED: each server tick it spends 1 EU if the buffer holds at least that much, and
 * sets the block's LIT property to match whether it did. When it switches on,
 * LogrosHelper.otorgarCerca is called with "energia/luz". energia and voltajeRecibido are saved
 * and also sent whole in the update tag.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LedBlockEntity extends BlockEntity implements IGafasInfoProvider {

	/**
	 * With EU_POR_TICK at 1, a full buffer lasts 20 ticks.
	 */
	public static final double ENERGIA_MAX = 20.0;   // 1 segundo
	public static final double EU_POR_TICK = 1.0;    // 20 EU/s

	public double energia = 0;
	/** Voltaje recibido. */
	public int voltajeRecibido = 0;

	public LedBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.LED.get(), pos, state);
	}

	/** Tick server: drena EU_POR_TICK y sincroniza BlockState.LIT. */
	public static void tick(Level level, BlockPos pos, BlockState state, LedBlockEntity be) {
		// Only the server drains energy and changes the block state.
		if (level.isClientSide()) return;

		// A fractional leftover below 1 EU, such as 0.5, is not spent: it stays in the buffer and
		// the LED turns off.
		boolean tieneEnergia = be.energia >= EU_POR_TICK;
		if (tieneEnergia) {
			be.energia -= EU_POR_TICK;
		}

		boolean litActual = state.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT);
		// setBlock runs only when LIT must change, with flag 3 so that neighbours and clients are
		// told.
		if (litActual != tieneEnergia) {
			level.setBlock(pos, state.setValue(
					net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT, tieneEnergia), 3);
			// Al encenderse el LED se otorga el logro "energia/luz".
			if (tieneEnergia) {
				// Called only on the off-to-on change, not on each powered tick.
				net.mcreator.indtustrialbuild.util.LogrosHelper.otorgarCerca(
						level, pos, "energia/luz");
			}
		}

		// Marked as changed every tick, even when nothing changed.
		be.setChanged();
	}

	// ── Persistencia ────────────────────────────────────────────
	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);
		this.energia = tag.getDouble("energia");
		this.voltajeRecibido = tag.getInt("voltajeRecibido");
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);
		tag.putDouble("energia", this.energia);
		tag.putInt("voltajeRecibido", this.voltajeRecibido);
	}

	@Override
	public net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket getUpdatePacket() {
		return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
		CompoundTag tag = new CompoundTag();
		this.saveAdditional(tag, provider);
		return tag;
	}

	public net.neoforged.neoforge.items.IItemHandler getItemHandler() {
		// The LED has no inventory; callers get null.
		return null;
	}

	@Override
	public String getGafasHeader() { return "LUZ LED"; }

	@Override
	public void addGafasInfo(java.util.List<GafasRow> rows) {
		// The state shown comes from the LIT property, not from energia.
		boolean on = getBlockState().getValue(
				net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT);
		rows.add(GafasRow.kv("ESTADO", on ? "ENCENDIDA" : "SIN ENERGIA",
				on ? 0xFF00FF99 : 0xFF3A5060));
		// Fixed text, matching EU_POR_TICK.
		rows.add(GafasRow.kv("CONSUMO", "1 EU/t (BT)", 0xFFFFAA00));
	}
}
