/*
 * Fills in the TransformadorBaseScreen hooks for the HV/EV transformer: title, violet accent, the
 * 512/2048 voltages and their tier names. leerEstado copies the block entity's mode, energy and
 * euSalida into an EstadoTrafo together with the constant 8192.0. caraEntrada reads FACING from
 * the block state. Both return null when the world, block entity or property is missing.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.TransformadorHVBlock;
import net.mcreator.indtustrialbuild.block.entity.TransformadorHVBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUITransfomadorHVMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.state.BlockState;

/** Panel del transformador HV/EV (512 / 2048 EU). */
public class GUITransfomadorHVScreen extends TransformadorBaseScreen<GUITransfomadorHVMenu> {

	private static final int VIOLETA = 0xFFC77DFF;

	public GUITransfomadorHVScreen(GUITransfomadorHVMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, container.world, container.x, container.y, container.z);
	}

	@Override protected String tituloMaquina() { return "TRANSFORMADOR HV/EV"; }
	@Override protected int acento() { return VIOLETA; }

	/**
	 * The low and high voltages pair with the tier names HV and EV below.
	 */
	@Override protected int voltajeBajo() { return 512; }
	@Override protected int voltajeAlto() { return 2048; }
	@Override protected String tierBajo() { return "HV"; }
	@Override protected String tierAlto() { return "EV"; }

	/**
	 * Null when there is no world or the block is not an HV transformer.
	 */
	private TransformadorHVBlockEntity be() {
		if (world == null) return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof TransformadorHVBlockEntity t ? t : null;
	}

	@Override
	protected EstadoTrafo leerEstado() {
		TransformadorHVBlockEntity be = be();
		if (be == null) return null;
		// A fresh snapshot is built on each call, with 8192.0 as the third value, and null is
		// returned when no block entity is present.
		return new EstadoTrafo(be.modo, be.energia, 8192.0, be.euSalida);
	}

	@Override
	protected Direction caraEntrada() {
		if (world == null) return null;
		BlockState estado = world.getBlockState(new BlockPos(x, y, z));
		// A state without FACING, such as a replaced block, yields null instead of an exception
		// from getValue.
		if (!estado.hasProperty(TransformadorHVBlock.FACING)) return null;
		return estado.getValue(TransformadorHVBlock.FACING);
	}
}
