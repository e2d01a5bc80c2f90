/*
 * Draws the motor block entity with a GeckoLib block renderer backed by MotorGeoModel, and widens
 * its culling box so the model is not clipped when it extends past its own block.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.MotorBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class MotorBlockRenderer extends GeoBlockRenderer<MotorBlockEntity> {

    public MotorBlockRenderer(BlockEntityRendererProvider.Context context) {
        // The renderer takes its model from MotorGeoModel; nothing from the provider context is
        // read.
        super(new MotorGeoModel());
    }

    @Override
    public AABB getRenderBoundingBox(MotorBlockEntity be) {
        // A block's box is 1x1x1, and inflating it by 3 on every side gives a 7x7x7 box centred on
        // the block, so the model keeps drawing while any part of that space is on screen.
        return new AABB(be.getBlockPos()).inflate(3.0D);
    }
}
