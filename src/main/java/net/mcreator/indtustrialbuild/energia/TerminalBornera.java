package net.mcreator.indtustrialbuild.energia;

import net.mcreator.indtustrialbuild.block.BorneraBlock;
import net.mcreator.indtustrialbuild.block.CableadoBlock;
import net.mcreator.indtustrialbuild.block.entity.BorneraBlockEntity;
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
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Tendido manual de cableado desde un terminal de bornera hasta un tramo del mismo
 * cableado o hasta un poste / aislador del tendido aéreo.
 *
 * Flujo: con un CableadoBlock como ítem en la mano, clic derecho en una BorneraBlock ⇒
 * el ítem guarda bornera + terminal. Después clic derecho en un bloque del mismo
 * cableado o en un enganche a ≤ 10 bloques ⇒ cuesta 1 cable por bloque de largo (hay
 * que tener la cantidad entera en la mano, salvo en creativo) y se conecta el terminal.
 */
@EventBusSubscriber
public final class TerminalBornera {
	private TerminalBornera() {
	}

	private static final String CLAVE = "bornera";
	private static final String TERMINAL = "terminal";

	private static CableadoBlock tipo(ItemStack st) {
		return st.getItem() instanceof BlockItem bi && bi.getBlock() instanceof CableadoBlock c ? c : null;
	}

	@SubscribeEvent
	public static void alClic(final PlayerInteractEvent.RightClickBlock event) {
		ItemStack st = event.getItemStack();
		CableadoBlock tipo = tipo(st);
		if (tipo == null)
			return;
		// un ítem con un tablero guardado lo maneja TendidoTablero
		CustomData cdTipo = st.get(DataComponents.CUSTOM_DATA);
		// Both handlers listen to the same event; an item carrying TendidoTablero's key is left to
		// it.
		if (cdTipo != null && cdTipo.copyTag().contains("tablero"))
			return;
		Block b = event.getLevel().getBlockState(event.getPos()).getBlock();
		// con un terminal guardado, un clic en un enganche (o en su estructura) cuenta como
		// ese enganche
		BlockPos enganche = TendidoAereo.resolver(event.getLevel(), event.getPos());
		boolean aislador = tipo != null && cdTipo != null && cdTipo.copyTag().contains(CLAVE)
				&& Enganches.es(event.getLevel(), enganche);
		// A bornera is always intercepted. Any other block only with a stored terminal and either
		// the same cableado block or an enganche.
		boolean intercepta = b instanceof BorneraBlock
				|| tipo != null && cdTipo != null && cdTipo.copyTag().contains(CLAVE)
						&& (b == tipo || aislador);
		if (!intercepta)
			return;
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (event.getHand() != InteractionHand.MAIN_HAND)
			return;
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer pl))
			return;
		BlockPos pos = event.getPos();
		if (b instanceof BorneraBlock) {
			// clic en una bornera: guardar en el ítem un terminal libre, según el terminal mirado
			if (level.getBlockEntity(pos) instanceof BorneraBlockEntity be) {
				BlockState s = level.getBlockState(pos);
				// Picks a free terminal starting from the one under the hit point; negative means
				// all 3 are taken.
				int i = be.libre(BorneraBlock.terminalMirado(s, pos, event.getHitVec().getLocation()));
				if (i < 0) {
					aviso(pl, "Los 3 terminales de la bornera están ocupados.", ChatFormatting.RED);
					return;
				}
				CompoundTag t = new CompoundTag();
				t.putLong(CLAVE, pos.asLong());
				t.putInt(TERMINAL, i);
				st.set(DataComponents.CUSTOM_DATA, CustomData.of(t));
				aviso(pl, "Terminal " + (i + 1)
						+ ": ahora haz clic en un tramo de este cableado o en un poste / aislador (máx. 10 bloques).",
						ChatFormatting.AQUA);
				return;
			}
			return;
		}
		// el aislador usado como segundo clic cuenta como su enganche (ver arriba)
		if (aislador)
			pos = enganche;
		// segundo clic: conectar el terminal guardado con (pos)
		BlockPos bPos = BlockPos.of(st.get(DataComponents.CUSTOM_DATA).copyTag().getLong(CLAVE));
		int i = st.get(DataComponents.CUSTOM_DATA).copyTag().getInt(TERMINAL);
		if (!(level.getBlockEntity(bPos) instanceof BorneraBlockEntity be)) {
			st.remove(DataComponents.CUSTOM_DATA);
			aviso(pl, "La bornera ya no está.", ChatFormatting.GRAY);
			return;
		}
		// Measured between block corners from the stored bornera: offsets (5, 5, 0) give 7.07 and
		// cost 8.
		double largo = Math.sqrt(bPos.distSqr(pos));
		if (largo > 10.0) {
			aviso(pl, String.format("Muy lejos: %.1f bloques (máx. %d). Acerca el cableado a la bornera.",
					largo, 10), ChatFormatting.RED);
			return;
		}
		// coste: 1 por bloque de largo, redondeado hacia arriba, mínimo 1
		int costo = (int) Math.ceil(Math.max(1, largo));
		if (!pl.getAbilities().instabuild && st.getCount() < costo) {
			aviso(pl, "Hacen falta " + costo + " de este cableado (1 por bloque de largo).",
					ChatFormatting.RED);
			return;
		}
		// libre(i) checks again, since the stored terminal may have been taken after the first
		// click.
		if (!be.conectar(be.libre(i), pos, tipo)) {
			aviso(pl, "Los 3 terminales de la bornera están ocupados.", ChatFormatting.RED);
			return;
		}
		// Cleared only on success; the distance and count errors keep the stored terminal.
		st.remove(DataComponents.CUSTOM_DATA);
		if (!pl.getAbilities().instabuild)
			st.shrink(costo);
		// la conexión nueva cambia la red: recalcular
		EnergiaRedProcedure.invalidarCache(level, pos);
		level.playSound(null, bPos, SoundEvents.TRIPWIRE_ATTACH, SoundSource.BLOCKS, 0.7f, 1.1f);
		aviso(pl, "Terminal conectado.", ChatFormatting.GREEN);
		LogrosHelper.otorgar(pl, "energia/bornera");
	}

	private static void aviso(ServerPlayer pl, String t, ChatFormatting c) {
		pl.displayClientMessage(Component.literal(t).withStyle(c), true);
	}
}
