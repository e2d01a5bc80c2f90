// Stand-in for GeckoLib, written from this mod's calls.
package software.bernie.geckolib.renderer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

/**
 * Worn-armour renderer for GeckoLib armour items: a humanoid model whose renderToBuffer draws the
 * geo model of the stack given to {@link #prepForRender}. Bones are looked up through the
 * overridable get*Bone hooks.
 */
@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected Entity currentEntity;
    protected ItemStack currentStack = ItemStack.EMPTY;
    protected EquipmentSlot currentSlot;
    protected HumanoidModel<?> baseModel;
    private int renderCount;

    public GeoArmorRenderer(GeoModel<T> model) {
        super(HumanoidModel.createMesh(CubeDeformation.NONE, 0).getRoot().bake(64, 32));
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
        return GeoItem.getId(currentStack);
    }

    @Nullable
    public GeoBone getHeadBone(GeoModel<T> model) {
        return model.getBone("armorHead").orElse(null);
    }

    @Nullable
    public GeoBone getBodyBone(GeoModel<T> model) {
        return model.getBone("armorBody").orElse(null);
    }

    @Nullable
    public GeoBone getRightArmBone(GeoModel<T> model) {
        return model.getBone("armorRightArm").orElse(null);
    }

    @Nullable
    public GeoBone getLeftArmBone(GeoModel<T> model) {
        return model.getBone("armorLeftArm").orElse(null);
    }

    @Nullable
    public GeoBone getRightLegBone(GeoModel<T> model) {
        return model.getBone("armorRightLeg").orElse(null);
    }

    @Nullable
    public GeoBone getLeftLegBone(GeoModel<T> model) {
        return model.getBone("armorLeftLeg").orElse(null);
    }

    @Nullable
    public GeoBone getRightBootBone(GeoModel<T> model) {
        return model.getBone("armorRightBoot").orElse(null);
    }

    @Nullable
    public GeoBone getLeftBootBone(GeoModel<T> model) {
        return model.getBone("armorLeftBoot").orElse(null);
    }

    /** Sets what is drawn next: the wearer, the worn stack, its slot and the wearer's own model. */
    @SuppressWarnings("unchecked")
    public void prepForRender(@Nullable Entity entity, ItemStack stack, @Nullable EquipmentSlot slot,
            @Nullable HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.currentSlot = slot;
        this.baseModel = baseModel;
        this.animatable = (T) stack.getItem();
    }

    /**
     * Unlike GeckoLib, which takes a buffer source and partial tick from the game client, this
     * stub sends every render type to the given buffer and animates with a partial tick of 0.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        if (animatable == null) return;
        var manager = animatable.getAnimatableInstanceCache().getManagerForId(getInstanceId(animatable));
        manager.setData(DataTickets.ITEMSTACK, currentStack);
        // The data go on the shared manager, not on a fresh state as in GeckoLib, so a null entity
        // or slot leaves the value from an earlier draw of the same stack in place.
        if (currentEntity != null) manager.setData(DataTickets.ENTITY, currentEntity);
        if (currentSlot != null) manager.setData(DataTickets.EQUIPMENT_SLOT, currentSlot);
        defaultRender(poseStack, animatable, rt -> buffer, null, buffer, 0, 0, packedLight);
        renderCount++;
    }

    /** Times this renderer drew a worn piece (inspection). */
    public int getRenderCount() {
        return renderCount;
    }
}
