package net.mcreator.indtustrialbuild.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;

import org.joml.Vector3d;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * GeckoLib item renderer whose pose per display context is driven by the static tuning fields
 * below.
 */
public class RifleLaserRenderer extends GeoItemRenderer<RifleLaserItem> {

	/**
	 * Holds the most recently built renderer so the static tuning can be applied to it.
	 */
	public static RifleLaserRenderer INSTANCE;

	public RifleLaserRenderer() {
		super(new RifleLaserGeoModel());
		INSTANCE = this;
		withScale(handScale);
	}

	// ══════════════════════════════════════════════════════════════
	// Ajustes en tiempo real — mueve estos valores para alinear el modelo.
	//
	// ── Escala en mano ───────────────────────────────────────────
	//  handScale       → Escala del modelo cuando lo sostienes en mano.
	//                    Default: 0.7
	//
	// ── Perspectivas ─────────────────────────────────────────────
	//  scale3rdExtra   → Escala extra en 3ª persona.
	//                    1.0 = misma escala que en mano.
	//                    Default: 0.8
	//
	// ── Vista en 1ª persona (mano) ───────────────────────────────
	//  offsetX1st      → Izquierda ← → Derecha
	//                    Default: 0.09
	//  offsetY1st      → Abajo ← → Arriba
	//                    Default: 0.0
	//  offsetZ1st      → Alejar ← → Acercar a la cara
	//                    Default: 0.0
	//
	// ── Vista en 3ª persona ──────────────────────────────────────
	//  offsetX3rd      → X en 3ª persona
	//                    Default: 0.25
	//  offsetY3rd      → Y en 3ª persona
	//                    Default: 0.0
	//  offsetZ3rd      → Z en 3ª persona
	//                    Default: 0.10
	public static float handScale = 0.7f;
	public static float offsetX1st = 0.09f, offsetY1st = 0.0f, offsetZ1st = 0.0f;
	public static float offsetX3rd = 0.25f, offsetY3rd = 0.0f, offsetZ3rd = 0.10f;
	public static float scale3rdExtra = 0.8f;

	// ── HUD / GUI + suelo + caja de items ────────────────────────
	//  guiRotX / guiRotY / guiRotZ  → Inclinación de la vista previa
	//                    Default: 10 / 200 / 0
	//  guiExtraScale    → Escala extra después del scale base
	//                    Default: 1.0
	//  offsetXGui / offsetYGui / offsetZGui
	//                    → Mover la vista previa dentro del cuadro
	//                    Default: -0.09 / -0.3 / 0.0
	public static float guiExtraScale = 1.0f;
	public static float offsetXGui = -0.09f, offsetYGui = -0.3f, offsetZGui = 0.0f;
	public static float guiRotX = 10.0f, guiRotY = 200.0f, guiRotZ = 0.0f;

	// ── Orientación y pose de apuntar ────────────────────────────
	//  flip180          → Invierte la dirección del arma 180°.
	//                    Default: false
	//  adsAlignX/Y/Z    → Mueve SOLO la pose de apuntar (click derecho).
	//                    Default: 0.0 / 0.0 / 0.0
	//  adsScale         → Multiplica SOLO la pose de apuntar.
	//                    Default: 1.0
	public static boolean flip180 = false;
	public static float adsAlignX = 0, adsAlignY = 0, adsAlignZ = 0;
	public static float adsScale = 1.0f;

	// ── Punto de referencia para alinear la mira ─────────────────
	//  Nombre exacto del hueso en el modelo GeckoLib que marca
	//  "desde aquí el jugador apunta".
	private static final String HUESO_MIRA = "iron_view";

	/**
	 * Updates the static value and the current scale together.
	 */
	public void setHandScale(float s) { handScale = s; withScale(s); }


	// ════════════════════════════════════════════════════════════
	// ── preRender: ajuste según perspectiva ──────────────────────
	// ════════════════════════════════════════════════════════════

	@Override
	public void preRender(PoseStack poseStack, RifleLaserItem animatable, BakedGeoModel model,
			MultiBufferSource bufferSource, VertexConsumer buffer,
			boolean isReRender, float partialTick, int packedLight,
			int packedOverlay, int colour) {

		// Reapplied every frame, so editing handScale directly also takes effect.
		withScale(handScale);
		super.preRender(poseStack, animatable, model, bufferSource, buffer,
				isReRender, partialTick, packedLight, packedOverlay, colour);
		// Only the first pass applies the perspective adjustments below.
		if (isReRender) return;

		// Flipping first means every later offset is applied in the flipped frame.
		if (flip180) poseStack.mulPose(Axis.YP.rotationDegrees(180f));

		// FIXED (item frames) and GROUND share the GUI preview transform.
		boolean esGui = renderPerspective == ItemDisplayContext.GUI
				|| renderPerspective == ItemDisplayContext.FIXED
				|| renderPerspective == ItemDisplayContext.GROUND;

		// Both hands use the same offsets. X is not mirrored for the left hand.
		boolean esPrimeraPersona =
				renderPerspective == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
				|| renderPerspective == ItemDisplayContext.FIRST_PERSON_LEFT_HAND;

		// Rotation, then scale, then translate, so the GUI offsets are multiplied by
		// guiExtraScale.
		if (esGui) {
			// ── HUD: rotar y posicionar la vista previa ──────────
			if (guiRotX != 0) poseStack.mulPose(Axis.XP.rotationDegrees(guiRotX));
			if (guiRotY != 0) poseStack.mulPose(Axis.YP.rotationDegrees(guiRotY));
			if (guiRotZ != 0) poseStack.mulPose(Axis.ZP.rotationDegrees(guiRotZ));
			poseStack.scale(guiExtraScale, guiExtraScale, guiExtraScale);
			poseStack.translate(offsetXGui, offsetYGui, offsetZGui);

		} else if (esPrimeraPersona) {
			// Comprobar si el jugador está apuntando (click derecho sostenido)
			boolean apuntando = net.minecraft.client.Minecraft.getInstance().player != null
					&& net.minecraft.client.Minecraft.getInstance().player.isUsingItem()
					&& net.minecraft.client.Minecraft.getInstance().player.getUseItem().getItem() instanceof RifleLaserItem;

			if (apuntando) {
				// ── Alinear la mira con el centro de la pantalla ──
				// Lee la pos del hueso "iron_view" y la usa como pivote.
				// Así el mismo punto del rifle queda siempre centrado en la cruceta.
				model.getBone(HUESO_MIRA).ifPresent(bone -> {
					// Bone positions are in model pixels, so /16 gives blocks. A bone at (0, 24,
					// −8) shifts by (0, −1.5, 0.5). A missing bone skips this shift.
					Vector3d p = bone.getModelPosition();
					poseStack.translate(-p.x() / 16.0, -p.y() / 16.0, -p.z() / 16.0);
				});
				// Permite escalar el modelo solo en pose de mira
				if (adsScale != 1.0f) poseStack.scale(adsScale, adsScale, adsScale);
				// Offset fino de mira por eje
				poseStack.translate(adsAlignX, adsAlignY, adsAlignZ);
			} else {
				// Pose de mano en modo libre
				poseStack.translate(offsetX1st, offsetY1st, offsetZ1st);
			}

		} else {
			// ── 3ª persona: ajustar escala y posición ─────────────
			if (scale3rdExtra != 1.0f)
				poseStack.scale(scale3rdExtra, scale3rdExtra, scale3rdExtra);
			// The offset is applied after scaling, so X moves 0.25 × 0.8 = 0.2 with the defaults.
			poseStack.translate(offsetX3rd, offsetY3rd, offsetZ3rd);
		}
	}

}
