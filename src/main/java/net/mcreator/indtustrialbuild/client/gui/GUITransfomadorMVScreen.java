/*
 * Screen for the MV transformer, filling in the hooks of TransformadorBaseScreen: a fixed title,
 * an amber accent, a 128 and 512 voltage pair labelled MV and HV, the state read from the block
 * entity, and the input face. It passes the menu's world and x, y, z to the base constructor.
 * Every lookup goes back to the world at that position on each call, so nothing is cached between
 * frames.
 */
package net.mcreator.indtustrialbuild.client.gui;

import net.mcreator.indtustrialbuild.block.TransformadorMVBlock;
import net.mcreator.indtustrialbuild.block.entity.TransformadorMVBlockEntity;
import net.mcreator.indtustrialbuild.world.inventory.GUITransfomadorMVMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.state.BlockState;

public class GUITransfomadorMVScreen extends TransformadorBaseScreen<GUITransfomadorMVMenu> {

	private static final int AMBAR = 0xFFFFB300;

	public GUITransfomadorMVScreen(GUITransfomadorMVMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, container.world, container.x, container.y, container.z);
	}

	@Override
	protected String tituloMaquina() {
		return "TRANSFORMADOR MV/HV";
	}

	@Override
	protected int acento() {
		return AMBAR;
	}

	@Override
	protected int voltajeBajo() {
		return 128;
	}

	@Override
	protected int voltajeAlto() {
		return 512;
	}

	@Override
	protected String tierBajo() {
		return "MV";
	}

	@Override
	protected String tierAlto() {
		return "HV";
	}

	private TransformadorMVBlockEntity be() {
		if (world == null)
			return null;
		// Gives null when the world is missing or the block there is not a
		// TransformadorMVBlockEntity, for example after it was broken, so every caller must check
		// for null.
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof TransformadorMVBlockEntity t ? t : null;
	}

	@Override
	protected EstadoTrafo leerEstado() {
		TransformadorMVBlockEntity be = be();
		if (be == null)
			return null;
		// The third value is a fixed 2048.0, not a field of the block entity; the other three are
		// copied from it at the moment of the call.
		return new EstadoTrafo(be.modo, be.energia, 2048.0, be.euSalida);
	}

	@Override
	protected Direction caraEntrada() {
		if (world == null)
			return null;
		BlockState estado = world.getBlockState(new BlockPos(x, y, z));
		// getValue throws when the state lacks the property, so a block without FACING at this
		// position gives null instead of a crash.
		if (!estado.hasProperty(TransformadorMVBlock.FACING))
			return null;
		return estado.getValue(TransformadorMVBlock.FACING);
	}
}
