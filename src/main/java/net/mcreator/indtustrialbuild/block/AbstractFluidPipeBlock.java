package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.AbstractFluidPipeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.IPipeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;

/**
 * Base de las 8 tuberías de fluido. Los brazos (NORTH..DOWN) solo dicen hacia dónde se dibuja la
 * tubería: une otras tuberías de fluido y todo bloque con tanque por esa cara, salvo las caras
 * cerradas con la Llave Inglesa. El movimiento del fluido vive en AbstractFluidPipeBlockEntity.
 */
public abstract class AbstractFluidPipeBlock extends TuberiaBlock {
	private final BlockEntityType.BlockEntitySupplier<? extends AbstractFluidPipeBlockEntity> fabrica;

	protected AbstractFluidPipeBlock(BlockEntityType.BlockEntitySupplier<? extends AbstractFluidPipeBlockEntity> fabrica) {
		// Núcleo de 6x6 (de 5 a 11).
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1f, 6f).noOcclusion(), 5);
		this.fabrica = fabrica;
	}

	/** Une por esa cara si ninguna de las dos la cerró y del otro lado hay tubería de fluido o tanque. */
	@Override
	protected boolean conecta(LevelAccessor level, BlockPos pos, Direction dir) {
		if (level.getBlockEntity(pos) instanceof IPipeBlockEntity propio && propio.isFaceBlocked(dir))
			return false;
		BlockPos vecino = pos.relative(dir);
		if (level.getBlockState(vecino).getBlock() instanceof AbstractFluidPipeBlock)
			return !(level.getBlockEntity(vecino) instanceof IPipeBlockEntity otro && otro.isFaceBlocked(dir.getOpposite()));
		return level instanceof Level l && l.getCapability(Capabilities.FluidHandler.BLOCK, vecino, dir.getOpposite()) != null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return fabrica.create(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		if (level.isClientSide())
			return null;
		return (l, p, s, be) -> {
			if (be instanceof AbstractFluidPipeBlockEntity tuberia)
				AbstractFluidPipeBlockEntity.serverTick(l, p, s, tuberia);
		};
	}
}
