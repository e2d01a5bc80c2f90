// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.fluids;

import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil {
    private FluidUtil() {
    }

    /**
     * Empties (up to maxAmount of) a fluid container item into fluidDestination. Works on a copy of
     * one item of the container; the result holds the emptied container. Nothing moves unless the
     * destination takes the whole simulated amount drained from the container.
     */
    public static FluidActionResult tryEmptyContainer(ItemStack container, IFluidHandler fluidDestination,
            int maxAmount, @Nullable Player player, boolean doDrain) {
        if (container.isEmpty() || fluidDestination == null) return FluidActionResult.FAILURE;
        ItemStack one = container.copyWithCount(1);
        IFluidHandlerItem handler = Capabilities.FluidHandler.ITEM.getCapability(one, null);
        if (handler == null) return FluidActionResult.FAILURE;
        FluidStack transfer = tryFluidTransfer(fluidDestination, handler, maxAmount, doDrain);
        if (transfer.isEmpty()) return FluidActionResult.FAILURE;
        return new FluidActionResult(handler.getContainer());
    }

    /**
     * A player right-clicks a fluid handler with the item in hand: first tries to fill the held
     * container from the handler, then to empty it into the handler. One item of the held stack is
     * used; the resulting container replaces it (a single item) or goes to the inventory. In
     * creative the held stack is left as it was. True if fluid moved.
     */
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, IFluidHandler handler) {
        ItemStack held = player.getItemInHand(hand);
        if (held.isEmpty() || handler == null) return false;
        FluidActionResult result = tryFillContainer(held, handler, Integer.MAX_VALUE, player, true);
        if (!result.isSuccess()) result = tryEmptyContainer(held, handler, Integer.MAX_VALUE, player, true);
        if (!result.isSuccess()) return false;
        if (player.getAbilities().instabuild) return true;
        if (held.getCount() == 1) {
            player.setItemInHand(hand, result.getResult());
        } else {
            held.shrink(1);
            if (!player.getInventory().add(result.getResult())) player.drop(result.getResult(), false);
        }
        return true;
    }

    /**
     * Fills (up to maxAmount of) a fluid container item from fluidSource. Works on a copy of one
     * item of the container; the result holds the filled container.
     */
    public static FluidActionResult tryFillContainer(ItemStack container, IFluidHandler fluidSource, int maxAmount,
            @Nullable Player player, boolean doFill) {
        if (container.isEmpty() || fluidSource == null) return FluidActionResult.FAILURE;
        ItemStack one = container.copyWithCount(1);
        IFluidHandlerItem handler = Capabilities.FluidHandler.ITEM.getCapability(one, null);
        if (handler == null) return FluidActionResult.FAILURE;
        FluidStack transfer = tryFluidTransfer(handler, fluidSource, maxAmount, doFill);
        if (transfer.isEmpty()) return FluidActionResult.FAILURE;
        return new FluidActionResult(handler.getContainer());
    }

    private static FluidStack tryFluidTransfer(IFluidHandler destination, IFluidHandler source, int maxAmount,
            boolean doTransfer) {
        FluidStack drainable = source.drain(maxAmount, IFluidHandler.FluidAction.SIMULATE);
        if (drainable.isEmpty()) return FluidStack.EMPTY;
        int fillable = destination.fill(drainable, IFluidHandler.FluidAction.SIMULATE);
        if (fillable <= 0) return FluidStack.EMPTY;
        FluidStack drained = source.drain(drainable.copyWithAmount(fillable), IFluidHandler.FluidAction.SIMULATE);
        if (drained.isEmpty()) return FluidStack.EMPTY;
        if (!doTransfer) return drained;
        drained = source.drain(drained, IFluidHandler.FluidAction.EXECUTE);
        destination.fill(drained, IFluidHandler.FluidAction.EXECUTE);
        return drained;
    }
}
