/*
 * Gives the motor's GeckoLib model, whose geometry, texture and animation files are found from the
 * single id "indtustrialbuild:motor".
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class MotorGeoModel extends DefaultedBlockGeoModel<MotorBlockEntity> {

    public MotorGeoModel() {
        // DefaultedBlockGeoModel builds the block-specific asset paths from this id, so the files
        // must be named after "motor".
        super(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "motor"));
    }
}
