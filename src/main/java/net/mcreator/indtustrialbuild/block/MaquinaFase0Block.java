/*
 * Shared base for the single-block machines: subclasses pass a display name and, if needed, their
 * own properties, then supply a block entity and a ticker. The state holds FACING and LIT;
 * placement turns the front toward the player, and rotate and mirror keep FACING in step. A wrench
 * click is left to the wrench, other clicks open the block entity's menu on the server, and
 * removal drops a Container's contents. enServidor builds a server-only ticker that fires only for
 * the machine's own block entity type.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.item.LlaveInglesaItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Máquina de un bloque: mira al jugador que la pone, se enciende (LIT) mientras trabaja, abre el
 * menú de su block entity con un clic y suelta su inventario al romperse. Cada máquina define su
 * block entity y su ticker.
 */
public abstract class MaquinaFase0Block extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty LIT = BlockStateProperties.LIT;

	/**
	 * Literal text returned by getName, not a translation key, so it reads the same in every
	 * language.
	 */
	private final String nombre;

	protected MaquinaFase0Block(String nombre) {
		// Default properties: metal sound, hardness 3 and blast resistance 10.
		this(nombre, BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3f, 10f));
	}

	protected MaquinaFase0Block(String nombre, BlockBehaviour.Properties propiedades) {
		// Light 13 while LIT is true and 0 otherwise; the hasProperty check covers states without
		// LIT.
		super(propiedades.lightLevel(s -> s.hasProperty(LIT) && s.getValue(LIT) ? 13 : 0));
		this.nombre = nombre;
		// Starts facing north and unlit; subclasses that add properties set their own defaults
		// after this call.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(LIT, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, LIT);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// Opposite of the player's horizontal look so the front faces them: a player looking north
		// places it facing south.
		return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		// A mirror is applied as the rotation it implies for the current facing.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	@Override
	public MutableComponent getName() {
		return Component.literal(nombre);
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		// With the wrench in hand the click goes to the wrench (it turns the machine), not to the GUI.
		if (stack.getItem() instanceof LlaveInglesaItem)
			return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
		// Other items fall through to the default handling, which lets an unhandled click reach
		// useWithoutItem.
		return super.useItemOn(stack, state, level, pos, player, hand, hit);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// The position goes as extra data so the client menu finds the block.
		if (!level.isClientSide() && player instanceof ServerPlayer sp && level.getBlockEntity(pos) instanceof MenuProvider menu)
			sp.openMenu(menu, buf -> buf.writeBlockPos(pos));
		// Returns SUCCESS on both sides even when no menu opens, for example when the block entity
		// is not a MenuProvider.
		return InteractionResult.SUCCESS;
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		// Only when the block itself changes: a state change of the same block, such as LIT
		// toggling, keeps the inventory in place.
		if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container inventario)
			Containers.dropContents(level, pos, inventario);
		super.onRemove(state, level, pos, newState, moving);
	}

	/** Ticker que corre solo en el servidor y solo para el tipo propio de la máquina. */
	@SuppressWarnings("unchecked")
	protected static <T extends BlockEntity> BlockEntityTicker<T> enServidor(Level level, BlockEntityType<T> tipo, BlockEntityType<?> propio,
			BlockEntityTicker<BlockEntity> accion) {
		// Null on the client or for a foreign type means no ticker; the unchecked cast holds
		// because tipo is the same object as propio.
		return !level.isClientSide() && tipo == propio ? (BlockEntityTicker<T>) accion : null;
	}
}
