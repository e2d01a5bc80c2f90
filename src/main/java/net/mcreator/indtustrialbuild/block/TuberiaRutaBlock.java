/*
 * Configures a logistics routing pipe by hand: an item click stores a per-face filter in the block
 * entity, and a sneaking empty-hand click clears all filters. State is written and messages sent
 * only on the server. Both handlers return sidedSuccess, so the client treats the click as handled
 * too.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.GafasHelpers;
import net.mcreator.indtustrialbuild.block.entity.TuberiaRutaBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Tubería de ruta: clic derecho con un ítem sobre una cara hace que ese ítem salga por esa cara;
 * Shift + clic con la mano vacía borra los filtros.
 */
public class TuberiaRutaBlock extends LogisticaPipeBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TuberiaRutaBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        // Empty hands and the wrench are left to the parent handler, so wrench clicks keep their
        // face-locking behaviour instead of setting a filter.
        if (stack.isEmpty() || esLlave(stack))
            return super.useItemOn(stack, state, level, pos, player, hand, hit);
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TuberiaRutaBlockEntity ruta) {
            // The face comes from the hit, not from the player's facing. Clicking the top face
            // while holding cobblestone makes cobblestone leave upward.
            ruta.setFiltro(hit.getDirection(), stack);
            player.displayClientMessage(Component.literal("§eRuta: " + stack.getHoverName().getString() + " sale por "
                    + GafasHelpers.dirNombre(hit.getDirection())), true);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Without Shift the click passes, so an accidental empty-hand click never wipes the
        // filters.
        if (!player.isShiftKeyDown())
            return InteractionResult.PASS;
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TuberiaRutaBlockEntity ruta) {
            ruta.limpiarFiltros();
            player.displayClientMessage(Component.literal("§7Filtros de la ruta borrados"), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
