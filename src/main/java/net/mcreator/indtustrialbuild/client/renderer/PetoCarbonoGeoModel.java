/*
 * GeckoLib item model for the peto_carbono id in the indtustrialbuild namespace; the defaulted
 * base class derives the geometry, texture and animation paths from that id.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.PetoCarbonoItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class PetoCarbonoGeoModel extends DefaultedItemGeoModel<PetoCarbonoItem> {
   public PetoCarbonoGeoModel() {
      super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "peto_carbono"));
   }
}
