/*
 * Renders PetoCarbonoItem as GeckoLib armor using PetoCarbonoGeoModel, looks up the body and arm
 * bones by name, and applies an optional global scale and offset after the base pre-render step.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.item.PetoCarbonoItem;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class PetoCarbonoRenderer extends GeoArmorRenderer<PetoCarbonoItem> {
   /**
    * These fields are static and mutable, so every renderer instance shares them and a change
    * takes effect on the next frame; the defaults leave the pose untouched.
    */
   public static float scaleX = 1.0F;
   public static float scaleY = 1.0F;
   public static float scaleZ = 1.0F;
   public static float offsetX = 0.0F;
   public static float offsetY = 0.0F;
   public static float offsetZ = 0.0F;

   public PetoCarbonoRenderer() {
      super(new PetoCarbonoGeoModel());
   }

   public GeoBone getBodyBone(GeoModel<PetoCarbonoItem> modelProvider) {
      // A bone name missing from the model yields null rather than an exception.
      return modelProvider.getBone("body").orElse(null);
   }

   public GeoBone getRightArmBone(GeoModel<PetoCarbonoItem> modelProvider) {
      return modelProvider.getBone("left_arm").orElse(null);
   }

   public GeoBone getLeftArmBone(GeoModel<PetoCarbonoItem> modelProvider) {
      return modelProvider.getBone("right_arm").orElse(null);
   }

   public void preRender(PoseStack poseStack, PetoCarbonoItem animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
      super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
      // Scale and offset are skipped at their identity values; scaling comes first, so the offset
      // is measured in scaled units.
      if (scaleX != 1.0F || scaleY != 1.0F || scaleZ != 1.0F) {
         poseStack.scale(scaleX, scaleY, scaleZ);
      }

      if (offsetX != 0.0F || offsetY != 0.0F || offsetZ != 0.0F) {
         poseStack.translate(offsetX, offsetY, offsetZ);
      }

   }
}
