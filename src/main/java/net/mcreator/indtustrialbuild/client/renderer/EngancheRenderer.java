/*
 * Draws an aerial line support and its cables. The GeckoLib model is chosen by block type and
 * skipped for wall insulators. For each span it takes the attachment points at this end and the
 * far end, pairs them, and draws one seeded, tinted cable per pair. The bounding box is stretched
 * to cover every span, and off-screen rendering stays on, so cables still show when the support
 * itself is out of view.
 */
package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.mcreator.indtustrialbuild.block.AisladorParedBlock;
import net.mcreator.indtustrialbuild.block.PosteBlock;
import net.mcreator.indtustrialbuild.block.TipoTendido;
import net.mcreator.indtustrialbuild.block.TorreBlock;
import net.mcreator.indtustrialbuild.block.entity.EngancheBlockEntity;
import net.mcreator.indtustrialbuild.energia.Enganches;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer de los enganches de tendido aereo: dibuja el modelo del soporte (poste o torre; el aislador de pared
 * no se dibuja aqui) y los cables de cada tramo del {@link EngancheBlockEntity}.
 */
public class EngancheRenderer extends GeoBlockRenderer<EngancheBlockEntity> {

	/** Tintes de los cables hacia una subestacion: morado en alta tension, naranja en el resto. */
	private static final int MORADO = -4160260, NARANJA = -26038;

	public EngancheRenderer(BlockEntityRendererProvider.Context ctx) {
		super(new Modelo());
	}

	/**
	 * Towers are checked first; any other block that is not a metal post, including a wall
	 * insulator, resolves to the wooden post names.
	 */
	private static String modelo(Block b) {
		if (b instanceof TorreBlock) return "torre_alta_tension";
		if (b instanceof PosteBlock p && p.metalico) return "poste_metalico";
		return "poste_madera";
	}

	/**
	 * All three resources share one base name, for example torre_alta_tension →
	 * geo/block/torre_alta_tension.geo.json, so the files must be named alike.
	 */
	static final class Modelo extends GeoModel<EngancheBlockEntity> {
		private static ResourceLocation rl(String path) {
			return ResourceLocation.fromNamespaceAndPath("indtustrialbuild", path);
		}
		@Override
		public ResourceLocation getModelResource(EngancheBlockEntity be) {
			return rl("geo/block/" + modelo(be.getBlockState().getBlock()) + ".geo.json");
		}
		@Override
		public ResourceLocation getTextureResource(EngancheBlockEntity be) {
			return rl("textures/block/" + modelo(be.getBlockState().getBlock()) + ".png");
		}
		@Override
		public ResourceLocation getAnimationResource(EngancheBlockEntity be) {
			return rl("animations/block/" + modelo(be.getBlockState().getBlock()) + ".animation.json");
		}
	}

	@Override
	public void render(EngancheBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
		if (!(be.getBlockState().getBlock() instanceof AisladorParedBlock))
			super.render(be, partialTick, poseStack, buffer, packedLight, packedOverlay);
		// Cables need the level both for attachment points and for looking up the far block
		// entity.
		if (be.getLevel() == null)
			return;
		BlockPos o = be.getBlockPos();
		List<Vec3> mios = Enganches.puntos(be.getLevel(), o);
		int k = 0;
		for (EngancheBlockEntity.Tramo t : be.tramos()) {
			List<Vec3> otros = Enganches.puntos(be.getLevel(), t.otro);
			// The seed mixes both ends, so the same pair of blocks seen from the other side gets a
			// different seed.
			long semilla = o.asLong() * 31 + t.otro.asLong();
			boolean aSub = EnergiaRedProcedure.subestacionDe(be.getLevel().getBlockEntity(t.otro)) != null;
			// White unless the far end belongs to a substation; then purple for high-voltage spans
			// and orange for every other type.
			int tinte = !aSub ? 0xFFFFFFFF : (t.tipo == TipoTendido.ALTA_TENSION ? MORADO : NARANJA);
			// k counts across all spans of this block, so each cable gets a distinct seed offset
			// of k·977.
			for (Vec3[] par : Enganches.pares(mios, otros))
				CableAereo.dibujar(poseStack, buffer, be.getLevel(), o, par[0], par[1], t.tipo, t.carga, partialTick, semilla + k++ * 977L, tinte);
		}
	}

	@Override
	public AABB getRenderBoundingBox(EngancheBlockEntity be) {
		// The box is the block inflated by 6 for towers or 2 otherwise, extended 20 blocks up;
		// each far end adds its own block inflated by 3 and raised by 20, and the union covers the
		// hanging cables.
		AABB box = new AABB(be.getBlockPos()).inflate(be.getBlockState().getBlock() instanceof TorreBlock ? 6.0 : 2.0).expandTowards(0, 20, 0);
		for (EngancheBlockEntity.Tramo t : be.tramos())
			box = box.minmax(new AABB(t.otro).inflate(3.0).expandTowards(0, 20, 0));
		return box;
	}

	@Override
	public boolean shouldRenderOffScreen(EngancheBlockEntity be) {
		return true;
	}

	public int getViewDistance() {
		return 160;
	}
}
