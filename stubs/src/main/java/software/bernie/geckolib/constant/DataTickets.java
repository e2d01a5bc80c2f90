// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.constant;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.constant.dataticket.DataTicket;

/** The data keys the renderers fill before an animation pass. */
public final class DataTickets {
    /**
     * Only these five keys are defined here, while GeckoLib's DataTickets holds more, such as
     * TICK.
     */
    public static final DataTicket<BlockEntity> BLOCK_ENTITY = new DataTicket<>("block_entity", BlockEntity.class);
    public static final DataTicket<ItemStack> ITEMSTACK = new DataTicket<>("itemstack", ItemStack.class);
    public static final DataTicket<Entity> ENTITY = new DataTicket<>("entity", Entity.class);
    public static final DataTicket<EquipmentSlot> EQUIPMENT_SLOT = new DataTicket<>("equipment_slot", EquipmentSlot.class);
    public static final DataTicket<ItemDisplayContext> ITEM_RENDER_PERSPECTIVE =
            new DataTicket<>("item_render_perspective", ItemDisplayContext.class);

    private DataTickets() {
    }
}
