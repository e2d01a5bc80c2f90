package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.TuberiaPedidoBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Tubería de pedido: clic derecho con un ítem en la mano pide un stack de ese ítem a la red. */
public class TuberiaPedidoBlock extends LogisticaPipeBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TuberiaPedidoBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult hit) {
        if (stack.isEmpty() || esLlave(stack))
            return super.useItemOn(stack, state, level, pos, player, hand, hit);
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TuberiaPedidoBlockEntity pedido) {
            // The held item is only the sample: the request is for a whole stack of it.
            if (pedido.pedir(level, stack.copyWithCount(stack.getMaxStackSize())))
                player.displayClientMessage(Component.literal("§aPedido enviado: " + stack.getHoverName().getString()), true);
            else
                player.displayClientMessage(Component.literal("§cNadie tiene " + stack.getHoverName().getString() + " en la red logística"), false);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }
}
