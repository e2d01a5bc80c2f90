/*
 * Gives a logistics stock pipe a single target item: clicking with an item sets it, and a sneaking
 * empty-hand click resets it. Only the server writes the target and sends the action-bar message.
 * Both sides return sidedSuccess, so the client also counts the click as handled.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaStockBlockEntity;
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
 * Tubería de stock: clic derecho con un ítem = mantener ese ítem en el inventario pegado; Shift +
 * clic con la mano vacía borra la configuración.
 */
public class TuberiaStockBlock extends LogisticaPipeBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TuberiaStockBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        // Empty hands and the wrench go to the parent handler, which lets an empty click reach
        // useWithoutItem and keeps the wrench's own role.
        if (stack.isEmpty() || esLlave(stack))
            return super.useItemOn(stack, state, level, pos, player, hand, hit);
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TuberiaStockBlockEntity stock) {
            // The held stack goes to the block entity as it is. The clicked face plays no part
            // here, unlike in the routing pipe.
            stock.setObjetivo(stack);
            player.displayClientMessage(Component.literal("§eStock: mantiene un stack de " + stack.getHoverName().getString()), true);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // A plain empty-hand click passes, so only Shift clears the configuration.
        if (!player.isShiftKeyDown())
            return InteractionResult.PASS;
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TuberiaStockBlockEntity stock) {
            // ItemStack.EMPTY stands for "unconfigured", so clearing reuses the same setter as
            // configuring.
            stock.setObjetivo(ItemStack.EMPTY);
            player.displayClientMessage(Component.literal("§7Stock sin configurar"), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
