package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.procedures.ExtraerResinaMezquiteProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Tronco de Mezquite con la mancha de resina (AXIS). Clic derecho con el Extractor de Resina suelta
 * 1 Resina y vuelve a tronco normal; el Extractor Eléctrico lo resuelve en su propio useOn.
 */
public class TroncoMezquiteConResinaBlock extends RotatedPillarBlock {

	public TroncoMezquiteConResinaBlock() {
		super(BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).sound(SoundType.WOOD).strength(2f)
				.ignitedByLava());
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hit) {
		// El procedure mira la mano principal, así que solo cuenta el extractor en esa mano.
		if (hand != InteractionHand.MAIN_HAND || !stack.is(IndtustrialbuildModItems.EXTRACTOR_DE_RESINA.get()))
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		ExtraerResinaMezquiteProcedure.execute(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, player);
		return ItemInteractionResult.sidedSuccess(level.isClientSide());
	}
}
