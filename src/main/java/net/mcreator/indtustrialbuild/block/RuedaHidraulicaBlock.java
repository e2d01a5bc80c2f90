package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.RuedaHidraulicaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Rueda hidráulica: el agua que corre frente a su cara la hace girar y da MCW al convertidor
 * cinético de atrás. La rueda de madera se pone con clic derecho y se saca con la mano vacía; no
 * tiene pantalla. ENCENDIDO mientras gira.
 */
public class RuedaHidraulicaBlock extends MaquinaFase0Block {
	public static final BooleanProperty ENCENDIDO = BooleanProperty.create("encendido");

	public RuedaHidraulicaBlock() {
		super("Rueda Hidráulica", BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2f, 3f).noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(ENCENDIDO, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(ENCENDIDO);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// La cara mira hacia donde mira quien la pone (el agua); el convertidor va detrás.
		return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection());
	}

	/** Con la rueda de madera en la mano: la instala si no tiene. */
	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		if (!(level.getBlockEntity(pos) instanceof RuedaHidraulicaBlockEntity be) || !be.tieneRueda(stack))
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		if (!be.getItem(0).isEmpty())
			return ItemInteractionResult.CONSUME;
		if (!level.isClientSide()) {
			be.setItem(0, stack.copyWithCount(1));
			if (!player.getAbilities().instabuild)
				stack.shrink(1);
			level.sendBlockUpdated(pos, state, state, 3);
		}
		return ItemInteractionResult.sidedSuccess(level.isClientSide());
	}

	/** Con la mano vacía: saca la rueda. */
	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!player.getMainHandItem().isEmpty() || !(level.getBlockEntity(pos) instanceof RuedaHidraulicaBlockEntity be) || be.getItem(0).isEmpty())
			return InteractionResult.PASS;
		if (!level.isClientSide()) {
			ItemStack rueda = be.removeItemNoUpdate(0);
			be.setChanged();
			if (!player.getInventory().add(rueda))
				player.drop(rueda, false);
			level.sendBlockUpdated(pos, state, state, 3);
		}
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new RuedaHidraulicaBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildModBlockEntities.RUEDA_HIDRAULICA.get(),
				(l, p, s, be) -> ((RuedaHidraulicaBlockEntity) be).serverTick(l, p, s));
	}
}
