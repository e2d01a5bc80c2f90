// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * The player's own inventory menu (Player.inventoryMenu): the 2x2 crafting grid with its result
 * (slots 0..4), armour (head..feet), main 9..35, hotbar 0..8 and off-hand slots over the player's
 * Inventory. Also holds the block atlas id.
 */
public class InventoryMenu extends AbstractContainerMenu {
    public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    public final boolean active;
    private final Player owner;

    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        addSlot(new ResultSlot(inventory.player, craftSlots, resultSlots, 0, 154, 28));
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 2; col++) addSlot(new Slot(craftSlots, col + row * 2, 98 + col * 18, 18 + row * 18));
        }
        for (int i = 0; i < 4; i++) addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        addSlot(new Slot(inventory, Inventory.SLOT_OFFHAND, 77, 62));
    }

    /** The server works out what the grid makes (vanilla crafting recipes). */
    @Override
    public void slotsChanged(Container container) {
        if (container != craftSlots || owner.level().isClientSide()) return;
        CraftingInput input = craftSlots.asCraftInput();
        resultSlots.setItem(0, owner.level().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, owner.level())
                .map(r -> r.value().assemble(input, owner.level().registryAccess()))
                .orElse(ItemStack.EMPTY));
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
