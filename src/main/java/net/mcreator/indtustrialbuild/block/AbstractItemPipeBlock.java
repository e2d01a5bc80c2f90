package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.IPipeBlockEntity;
import net.mcreator.indtustrialbuild.network.PipeConnectionHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Base de las tuberías de ítems (piedra, piedra lisa, oro, hierro, madera, esmeralda, obsidiana y
 * diamante). Cada una solo cambia su block entity y su ticker; el reparto lo hace
 * PipeNetworkManager. Un brazo (NORTH..DOWN) se une a otra tubería de ítems o a un inventario, salvo
 * que alguna de las dos caras esté cerrada con la Llave Inglesa.
 */
public abstract class AbstractItemPipeBlock extends TuberiaBlock {
	private final BlockEntityType.BlockEntitySupplier<? extends BlockEntity> fabrica;
	private final BlockEntityTicker<BlockEntity> ticker;

	protected AbstractItemPipeBlock(BlockEntityType.BlockEntitySupplier<? extends BlockEntity> fabrica, BlockEntityTicker<BlockEntity> ticker) {
		// Núcleo de 8x8 (de 4 a 12).
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 6f).noOcclusion(), 4);
		this.fabrica = fabrica;
		this.ticker = ticker;
	}

	/** Ticker de servidor que solo corre sobre el block entity de la clase dada. */
	protected static <E extends BlockEntity> BlockEntityTicker<BlockEntity> tickDe(Class<E> clase, BlockEntityTicker<E> accion) {
		return (level, pos, state, be) -> {
			if (clase.isInstance(be))
				accion.tick(level, pos, state, clase.cast(be));
		};
	}

	/** Si esta tubería acepta unirse con esa otra (piedra y piedra lisa no se mezclan). */
	protected boolean uneCon(AbstractItemPipeBlock otra) {
		return true;
	}

	@Override
	protected boolean conecta(LevelAccessor level, BlockPos pos, Direction dir) {
		if (level.getBlockEntity(pos) instanceof IPipeBlockEntity propio && propio.isFaceBlocked(dir))
			return false;
		BlockPos vecinoPos = pos.relative(dir);
		Block vecino = level.getBlockState(vecinoPos).getBlock();
		if (vecino instanceof AbstractItemPipeBlock otra) {
			if (!uneCon(otra) || !otra.uneCon(this))
				return false;
			return !(level.getBlockEntity(vecinoPos) instanceof IPipeBlockEntity be && be.isFaceBlocked(dir.getOpposite()));
		}
		// Logistics and fluid pipes are other networks.
		if (vecino instanceof LogisticaPipeBlock || vecino instanceof AbstractFluidPipeBlock)
			return false;
		return PipeConnectionHelper.shouldConnect(level, pos, dir);
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		// The item travelling inside falls to the ground (the diamond's filters are only samples).
		if (!level.isClientSide() && !state.is(newState.getBlock()) && !(level.getBlockEntity(pos) instanceof MenuProvider)) {
			IItemHandler carga = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, state, level.getBlockEntity(pos), Direction.UP);
			if (carga != null)
				for (int i = 0; i < carga.getSlots(); i++)
					if (!carga.getStackInSlot(i).isEmpty())
						Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), carga.getStackInSlot(i).copy());
		}
		super.onRemove(state, level, pos, newState, moving);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return fabrica.create(pos, state);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return level.isClientSide() ? null : (BlockEntityTicker<T>) ticker;
	}
}
