/*
 * Filler cells of a multi-block structure each hold a block entity that stores the controller
 * position and the cell's local offset. Shape, pick-block, use and removal all resolve that
 * controller through controlador(), and they fall back to empty or PASS results when it is
 * missing. The shape is looked up from EstructuraShapes by the controller's block and horizontal
 * facing on every call. Breaking a filler destroys a PosteBlock or TorreBlock controller with its
 * drops, while the filler itself drops nothing.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.EstructuraRellenoBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Bloque invisible de relleno de una estructura: su forma es la parte del
 * modelo del controlador en su posición local, rotada con el FACING del
 * controlador. Al copiarlo da el bloque del controlador y pasa el uso al
 * desarmado con Shift del poste/torre.
 */
public class EstructuraRellenoBlock extends Block implements EntityBlock {

    public EstructuraRellenoBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL)
                .strength(4f, 10f)
                .noOcclusion()
                .noLootTable()
                .dynamicShape()
        );
    }

    @Override
    public MutableComponent getName() {
        return Component.literal("Estructura");
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // The filler draws nothing itself, so only its outline from getShape shows when targeted.
        return RenderShape.INVISIBLE;
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        // Sky light passes down through the cell as if it were empty.
        return true;
    }

    public static BlockPos controlador(BlockGetter level, BlockPos pos) {
        // Null means there is no filler entity or no stored controller, and every caller below
        // treats it as having no controller.
        return level.getBlockEntity(pos) instanceof EstructuraRellenoBlockEntity be ? be.controlador : null;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Any missing piece, whether the entity, the controller position or the local offset,
        // gives an empty shape rather than an error.
        if (!(level.getBlockEntity(pos) instanceof EstructuraRellenoBlockEntity be)
                || be.controlador == null || be.local == null) return Shapes.empty();
        BlockState cs = level.getBlockState(be.controlador);
        EstructuraShapes.Modelo modelo = EstructuraShapes.modelo(cs.getBlock());
        // The controller must be a block that EstructuraShapes knows and must have a horizontal
        // FACING; otherwise the cell has no shape.
        if (modelo == null || !cs.hasProperty(HorizontalDirectionalBlock.FACING)) return Shapes.empty();
        // Computed on every call from the live controller state, so rotating or replacing the
        // controller changes this shape; dynamicShape keeps it from being cached.
        return modelo.forma(be.local, cs.getValue(HorizontalDirectionalBlock.FACING));
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult hit, LevelReader level, BlockPos pos, Player player) {
        BlockPos ctrl = controlador(level, pos);
        // Pick-block yields the controller's block, or nothing when the controller is unknown.
        return ctrl != null ? new ItemStack(level.getBlockState(ctrl).getBlock()) : ItemStack.EMPTY;
    }

    // pasa el uso al controlador (desarmado con Shift)
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
            Player player, BlockHitResult hit) {
        BlockPos ctrl = controlador(level, pos);
        // Without a controller, the click passes on to normal handling.
        if (ctrl == null) return InteractionResult.PASS;
        return PosteBlock.desarmarConShift(level, ctrl, player);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState nuevo, boolean moving) {
        // al romper el relleno se rompe también el poste/torre que lo controla
        if (!level.isClientSide() && !nuevo.is(this)) {
            // The controller is read before super.onRemove, which discards this cell's block
            // entity once the block changes. A filler replaced by another filler skips this step.
            BlockPos ctrl = controlador(level, pos);
            // Only PosteBlock and TorreBlock controllers are broken, and they drop their items;
            // other controller blocks survive the loss of a filler.
            if (ctrl != null && (level.getBlockState(ctrl).getBlock() instanceof PosteBlock
                    || level.getBlockState(ctrl).getBlock() instanceof TorreBlock))
                level.destroyBlock(ctrl, true);
        }
        super.onRemove(state, level, pos, nuevo, moving);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new EstructuraRellenoBlockEntity(pos, state);
    }
}
