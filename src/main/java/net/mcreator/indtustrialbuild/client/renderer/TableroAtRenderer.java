package net.mcreator.indtustrialbuild.client.renderer;

import net.mcreator.indtustrialbuild.block.entity.TableroAtBlockEntity;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Draws the panel model, then one cord from each connected output to its bornera.
 */
public class TableroAtRenderer extends GeoBlockRenderer<TableroAtBlockEntity> {

	public TableroAtRenderer(BlockEntityRendererProvider.Context ctx) {
		super(new DefaultedBlockGeoModel<>(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "tablero_at")));
	}

	// Distancia desde el centro de la bornera, hacia su frente, donde
	// engancha el cordón.
	private static final float ENGANCHE_BORNERA = 0.20124999f;

	@Override
	public void render(TableroAtBlockEntity be, float pt, com.mojang.blaze3d.vertex.PoseStack ps, net.minecraft.client.renderer.MultiBufferSource buf, int light, int overlay) {
		super.render(be, pt, ps, buf, light, overlay);
		if (be.getLevel() == null) return;
		net.minecraft.core.BlockPos p = be.getBlockPos();
		// Outputs 0 to 3. An output with no destination, or whose destination is no longer a
		// bornera, draws nothing.
		for (int i = 0; i < 4; i++) {
			// Cordón hasta la bornera de cada salida que tenga destino.
			net.minecraft.core.BlockPos d = be.destino(i);
			if (d == null) continue;
			net.minecraft.world.level.block.state.BlockState sb = be.getLevel().getBlockState(d);
			if (!(sb.getBlock() instanceof net.mcreator.indtustrialbuild.block.BorneraBlock)) continue;
			// FACING is read only after the instanceof check, so the state is known to have that
			// property.
			net.minecraft.core.Direction f = sb.getValue(net.mcreator.indtustrialbuild.block.BorneraBlock.FACING);
			// Punto de enganche en la bornera, relativo a la posición del
			// bloque que se renderiza.
			net.minecraft.world.phys.Vec3 b = new net.minecraft.world.phys.Vec3(d.getX() - p.getX() + 0.5 + f.getStepX() * ENGANCHE_BORNERA, d.getY() - p.getY() + 0.5 + f.getStepY() * ENGANCHE_BORNERA, d.getZ() - p.getZ() + 0.5 + f.getStepZ() * ENGANCHE_BORNERA);
			// Salida encendida: cordón más oscuro; apagada: gris.
			int color = be.encendida(i) ? 0xFF1E1E22 : 0xFF3A3A40;
			// Both ends are relative to this block's position, since the pose stack origin is the
			// block.
			TomacorrienteRenderer.cordon(ps, buf.getBuffer(net.minecraft.client.renderer.RenderType.entitySolid(TomacorrienteRenderer.BLANCO)), be.puntoSalida(i), b, color, light, overlay, 0.056250f, 0.05);
		}
	}

	@Override
	public net.minecraft.world.phys.AABB getRenderBoundingBox(TableroAtBlockEntity be) {
		// Cords ending more than 16 blocks away can be culled when this block is out of view.
		return new net.minecraft.world.phys.AABB(be.getBlockPos()).inflate(16);
	}
}
