// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A bucket holding one fluid (EMPTY for the empty bucket). Right-click: an empty bucket picks up
 * the source block looked at; a full one places its fluid's source block and becomes empty.
 */
public class BucketItem extends Item {
    public final Fluid content;

    public BucketItem(Fluid content, Item.Properties properties) {
        super(properties);
        this.content = content;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        BlockHitResult hit = getPlayerPOVHitResult(level, player,
                content == Fluids.EMPTY ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE);
        if (hit.getType() != HitResult.Type.BLOCK) return InteractionResultHolder.pass(stack);
        BlockPos pos = hit.getBlockPos();
        if (content == Fluids.EMPTY) {
            FluidState fluid = level.getFluidState(pos);
            if (!fluid.isSource()) return InteractionResultHolder.fail(stack);
            Item filled = fluid.getType().getBucket();
            if (filled == null || filled == Items.AIR) return InteractionResultHolder.fail(stack);
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 11);
            return InteractionResultHolder.sidedSuccess(exchange(stack, player, new ItemStack(filled)), level.isClientSide());
        }
        BlockState clicked = level.getBlockState(pos);
        BlockPos target = clicked.canBeReplaced() ? pos : pos.relative(hit.getDirection());
        if (!emptyContents(player, level, target, hit)) return InteractionResultHolder.fail(stack);
        ItemStack result = player.getAbilities().instabuild ? stack : new ItemStack(Items.BUCKET);
        return InteractionResultHolder.sidedSuccess(result, level.isClientSide());
    }

    /** In survival the used stack shrinks and the new one goes to the hand (or the inventory). */
    private static ItemStack exchange(ItemStack used, Player player, ItemStack result) {
        if (player.getAbilities().instabuild) return used;
        used.shrink(1);
        if (used.isEmpty()) return result;
        if (!player.getInventory().add(result)) player.drop(result, false);
        return used;
    }

    /** Places this bucket's fluid as a source block at pos if the block there can be replaced. */
    public boolean emptyContents(@Nullable Player player, Level level, BlockPos pos, @Nullable BlockHitResult hit) {
        if (content == Fluids.EMPTY) return false;
        BlockState there = level.getBlockState(pos);
        if (!there.isAir() && !there.canBeReplaced()) return false;
        return level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11);
    }
}
