package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.IPipeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.LogisticaPipeBlockEntity;
import net.mcreator.indtustrialbuild.network.PipeConnectionHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base de las tuberías de logística (proveedora, pedido, ruta y stock). Solo se unen entre ellas y
 * con inventarios; el viaje de los ítems lo hace LogisticaNetworkManager desde el ticker.
 */
public abstract class LogisticaPipeBlock extends TuberiaBlock {
    public LogisticaPipeBlock() {
        // Núcleo de 8x8 (de 4 a 12); cada subclase crea su block entity.
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1f, 6f).noOcclusion(), 4);
    }

    @Override
    protected boolean conecta(LevelAccessor level, BlockPos pos, Direction dir) {
        if (level.getBlockEntity(pos) instanceof IPipeBlockEntity propio && propio.isFaceBlocked(dir))
            return false;
        BlockPos vecinoPos = pos.relative(dir);
        Block vecino = level.getBlockState(vecinoPos).getBlock();
        if (vecino instanceof LogisticaPipeBlock)
            return !(level.getBlockEntity(vecinoPos) instanceof IPipeBlockEntity otro && otro.isFaceBlocked(dir.getOpposite()));
        // Item and fluid pipes are other networks, even though item pipes expose a handler.
        if (vecino instanceof AbstractItemPipeBlock || vecino instanceof AbstractFluidPipeBlock)
            return false;
        return PipeConnectionHelper.isConnectableInventory(level, vecinoPos);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // The stack travelling through this pipe falls to the ground.
        if (!level.isClientSide() && !state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof LogisticaPipeBlockEntity pipe
                && !pipe.getStack().isEmpty())
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), pipe.getStack().copy());
        super.onRemove(state, level, pos, newState, moving);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide())
            return null;
        return (l, p, s, be) -> {
            if (be instanceof LogisticaPipeBlockEntity pipe)
                pipe.tickServer(l, p, s);
        };
    }
}
