/*
 * GeckoLib item model for the peto_quantum id in the indtustrialbuild namespace; the defaulted
 * base class derives the geometry, texture and animation paths from that id.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.item.PetoQuantumItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class PetoQuantumGeoModel extends DefaultedItemGeoModel<PetoQuantumItem> {
   public PetoQuantumGeoModel() {
      super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "peto_quantum"));
   }
}
