package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.ComputadoraControlCncBlockEntity;
import net.mcreator.indtustrialbuild.energia.RedDatos;
import net.mcreator.indtustrialbuild.util.VinculacionSelector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Laptop (Computadora de control de la CNC). Clic normal: toma la CNC o el PC que el jugador haya
 * seleccionado antes con Shift + clic, se enlaza también con lo que tenga conectado por fibra y
 * abre su pantalla. Shift + clic desvincula ambos.
 */
public class ComputadoraControlCncBlock extends MaquinaFase0Block {
	public ComputadoraControlCncBlock() {
		super("Laptop");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ComputadoraControlCncBlockEntity(pos, state);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!(player instanceof ServerPlayer sp) || !(level.getBlockEntity(pos) instanceof ComputadoraControlCncBlockEntity laptop))
			return InteractionResult.SUCCESS;
		if (player.isShiftKeyDown()) {
			laptop.desvincular();
			sp.displayClientMessage(Component.literal("§eLaptop desvinculada de la CNC y del PC."), true);
		} else {
			// Primero la fibra; después la selección del jugador, que manda sobre lo automático.
			RedDatos.autoVincular(level, pos, laptop);
			GlobalPos elegido = VinculacionSelector.consumir(sp.getUUID());
			if (elegido != null)
				vincularSeleccion(sp, laptop, elegido);
			level.sendBlockUpdated(pos, state, state, 3);
			sp.openMenu(laptop, buf -> buf.writeBlockPos(pos));
		}
		return InteractionResult.SUCCESS;
	}

	/** Enlaza la laptop con la CNC o el PC seleccionado, según qué bloque haya ahí. */
	private static void vincularSeleccion(ServerPlayer sp, ComputadoraControlCncBlockEntity laptop, GlobalPos elegido) {
		ServerLevel mundo = sp.server.getLevel(elegido.dimension());
		Block b = mundo == null ? null : mundo.getBlockState(elegido.pos()).getBlock();
		if (b instanceof CncBlock) {
			laptop.vincular(elegido);
			sp.displayClientMessage(Component.literal("§bLaptop vinculada a la CNC."), true);
		} else if (b instanceof PcDigitalizadorBlock) {
			laptop.vincularPc(elegido);
			sp.displayClientMessage(Component.literal("§bLaptop vinculada al PC Digitalizador."), true);
		} else {
			sp.displayClientMessage(Component.literal("§cEl equipo seleccionado ya no está."), true);
		}
	}

	/** Shift + clic en una CNC o un PC: queda seleccionado para la próxima Laptop que se toque. */
	static void seleccionar(Level level, BlockPos pos, Player player, String que) {
		if (player instanceof ServerPlayer sp) {
			VinculacionSelector.seleccionar(sp.getUUID(), GlobalPos.of(level.dimension(), pos.immutable()));
			sp.displayClientMessage(Component.literal("§b" + que + " seleccionado. Clic derecho en una Laptop para vincularla."), true);
		}
	}
}
