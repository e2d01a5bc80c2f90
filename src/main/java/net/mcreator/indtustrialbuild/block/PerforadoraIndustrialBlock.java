/*
 * Controls where the industrial drill may be placed and links it to a rectangle of markers.
 * getStateForPlacement refuses placement over a marker when PerimetroValidator finds no valid
 * rectangle. onPlace then validates again on the server, stores the bounds in the block entity and
 * clears the other corners, and setPlacedBy reports the linked area. The order matters:
 * setPlacedBy reads the estado and bounds that onPlace has just written, because the block is set
 * in the world before setPlacedBy is called.
 */
package net.mcreator.indtustrialbuild.block;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.block.entity.PerforadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.perforadora.PerimetroValidator;
import net.mcreator.indtustrialbuild.procedures.PerforadoraIndustrialProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Perforadora Industrial. Colocada con Shift sobre uno de los cuatro Marcadores Industriales de
 * las esquinas, ocupa su lugar, se vincula al rectángulo que forman y rompe los otros tres (no se
 * recuperan). Colocada en cualquier otro lado queda sin vincular. Clic abre su pantalla.
 */
public class PerforadoraIndustrialBlock extends MaquinaFase0Block {
	public PerforadoraIndustrialBlock() {
		super("Perforadora Industrial");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PerforadoraIndustrialBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.PERFORADORA_INDUSTRIAL.get(),
				(l, p, s, be) -> PerforadoraIndustrialProcedure.execute(l, p.getX(), p.getY(), p.getZ()));
	}

	/** Sobre un marcador, solo se coloca si los marcadores forman un rectángulo válido. */
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		Level level = ctx.getLevel();
		BlockPos pos = ctx.getClickedPos();
		// replacingClickedOnBlock is true only when the clicked marker itself is being replaced,
		// which the marker's canBeReplaced allows only for a Shift-placement of this item. An
		// empty Optional from validar means the markers form no rectangle of allowed size.
		if (ctx.replacingClickedOnBlock() && level.getBlockState(pos).getBlock() instanceof MarcadorIndustrialBlock
				&& PerimetroValidator.validar(level, pos).isEmpty()) {
			Player jugador = ctx.getPlayer();
			// This method runs on both client and server, so the message is sent only from the
			// server to show it once; true puts it above the hotbar.
			if (jugador != null && !level.isClientSide())
				jugador.displayClientMessage(Component.literal("§cLos marcadores no forman un rectángulo de entre "
						+ PerimetroValidator.MIN_LADO + "x" + PerimetroValidator.MIN_LADO + " y " + PerimetroValidator.MAX_LADO + "x"
						+ PerimetroValidator.MAX_LADO + "."), true);
			// Returning null cancels the placement, so the marker stays and the item is not used
			// up.
			return null;
		}
		return super.getStateForPlacement(ctx);
	}

	/** Si reemplazó a un marcador, se vincula con el rectángulo y quita los otros tres marcadores. */
	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState anterior, boolean moving) {
		super.onPlace(state, level, pos, anterior, moving);
		// Linking happens only on the server and only when the replaced block was a marker.
		if (level.isClientSide() || !(anterior.getBlock() instanceof MarcadorIndustrialBlock)
				|| !(level.getBlockEntity(pos) instanceof PerforadoraIndustrialBlockEntity be))
			return;
		PerimetroValidator.validar(level, pos).ifPresent(r -> {
			// The drill's own Y is stored with the rectangle's X and Z bounds.
			be.vincular(r.minX(), r.minZ(), r.maxX(), r.maxZ(), pos.getY());
			// Each corner is checked before removal, so a corner that is no longer a marker is
			// left alone; removeBlock clears the block without dropping it.
			for (BlockPos esquina : List.of(r.a(), r.b(), r.c()))
				if (level.getBlockState(esquina).getBlock() instanceof MarcadorIndustrialBlock)
					level.removeBlock(esquina, false);
		});
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity quien, ItemStack stack) {
		super.setPlacedBy(level, pos, state, quien, stack);
		// The size counts both edge columns: minX 10 and maxX 19 give a width of 10.
		if (!level.isClientSide() && quien instanceof Player jugador
				&& level.getBlockEntity(pos) instanceof PerforadoraIndustrialBlockEntity be
				&& be.estado != PerforadoraIndustrialBlockEntity.Estado.SIN_VINCULAR)
			jugador.displayClientMessage(Component.literal("§aPerforadora vinculada: área de " + (be.maxX - be.minX + 1) + "x"
					+ (be.maxZ - be.minZ + 1) + ". Conectale energía."), true);
	}
}
