// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.renderer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

/**
 * Item renderer for GeckoLib items (used as the item's custom renderer). Each stack animates with
 * the manager of its own animation id.
 */
public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected ItemStack currentItemStack = ItemStack.EMPTY;
    protected ItemDisplayContext renderPerspective;
    protected T animatable;
    protected float scaleWidth = 1;
    protected float scaleHeight = 1;
    private int renderCount;

    public GeoItemRenderer(GeoModel<T> model) {
        // Passes null for the block entity dispatcher and entity model set, where GeckoLib passes
        // the client's own.
        super(null, null);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public T getAnimatable() {
        return animatable;
    }

    @Override
    public long getInstanceId(T animatable) {
        return GeoItem.getId(currentItemStack);
    }

    public GeoItemRenderer<T> withScale(float scale) {
        return withScale(scale, scale);
    }

    public GeoItemRenderer<T> withScale(float scaleWidth, float scaleHeight) {
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void renderByItem(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        this.animatable = (T) stack.getItem();
        this.currentItemStack = stack;
        this.renderPerspective = transformType;
        var manager = animatable.getAnimatableInstanceCache().getManagerForId(getInstanceId(animatable));
        manager.setData(DataTickets.ITEMSTACK, stack);
        manager.setData(DataTickets.ITEM_RENDER_PERSPECTIVE, transformType);
        // Partial tick is fixed at 0 and the GUI context takes this same path here, whereas
        // GeckoLib passes the frame time and draws GUI items with its own lighting setup.
        defaultRender(poseStack, animatable, bufferSource, null, null, 0, 0, packedLight);
        renderCount++;
    }

    @Override
    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable MultiBufferSource bufferSource,
            @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
            int colour) {
        if (isReRender) return;
        poseStack.translate(0.5f, 0.51f, 0.5f);
        poseStack.scale(scaleWidth, scaleHeight, scaleWidth);
    }

    /** Times this renderer drew a stack (inspection). */
    public int getRenderCount() {
        return renderCount;
    }
}
