package net.mcreator.indtustrialbuild.energia;

import java.util.List;

import net.mcreator.indtustrialbuild.block.EstructuraRellenoBlock;
import net.mcreator.indtustrialbuild.block.TipoTendido;
import net.mcreator.indtustrialbuild.block.entity.EngancheBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.SubestacionBlockEntity;
import net.mcreator.indtustrialbuild.item.RolloCableItem;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Tendido de cable aéreo entre dos enganches, usando rollos.
 *
 * Flujo: con un Rollo en la mano hacer clic en un ENGANCHE ⇒ queda guardado en el ítem.
 * Clic en el segundo ⇒ se valida (largo ≤ límite del cable, medido en línea recta, y que
 * no choque con bloques sólidos a lo largo de la línea), se descuentan metros de los rollos
 * del mismo tipo del inventario y se registra el tramo en el enganche.
 */
@EventBusSubscriber
public final class TendidoAereo {
	private TendidoAereo() {
	}

	/**
	 * Key in the rollo's custom data that holds the first clicked enganche as a packed BlockPos
	 * long.
	 */
	private static final String CLAVE = "aereo";

	/**
	 * El enganche real tras un clic: una pata de estructura de relleno resuelve a su
	 * controlador, y una pata de Subestación resuelve a su borne de salida (si está en el
	 * lado de salida) o al borne 3 bloques sobre el origen de la Subestación.
	 */
	static BlockPos resolver(BlockGetter level, BlockPos pos) {
		if (level.getBlockState(pos).getBlock() instanceof EstructuraRellenoBlock) {
			BlockPos c = EstructuraRellenoBlock.controlador(level, pos);
			if (c != null)
				return c;
		}
		SubestacionBlockEntity sub = Enganches.subestacion(level, pos);
		if (sub != null) {
			if (sub.ladoSalida(pos))
				return sub.borneSalida();
			// A click on a non-output side of a Subestación always resolves to one fixed borne, 3
			// blocks above the origin, turned by the Subestación's front.
			int[] w = SubestacionBlockEntity.aMundo(0, 0, sub.getFrente());
			return sub.getBlockPos().offset(w[0], 3, w[1]);
		}
		return pos;
	}

