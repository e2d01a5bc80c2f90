/*
 * Filler cell of the substation: its block entity holds the controller position set by
 * SubestacionBlock.setPlacedBy, and clicks, shapes and breaking are all resolved through that
 * link. The cell is invisible, lets sky light through and drops nothing. Breaking any filler
 * destroys the controller, whose own onRemove then clears the rest.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionRellenoBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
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
 * El resto de celdas de la Subestación: invisibles, sin botín propio. Delegan el clic y la
 * forma al bloque controlador; si una se rompe, se rompe el controlador.
 */
public class SubestacionRellenoBlock extends Block implements EntityBlock {

    public SubestacionRellenoBlock() {
        // noLootTable leaves drops to the controller, which destroyBlock(c, true) breaks with
        // drops. dynamicShape is needed because the shape depends on the linked controller, not on
        // this state.
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL).strength(5.0F, 20.0F).noOcclusion().noLootTable().dynamicShape());
    }

    /** El nombre del bloque, no el de este segmento interno. */
    @Override
    public MutableComponent getName() {
        return Component.literal("Subestación");
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state, BlockGetter getter, BlockPos pos) {
        // Returning true lets sky light pass, so the invisible cells cast no shadow under the
        // structure.
        return true;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, LevelReader level, BlockPos pos, Player player) {
        // Pick-block gives the substation item, since the filler has no item of its own.
        return new ItemStack(IndtustrialbuildCustomItems.SUBESTACION.get());
    }

    private static BlockPos controlador(Level level, BlockPos pos) {
        // Null when there is no filler entity here or its controller link has not been set.
        return level.getBlockEntity(pos) instanceof SubestacionRellenoBlockEntity be ? be.controlador : null;
    }

    /** El clic se delega al controlador; solo abre el panel si se da en la puerta. */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                            Player player, BlockHitResult hit) {
        BlockPos c = controlador(level, pos);
        // The same door test as the controller, with the world hit point, so a click on any cell
        // covering the door opens the panel.
        if (c == null || !(level.getBlockEntity(c) instanceof SubestacionBlockEntity be) || !be.esPuerta(hit.getLocation()))
            return InteractionResult.PASS;
        if (!level.isClientSide() && player instanceof ServerPlayer sp)
            sp.openMenu(be, buf -> buf.writeBlockPos(c));
        return InteractionResult.SUCCESS;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return forma(level, pos, false);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return forma(level, pos, true);
    }

    /**
     * Forma de la celda según su posición local dentro de la subestación; sin controlador
     * válido, un bloque entero.
     */
    private static VoxelShape forma(BlockGetter level, BlockPos pos, boolean colision) {
        // A full block is the fallback while the link is missing, for example before setPlacedBy
        // sets it or after the controller entity is gone.
        if (!(level.getBlockEntity(pos) instanceof SubestacionRellenoBlockEntity be) || be.controlador == null
                || !(level.getBlockEntity(be.controlador) instanceof SubestacionBlockEntity ctrl))
            return Shapes.block();
        // celdaLocal turns this world position into offsets in the controller's frame, and these
        // are used with the controller's facing.
        int[] local = ctrl.celdaLocal(pos);
        return SubestacionBlockEntity.forma(local[0], local[1], local[2], ctrl.getFrente(), colision);
    }

    /** Rompiendo el armazón se rompe el bloque controlador (y todo lo demás cae con él). */
    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (!state.is(newState.getBlock()) && !level.isClientSide()) {
            BlockPos c = controlador(level, pos);
            // The instanceof check skips this when the controller is already gone, as during its
            // own sweep. That sweep then passes over this cell because it no longer holds filler.
            if (c != null && level.getBlockState(c).getBlock() instanceof SubestacionBlock)
                level.destroyBlock(c, true);
        }
        super.onRemove(state, level, pos, newState, moving);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SubestacionRellenoBlockEntity(pos, state);
    }
}
