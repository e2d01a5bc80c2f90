/*
 * Gives the shared generator screen the steam dynamo's title, colour, slot count and state. Each
 * method looks up the block entity again at the menu coordinates. It is running only when it has
 * both burn time and water; output is then 48, otherwise 0.
 */
package net.mcreator.indtustrialbuild.client.gui;

import java.util.List;

import net.mcreator.indtustrialbuild.block.entity.DinamoVaporBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.DinamoVaporMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;

/** UI de la Dínamo de vapor. */
public class DinamoVaporScreen extends GeneradorBaseScreen<DinamoVaporMenu> {

	private static final int VAPOR = 0xFF7FC8D8;
	private final Level world;
	private final int x, y, z;

	public DinamoVaporScreen(DinamoVaporMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override protected String tituloMaquina() { return "DINAMO DE VAPOR"; }
	@Override protected int acento() { return VAPOR; }
	@Override protected int cantidadSlots() { return 2; }

	private DinamoVaporBlockEntity be() {
		if (world == null) return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof DinamoVaporBlockEntity d ? d : null;
	}

	@Override
	protected EstadoGen leerEstado() {
		DinamoVaporBlockEntity be = be();
		if (be == null) return null;
		// Fuel alone is not enough: an empty water tank turns output to 0.
		boolean encendido = be.burnTime > 0 && be.tanqueAgua.getFluidAmount() > 0;
		return new EstadoGen(be.energia, 4000.0,
				encendido ? 48.0 : 0.0, 48.0, encendido);
	}

	@Override
	protected String textoEstado(EstadoGen e) {
		DinamoVaporBlockEntity be = be();
		if (be == null) return "-";
		// Water is checked before fuel, so an empty tank reports "Sin agua" even when fuel
		// remains.
		if (be.tanqueAgua.getFluidAmount() <= 0) return "Sin agua";
		if (be.burnTime <= 0) return "Sin combustible";
		return "Generando";
	}

	@Override
	protected List<String[]> filasExtra() {
		DinamoVaporBlockEntity be = be();
		// Guarded against a zero total. For example, burnTime 300 of 1200 gives 25%.
		int pctCombustible = be != null && be.totalBurnTime > 0 ? be.burnTime * 100 / be.totalBurnTime : 0;
		// Measured against a fixed 8000. For example, 2000 mB gives 25%.
		int pctAgua = be != null ? be.tanqueAgua.getFluidAmount() * 100 / 8000 : 0;
		return List.of(
				new String[] {"Combust.", pctCombustible + "%"},
				new String[] {"Agua", pctAgua + "%"},
				new String[] {"Voltaje", "32 EU"},
				new String[] {"Amperios", "2 A"});
	}
}