	@SubscribeEvent
	public static void alClic(final PlayerInteractEvent.RightClickBlock event) {
		ItemStack st = event.getItemStack();
		if (!(st.getItem() instanceof RolloCableItem rollo))
			return;
		// clic sobre una pata de estructura de relleno o pata de subestación ⇒ enganche real
		BlockPos pos = resolver(event.getLevel(), event.getPos());
		// solo se intercepta el clic en un enganche
		if (!Enganches.es(event.getLevel(), pos))
			return;
		// Cancelled before the hand and side checks so the off-hand and the client also skip the
		// normal block use; only the server main hand does the work.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (event.getHand() != InteractionHand.MAIN_HAND)
			return;
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer pl))
			return;
		TipoTendido tipo = rollo.tipo;
		if (!Enganches.admite(level, pos).contains(tipo)) {
			aviso(pl, level.getBlockState(pos).getBlock().getName().getString() + " no lleva cable de "
					+ tipo.nombre + ". Postes de madera: Cobre · postes metálicos: Aluminio-Acero · "
					+ "torres y Subestación: Alta Tensión · aislador de pared: Cobre o Aluminio-Acero.",
					ChatFormatting.RED);
			return;
		}
		CustomData cd = st.get(DataComponents.CUSTOM_DATA);
		// No stored key means this click is the first end.
		if (cd == null || !cd.copyTag().contains(CLAVE)) {
			// primer enganche
			CompoundTag t = new CompoundTag();
			t.putLong(CLAVE, pos.asLong());
			st.set(DataComponents.CUSTOM_DATA, CustomData.of(t));
			aviso(pl, "Ahora haz clic en el otro enganche (hasta " + tipo.largoMax + " bloques).",
					ChatFormatting.AQUA);
			return;
		}
		BlockPos a = BlockPos.of(cd.copyTag().getLong(CLAVE));
		// The stored end is cleared before any check, so every failure below makes the player
		// start again from the first click.
		st.remove(DataComponents.CUSTOM_DATA);
		if (a.equals(pos)) {
			aviso(pl, "Tendido cancelado.", ChatFormatting.GRAY);
			return;
		}
		// Re-checked because the first block may have been broken or replaced since it was stored,
		// possibly by one that takes another cable type.
		if (!Enganches.es(level, a) || !Enganches.admite(level, a).contains(tipo)) {
			aviso(pl, "El primer enganche ya no está.", ChatFormatting.GRAY);
			return;
		}
		// el tramo lo guarda el enganche que tenga entidad: el primero, o si no el segundo
		// (y entonces el otro extremo pasa a ser el primero)
		EngancheBlockEntity ea = level.getBlockEntity(a) instanceof EngancheBlockEntity x ? x : null;
		BlockPos b = pos;
		// When only the second end has an entity, roles swap: ea stores the span and b becomes the
		// other end. Without an entity at either end there is nowhere to store it.
		if (ea == null && level.getBlockEntity(pos) instanceof EngancheBlockEntity x2) {
			ea = x2;
			b = a;
		}
		if (ea == null) {
			aviso(pl, "Dos Subestaciones no se unen directo: pon torres en el medio.", ChatFormatting.RED);
			return;
		}
		// Checked from both ends so the same pair is never joined twice, whichever end stored the
		// first span.
		if (ea.tieneTramoA(b)
				|| (level.getBlockEntity(b) instanceof EngancheBlockEntity eb && eb.tieneTramoA(ea.getBlockPos()))) {
			aviso(pl, "Esos dos ya están unidos.", ChatFormatting.GRAY);
			return;
		}
		// Always measured from a to pos, whatever the swap above did; get(0) needs puntos to
		// return at least one point for each enganche.
		List<Vec3> pa = Enganches.puntos(level, a);
		List<Vec3> pb = Enganches.puntos(level, pos);
		// el largo y el choque se miden en la recta entre los primeros puntos de cada enganche
		Vec3 ca = pa.get(0), cb = pb.get(0);
		double largo = ca.distanceTo(cb);
		if (largo > tipo.largoMax) {
			aviso(pl, String.format("Tramo muy largo: %.1f bloques; el cable de %s llega a %d. "
					+ "Pon un poste en el medio.", largo, tipo.nombre, tipo.largoMax), ChatFormatting.RED);
			return;
		}
		BlockPos choque = atraviesa(level, ca, cb, a, pos);
		if (choque != null) {
			aviso(pl, "El cable chocaría con un bloque en " + choque.getX() + ", " + choque.getY() + ", "
					+ choque.getZ() + ". Los cables aéreos van por el aire.", ChatFormatting.RED);
			return;
		}
		// The 6-span cap is checked before the rolls are spent, so a refused span costs nothing.
		if (ea.tramos().size() >= EngancheBlockEntity.MAX_TRAMOS) {
			aviso(pl, "Ese enganche ya tiene 6 tramos.", ChatFormatting.RED);
			return;
		}
		// Metres are rounded up: a 12.3-block span costs 13 m.
		int metros = (int) Math.ceil(largo);
		if (!RolloCableItem.gastar(pl, tipo, metros)) {
			aviso(pl, "Te faltan metros: el tramo mide " + metros + " m y tus rollos de " + tipo.nombre
					+ " no alcanzan.", ChatFormatting.RED);
			return;
		}
		ea.agregar(b, tipo, (float) largo);
		// Invalidated at b only.
		EnergiaRedProcedure.invalidarCache(level, b); // el tramo nuevo engancha dos redes
		level.playSound(null, pos, SoundEvents.CHAIN_PLACE, SoundSource.BLOCKS, 1f, 0.8f);
		aviso(pl, String.format("Cable de %s tendido: %d m.", tipo.nombre, metros), ChatFormatting.GREEN);
		LogrosHelper.otorgar(pl, "energia/linea_aerea");
	}

	/** Primer bloque sólido que corta la recta entre a y b, o null. Se ignoran los extremos,
	 * las estructuras de relleno y los enganches. */
	private static BlockPos atraviesa(ServerLevel level, Vec3 a, Vec3 b, BlockPos pa, BlockPos pb) {
		// Four samples per block. For 10 blocks n = 40 and i runs 2..38, so fractions 0.05..0.95
		// are checked. Under 0.75 blocks the loop does not run.
		int n = (int) Math.ceil(a.distanceTo(b) * 4);
		for (int i = 2; i < n - 1; i++) { // se saltan las muestras junto a cada enganche
			BlockPos q = BlockPos.containing(a.lerp(b, i / (double) n));
			BlockState s = level.getBlockState(q);
			// The end blocks are skipped because samples near them can fall inside the enganche
			// itself.
			if (!s.isAir() && !s.getCollisionShape(level, q).isEmpty()
					&& !q.equals(pa) && !q.equals(pb)
					&& !(s.getBlock() instanceof EstructuraRellenoBlock) // relleno no es terreno
					&& !Enganches.es(level, q)) // los enganches no cuentan
				return q;
		}
		return null;
	}

	private static void aviso(ServerPlayer pl, String t, ChatFormatting c) {
		pl.displayClientMessage(Component.literal(t).withStyle(c), true);
	}
}
