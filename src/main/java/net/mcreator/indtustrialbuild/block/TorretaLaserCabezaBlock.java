/*
 * Defines the laser turret head block, which has one fixed compound hitbox and no state properties
 * of its own. Each placed block gets a TorretaLaserCabezaBlockEntity, and on the server every tick
 * is handed to TorretaLaserCabezaProcedure.tick along with that entity. The display name comes
 * from the block's item when one is registered.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TorretaLaserCabezaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.TorretaLaserCabezaProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TorretaLaserCabezaBlock extends Block implements EntityBlock {

	/**
	 * The boxes use block-relative units from 0 to 1, and their union is returned for both the
	 * outline shape and the collision shape.
	 */
	private static final VoxelShape SHAPE = Shapes.or(Shapes.box(0.1562, 0.0, 0.1875, 0.8438, 0.3125, 0.8125),
			Shapes.box(0.0, 0.0, 0.1875, 1.0, 0.0625, 0.8125),
			Shapes.box(0.3125, 0.0, 0.3125, 0.6875, 0.125, 0.6875),
			Shapes.box(0.125, 0.375, 0.2188, 0.875, 0.5, 0.7812),
			Shapes.box(0.6875, 0.4375, 0.3125, 0.8125, 0.9375, 0.6875),
			Shapes.box(0.1875, 0.4375, 0.3125, 0.3125, 0.9375, 0.6875),
			Shapes.box(0.2812, 0.5938, 0.1562, 0.7188, 0.9062, 0.5938),
			Shapes.box(0.4062, 0.875, 0.2188, 0.5938, 1.0, 0.4062),
			Shapes.box(0.3125, 0.625, 0.675, 0.6875, 0.875, 0.8),
			Shapes.box(0.5375, 0.6687, 0.0, 0.7, 0.8313, 0.2812),
			Shapes.box(0.3, 0.6687, 0.0, 0.4625, 0.8313, 0.2812),
			Shapes.box(0.5156, 0.6469, 0.0, 0.7219, 0.8531, 0.0),
			Shapes.box(0.2781, 0.6469, 0.0, 0.4844, 0.8531, 0.0));

	public TorretaLaserCabezaBlock() {
		// Hardness is 4 and blast resistance is 40. noOcclusion is set because the shape does not
		// fill the cube, so neighbouring faces must still render.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(4f, 40f).noOcclusion());
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Sin propiedades de estado propias.
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// One entity is created for each placed block; the ticker below casts to this type.
		return new TorretaLaserCabezaBlockEntity(pos, state);
	}

	// Tick solo en el servidor.
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// A null ticker means the client never ticks this block entity.
		if (level.isClientSide())
			return null;
		// The type check guards the cast on the next line, and any other block entity type gets no
		// ticker.
		if (type == IndtustrialbuildCustomBlockEntities.TORRETA_LASER_CABEZA.get()) {
			return (lvl, pos, bs, be) -> TorretaLaserCabezaProcedure.tick(lvl, pos, bs, (TorretaLaserCabezaBlockEntity) be);
		}
		return null;
	}

	@Override
	public MutableComponent getName() {
		// A block without an item form gets AIR from asItem and falls back to its own name;
		// otherwise the item's name is copied so the caller can change the copy without touching
		// the item's component.
		Item item = this.asItem();
		return item != Items.AIR
				? item.getName(new ItemStack(item)).copy()
				: super.getName();
	}
}
