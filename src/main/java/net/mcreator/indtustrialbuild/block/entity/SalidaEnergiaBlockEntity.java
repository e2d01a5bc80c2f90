package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Puerto de salida de EU de una central (motor de combustión, reactor nuclear). La central le
 * carga la energía que produce y el puerto la ofrece a la red con su propia tensión; la red la
 * descuenta de {@link #energia} al final del tick.
 */
public abstract class SalidaEnergiaBlockEntity extends BlockEntity implements IGafasInfoProvider {
	public double energia = 0;

	private final double maximo;
	private final int voltaje, amperios;
	private final String cabecera;
	/** Última energía enviada al cliente (la pantalla del motor y la del reactor la leen). */
	private double enviada = -1;

	protected SalidaEnergiaBlockEntity(BlockEntityType<?> tipo, BlockPos pos, BlockState state, double maximo, int voltaje,
			int amperios, String cabecera) {
		super(tipo, pos, state);
		this.maximo = maximo;
		this.voltaje = voltaje;
		this.amperios = amperios;
		this.cabecera = cabecera;
	}

	/** Sin inventario. */
	public IItemHandler getItemHandler() {
		return null;
	}

	/** Ticker de servidor: ofrece lo acumulado y, cada segundo, manda el valor nuevo al cliente. */
	public static void tick(Level level, BlockPos pos, BlockState state, SalidaEnergiaBlockEntity be) {
		if (be.energia > 0)
			EnergiaRedProcedure.execute(level, pos.getX(), pos.getY(), pos.getZ(), be.voltaje, be.amperios);
		if (level.getGameTime() % 20 == 0 && be.energia != be.enviada) {
			be.enviada = be.energia;
			be.setChanged();
			level.sendBlockUpdated(pos, state, state, 2);
		}
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.loadAdditional(tag, reg);
		energia = Math.min(tag.getDouble("energia"), maximo);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider reg) {
		super.saveAdditional(tag, reg);
		tag.putDouble("energia", energia);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider reg) {
		return saveWithoutMetadata(reg);
	}

	@Override
	public String getGafasHeader() {
		return cabecera;
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) maximo, "EU", 0xFFFFAA00));
		rows.add(GafasRow.kv("SALIDA", voltaje + " V x " + amperios + " A", GafasTierHelper.tierColor(voltaje)));
	}
}
