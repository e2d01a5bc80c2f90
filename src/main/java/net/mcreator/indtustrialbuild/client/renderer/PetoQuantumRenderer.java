/*
 * Renders PetoQuantumItem as GeckoLib armor. On every pre-render it applies a global scale and
 * offset and then sets a scale on each arm bone. The flip flag decides which named bone each arm
 * getter returns, and so which bone receives which arm scale.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.indtustrialbuild.item.PetoQuantumItem;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class PetoQuantumRenderer extends GeoArmorRenderer<PetoQuantumItem> {
   public static float scaleX = 1.0F;
   public static float scaleY = 1.05F;
   public static float scaleZ = 1.0F;
   public static float offsetX = 0.0F;
   public static float offsetY = -0.02F;
   public static float offsetZ = 0.0F;
   /**
    * With flip true, the right-arm getter returns the bone named left_arm and the left-arm getter
    * returns right_arm; false uses the matching names.
    */
   public static boolean flip = true;
   public static float scaleDerX = 1.20F;
   public static float scaleDerY = 1.02F;
   public static float scaleDerZ = 1.00F;
   public static float scaleIzqX = 1.20F;
   public static float scaleIzqY = 1.03F;
   public static float scaleIzqZ = 1.00F;

   public PetoQuantumRenderer() {
      super(new PetoQuantumGeoModel());
   }

   public GeoBone getBodyBone(GeoModel<PetoQuantumItem> modelProvider) {
      return modelProvider.getBone("body").orElse(null);
   }

   public GeoBone getRightArmBone(GeoModel<PetoQuantumItem> modelProvider) {
      return modelProvider.getBone(flip ? "left_arm" : "right_arm").orElse(null);
   }

   public GeoBone getLeftArmBone(GeoModel<PetoQuantumItem> modelProvider) {
      return modelProvider.getBone(flip ? "right_arm" : "left_arm").orElse(null);
   }

   /**
    * A null bone, from a name missing in the model, is skipped.
    */
   private static void ajustarHueso(GeoBone hueso, float sx, float sy, float sz) {
      if (hueso != null) {
         hueso.setScaleX(sx);
         hueso.setScaleY(sy);
         hueso.setScaleZ(sz);
      }
   }

   public void preRender(PoseStack poseStack, PetoQuantumItem animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
      super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
      // Unlike the offset, the scale is applied even at 1; since it precedes the translate,
      // offsetY -0.02 moves the model by -0.02 × 1.05 = -0.021 in the outer space.
      poseStack.scale(scaleX, scaleY, scaleZ);
      if (offsetX != 0.0F || offsetY != 0.0F || offsetZ != 0.0F) {
         poseStack.translate(offsetX, offsetY, offsetZ);
      }

      // Bone scales are set, not multiplied, so repeating this every frame keeps them fixed; with
      // flip true, left_arm ends up at 1.20, 1.02, 1.00 and right_arm at 1.20, 1.03, 1.00.
      ajustarHueso(this.getRightArmBone(this.getGeoModel()), scaleDerX, scaleDerY, scaleDerZ);
      ajustarHueso(this.getLeftArmBone(this.getGeoModel()), scaleIzqX, scaleIzqY, scaleIzqZ);
   }
}
