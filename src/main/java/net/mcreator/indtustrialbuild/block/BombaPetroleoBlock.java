package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.BombaPetroleoBlockEntity;
import net.mcreator.indtustrialbuild.client.BombaPetroleoPantalla;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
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
 * Bomba de petróleo: sube petróleo o agua de la fuente más cercana debajo suyo a su tanque
 * (todo lo hace su block entity). ENCENDIDO prende el modelo mientras bombea. Clic derecho abre su
 * pantalla de configuración en el cliente.
 */
public class BombaPetroleoBlock extends Block implements EntityBlock {
	public static final BooleanProperty ENCENDIDO = BooleanProperty.create("encendido");

	public BombaPetroleoBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3f, 10f).noOcclusion());
		this.registerDefaultState(this.stateDefinition.any().setValue(ENCENDIDO, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(ENCENDIDO);
	}

	@Override
	public MutableComponent getName() {
		return Component.literal("Bomba de Petróleo");
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// The screen is client-only; what it changes goes to the server as BombaConfigPacket.
		if (level.isClientSide())
			BombaPetroleoPantalla.abrir(pos);
		return InteractionResult.sidedSuccess(level.isClientSide());
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BombaPetroleoBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		if (level.isClientSide() || type != IndtustrialbuildModBlockEntities.BOMBA_PETROLEO.get())
			return null;
		return (l, p, s, be) -> ((BombaPetroleoBlockEntity) be).serverTick(l, p, s);
	}
}
