package net.mcreator.indtustrialbuild.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Armazón de la Perforadora Industrial: los postes de las esquinas y las vigas de abajo y de arriba
 * de cada lado. Lo arma y lo desarma la propia máquina, así que no suelta nada al romperse.
 */
public class ArmazonPerforadoraBlock extends Block {
	public enum Tipo implements StringRepresentable {
		POSTE, VIGA_INFERIOR, VIGA_SUPERIOR;

		@Override
		public String getSerializedName() {
			return name().toLowerCase(java.util.Locale.ROOT);
		}
	}

	/** Eje a lo largo del cual corre una viga (los postes usan X). */
	public enum Eje implements StringRepresentable {
		X, Z;

		@Override
		public String getSerializedName() {
			return name().toLowerCase(java.util.Locale.ROOT);
		}
	}

	public static final EnumProperty<Tipo> TIPO = EnumProperty.create("tipo", Tipo.class);
	public static final EnumProperty<Eje> EJE = EnumProperty.create("eje", Eje.class);

	private static final VoxelShape POSTE = box(4, 0, 4, 12, 16, 12);
	private static final VoxelShape INFERIOR_X = box(0, 0, 4, 16, 8, 12), INFERIOR_Z = box(4, 0, 0, 12, 8, 16);
	private static final VoxelShape SUPERIOR_X = box(0, 8, 4, 16, 16, 12), SUPERIOR_Z = box(4, 8, 0, 12, 16, 16);

	public ArmazonPerforadoraBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(2f, 6f).noOcclusion().noLootTable());
		this.registerDefaultState(this.stateDefinition.any().setValue(TIPO, Tipo.POSTE).setValue(EJE, Eje.X));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(TIPO, EJE);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		boolean x = state.getValue(EJE) == Eje.X;
		return switch (state.getValue(TIPO)) {
			case POSTE -> POSTE;
			case VIGA_INFERIOR -> x ? INFERIOR_X : INFERIOR_Z;
			case VIGA_SUPERIOR -> x ? SUPERIOR_X : SUPERIOR_Z;
		};
	}
}
