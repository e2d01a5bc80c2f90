package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.EngancheBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.EstructuraRellenoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Poste de la red aérea: de madera (7 de alto, cobre) o metálico (9 de alto, aluminio-acero). Este
 * bloque es la base; el resto del poste son rellenos invisibles sacados de su modelo. Los métodos
 * estáticos arman y desarman la estructura, también para la torre.
 */
public class PosteBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	public final boolean metalico;

	public PosteBlock(boolean metalico) {
		super(BlockBehaviour.Properties.of().sound(metalico ? SoundType.METAL : SoundType.WOOD)
				.strength(metalico ? 5f : 2.5f, metalico ? 10f : 3f).noOcclusion());
		this.metalico = metalico;
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		b.add(FACING);
	}

	@Override
	public MutableComponent getName() {
		return Component.literal(metalico ? "Poste Metálico" : "Poste de Madera");
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		// Lo dibuja el renderer del enganche.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		return formaBase(state);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// La cruceta queda de través a la mirada de quien lo pone.
		BlockState state = this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection());
		return hayLugar(ctx, state, metalico ? "el poste metálico necesita 9 bloques libres hacia arriba"
				: "el poste de madera necesita 7 bloques libres hacia arriba") ? state : null;
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity quien, ItemStack stack) {
		poner(level, pos, state);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (!level.isClientSide() && !newState.is(this)) {
			if (level.getBlockEntity(pos) instanceof EngancheBlockEntity ev)
				ev.desarmarTodo();
			quitar(level, pos, state);
		}
		super.onRemove(state, level, pos, newState, moving);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return desarmarConShift(level, pos, player);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new EngancheBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		if (!level.isClientSide() && type == IndtustrialbuildCustomBlockEntities.ENGANCHE.get())
			return (_l, _p, _s, _e) -> EngancheBlockEntity.tick(_l, _p, _s, (EngancheBlockEntity) _e);
		return null;
	}

	// ===== Estructura (poste y torre) =====

	/** Forma de la celda base del modelo del bloque, girada a su FACING. */
	public static VoxelShape formaBase(BlockState state) {
		EstructuraShapes.Modelo m = EstructuraShapes.modelo(state.getBlock());
		return m == null ? Shapes.block() : m.forma(BlockPos.ZERO, state.getValue(FACING));
	}

	/** ¿Están libres todas las celdas del modelo? Si no, avisa al jugador con {@code motivo}. */
	public static boolean hayLugar(BlockPlaceContext ctx, BlockState state, String motivo) {
		EstructuraShapes.Modelo m = EstructuraShapes.modelo(state.getBlock());
		if (m == null)
			return true;
		Level level = ctx.getLevel();
		BlockPos base = ctx.getClickedPos();
		Direction f = state.getValue(FACING);
		for (BlockPos c : m.celdas()) {
			BlockPos q = EstructuraShapes.aMundo(base, c, f);
			if (!level.isInWorldBounds(q) || !level.getBlockState(q).canBeReplaced(ctx)) {
				// Se comprueba en los dos lados; el aviso sale una sola vez, desde el servidor.
				if (ctx.getPlayer() != null && !level.isClientSide())
					ctx.getPlayer().displayClientMessage(Component.literal("§cNo hay lugar: " + motivo), true);
				return false;
			}
		}
		return true;
	}

	/** Llena las celdas del modelo con relleno que apunta a la base en {@code pos}. */
	public static void poner(Level level, BlockPos pos, BlockState state) {
		EstructuraShapes.Modelo m = EstructuraShapes.modelo(state.getBlock());
		if (level.isClientSide() || m == null)
			return;
		Direction f = state.getValue(FACING);
		BlockState relleno = IndtustrialbuildCustomBlocks.ESTRUCTURA_RELLENO.get().defaultBlockState();
		for (BlockPos c : m.celdas()) {
			BlockPos q = EstructuraShapes.aMundo(pos, c, f);
			level.setBlock(q, relleno, 3);
			if (level.getBlockEntity(q) instanceof EstructuraRellenoBlockEntity be) {
				be.controlador = pos.immutable();
				be.local = c;
				be.setChanged();
				// El cliente necesita controlador y celda para la forma.
				level.sendBlockUpdated(q, relleno, relleno, 3);
			}
		}
	}

	/** Quita los rellenos de esta base (solo los suyos). */
	public static void quitar(Level level, BlockPos pos, BlockState state) {
		EstructuraShapes.Modelo m = EstructuraShapes.modelo(state.getBlock());
		if (level.isClientSide() || m == null)
			return;
		Direction f = state.getValue(FACING);
		for (BlockPos c : m.celdas()) {
			BlockPos q = EstructuraShapes.aMundo(pos, c, f);
			if (level.getBlockState(q).getBlock() instanceof EstructuraRellenoBlock && pos.equals(EstructuraRellenoBlock.controlador(level, q)))
				level.setBlock(q, Blocks.AIR.defaultBlockState(), 3);
		}
	}

	/** Shift + mano vacía: desarma el último tramo que sale de la estructura en {@code ctrl}. */
	public static InteractionResult desarmarConShift(Level level, BlockPos ctrl, Player player) {
		if (!player.isShiftKeyDown() || !player.getMainHandItem().isEmpty())
			return InteractionResult.PASS;
		if (!level.isClientSide() && level.getBlockEntity(ctrl) instanceof EngancheBlockEntity be && !be.desarmarUltimo())
			player.displayClientMessage(Component.literal("No sale ningún tramo de aquí."), true);
		return InteractionResult.sidedSuccess(level.isClientSide());
	}
}
