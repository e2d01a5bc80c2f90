package net.mcreator.indtustrialbuild.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Base de todos los cables: guarda su tipo (voltaje, corriente, resistencia, aislación) y los
 * brazos NORTH..DOWN hacia los vecinos con los que conecta. La forma y la colocación las pone
 * cada subclase; la red se entera de los cambios por el aviso de vecinos.
 */
public class CableBlock extends Block {
	public static final BooleanProperty NORTH = BooleanProperty.create("north");
	public static final BooleanProperty SOUTH = BooleanProperty.create("south");
	public static final BooleanProperty EAST = BooleanProperty.create("east");
	public static final BooleanProperty WEST = BooleanProperty.create("west");
	public static final BooleanProperty UP = BooleanProperty.create("up");
	public static final BooleanProperty DOWN = BooleanProperty.create("down");

	public final CableType cableType;

	public CableBlock(CableType cableType) {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOL).strength(0.5f).noOcclusion());
		this.cableType = cableType;
		// Sin brazos hasta que se conecta con algo.
		this.registerDefaultState(this.stateDefinition.any().setValue(NORTH, false).setValue(SOUTH, false)
				.setValue(EAST, false).setValue(WEST, false).setValue(UP, false).setValue(DOWN, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(NORTH, SOUTH, EAST, WEST, UP, DOWN);
	}
}
