package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Pilote marino: columna de acero para plataformas en el mar. Puesto sobre el agua baja solo hasta
 * el fondo; cada tramo gasta un pilote del inventario (en creativo no gasta).
 */
public class PiloteMarinoBlock extends Block {
	private static final VoxelShape FORMA = Block.box(3, 0, 3, 13, 16, 13);

	public PiloteMarinoBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 12f));
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return FORMA;
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		super.setPlacedBy(level, pos, state, placer, stack);
		if (level.isClientSide() || !(placer instanceof Player jugador))
			return;
		BlockPos tramo = pos.below();
		// Down through water only (source or flowing); it stops at the sea bed or when pilotes run out.
		while (level.isInWorldBounds(tramo) && level.getFluidState(tramo).is(FluidTags.WATER) && level.getBlockState(tramo).canBeReplaced()) {
			if (!jugador.getAbilities().instabuild && !gastarPilote(jugador, stack))
				break;
			level.setBlock(tramo, state, 3);
			tramo = tramo.below();
		}
	}

	/**
	 * Saca un pilote del inventario del jugador; false si no le queda ninguno. Del stack con el que
	 * se coloca se guarda uno: ese lo gasta la colocación misma, después de este paso.
	 */
	private static boolean gastarPilote(Player jugador, ItemStack colocando) {
		var inventario = jugador.getInventory();
		for (int i = 0; i < inventario.getContainerSize(); i++) {
			ItemStack s = inventario.getItem(i);
			if (s.is(IndtustrialbuildCustomItems.PILOTE_MARINO.get()) && s.getCount() > (s == colocando ? 1 : 0)) {
				s.shrink(1);
				inventario.setChanged();
				return true;
			}
		}
		return false;
	}
}
