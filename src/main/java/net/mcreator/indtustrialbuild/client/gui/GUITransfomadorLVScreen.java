/*
 * Fills in the TransformadorBaseScreen hooks for the LV/MV transformer: title, light-blue accent,
 * the 32/128 voltages and their tier names. leerEstado copies the block entity's mode, energy and
 * euSalida into an EstadoTrafo together with the constant 512.0. caraEntrada reads FACING from the
 * block state. Both return null when the world, block entity or property is missing.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.TransformadorLVBlock;
import net.mcreator.indtustrialbuild.block.entity.TransformadorLVBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUITransfomadorLVMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.state.BlockState;

/** Panel del transformador LV/MV (32 / 128 EU). */
public class GUITransfomadorLVScreen extends TransformadorBaseScreen<GUITransfomadorLVMenu> {

	private static final int CELESTE = 0xFF4FC3F7;

	public GUITransfomadorLVScreen(GUITransfomadorLVMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, container.world, container.x, container.y, container.z);
	}

	@Override protected String tituloMaquina() { return "TRANSFORMADOR LV/MV"; }
	@Override protected int acento() { return CELESTE; }

	/**
	 * The low and high voltages pair with the tier names LV and MV below.
	 */
	@Override protected int voltajeBajo() { return 32; }
	@Override protected int voltajeAlto() { return 128; }
	@Override protected String tierBajo() { return "LV"; }
	@Override protected String tierAlto() { return "MV"; }

	/**
	 * Null when there is no world or the block is not an LV transformer.
	 */
	private TransformadorLVBlockEntity be() {
		if (world == null) return null;
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof TransformadorLVBlockEntity t ? t : null;
	}

	@Override
	protected EstadoTrafo leerEstado() {
		TransformadorLVBlockEntity be = be();
		if (be == null) return null;
		// A fresh snapshot is built on each call, with 512.0 as the third value, and null is
		// returned when no block entity is present.
		return new EstadoTrafo(be.modo, be.energia, 512.0, be.euSalida);
	}

	@Override
	protected Direction caraEntrada() {
		if (world == null) return null;
		BlockState estado = world.getBlockState(new BlockPos(x, y, z));
		// A state without FACING, such as a replaced block, yields null instead of an exception
		// from getValue.
		if (!estado.hasProperty(TransformadorLVBlock.FACING)) return null;
		return estado.getValue(TransformadorLVBlock.FACING);
	}
}
