package net.mcreator.indtustrialbuild.energia;

import net.mcreator.indtustrialbuild.block.BorneraBlock;
import net.mcreator.indtustrialbuild.block.TableroAtArribaBlock;
import net.mcreator.indtustrialbuild.block.TableroAtBlock;
import net.mcreator.indtustrialbuild.block.entity.TableroAtBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Tendido de los cables del Tablero de AT: un cable AT con Pantalla por salida hasta una
 * bornera de máquina de AT (512 V).
 *
 * Flujo: con el Cableado AT en la mano, clic derecho en el Tablero (cualquier cara menos
 * la de arriba) ⇒ el ítem guarda ESE tablero; luego clic derecho en una BorneraBlock
 * puesta en una máquina consumidora de AT a ≤ 16 bloques ⇒ se tiende un cable dedicado
 * de AT (cuesta 1 cable por bloque de largo). El tablero tiene 4 salidas.
 *
 * Solo se interviene cuando el objetivo es el Tablero o una BorneraBlock con un tablero
 * guardado en el ítem.
 */
@EventBusSubscriber
public final class TendidoTablero {
	private TendidoTablero() {
	}

	/**
	 * Must match the "tablero" key that TerminalBornera checks, so that handler leaves these
	 * clicks alone.
	 */
	private static final String CLAVE = "tablero";

	@SubscribeEvent
	public static void alClic(final PlayerInteractEvent.RightClickBlock event) {
		ItemStack st = event.getItemStack();
		if (!st.is(IndtustrialbuildCustomItems.CABLEADO_AT.get()))
			return;
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer pl)) {
			// On the client the click is only cancelled, so the normal use doesn't run there
			// either; all logic is server-side.
			if (event.getLevel().isClientSide() && intercepta(event))
				cancelar(event);
			return;
		}
		if (!intercepta(event))
			return;
		cancelar(event);
		// The event fires once per hand; only the main hand acts.
		if (event.getHand() != InteractionHand.MAIN_HAND)
			return;
		BlockPos pos = event.getPos();
		Block b = level.getBlockState(pos).getBlock();
		if (b instanceof TableroAtBlock || b instanceof TableroAtArribaBlock) {
			// clic en el tablero: guardar ese panel (su bloque de abajo) en el ítem
			BlockPos abajo = b instanceof TableroAtArribaBlock ? pos.below() : pos;
			if (level.getBlockEntity(abajo) instanceof TableroAtBlockEntity t) {
				// A negative libre() means no free output.
				if (t.libre() < 0) {
					aviso(pl, "Las 4 salidas del tablero ya están tendidas.", ChatFormatting.RED);
					return;
				}
				CompoundTag tag = new CompoundTag();
				tag.putLong(CLAVE, abajo.asLong());
				st.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
				aviso(pl, "Salida " + (t.libre() + 1)
						+ ": ahora haz clic en la bornera de la máquina de AT (máx. 16 bloques).", ChatFormatting.AQUA);
			}
			return;
		}
		// clic en una bornera: tender desde el tablero guardado
		BlockPos tPos = BlockPos.of(st.get(DataComponents.CUSTOM_DATA).copyTag().getLong(CLAVE));
		if (!(level.getBlockEntity(tPos) instanceof TableroAtBlockEntity t)) {
			st.remove(DataComponents.CUSTOM_DATA);
			aviso(pl, "El tablero ya no está.", ChatFormatting.GRAY);
			return;
		}
		// la bornera tiene que estar en una máquina consumidora de 512 V o más
		BlockState sb = level.getBlockState(pos);
		BlockPos maq = BorneraBlock.aparato(sb, pos);
		BlockEntity bm = level.getBlockEntity(maq);
		Block mb = level.getBlockState(maq).getBlock();
		// bm is null-checked first because duenoEnergia receives it.
		if (bm == null || !EnergiaRedProcedure.esConsumidor(mb)
				|| EnergiaRedProcedure.getMaxVoltajeMaquina(mb, EnergiaRedProcedure.duenoEnergia(bm)) < 512) {
			aviso(pl, "Esa bornera no está en una máquina de AT. El Tablero de AT solo alimenta máquinas "
					+ "de 512 V (las de BT y MT van por tomacorriente).", ChatFormatting.RED);
			return;
		}
		// Distance between block corners: offsets (3, 4, 0) give 5.0.
		double largo = Math.sqrt(tPos.distSqr(pos));
		if (largo > 16.0) {
			aviso(pl, String.format("Muy lejos: %.1f bloques (máx. %d).", largo, 16),
					ChatFormatting.RED);
			return;
		}
		// One output per bornera: all 4 destinations are scanned.
		for (int i = 0; i < 4; i++)
			if (pos.equals(t.destino(i))) {
				aviso(pl, "Esa bornera ya tiene una salida del tablero.", ChatFormatting.GRAY);
				return;
			}
		// Rounded up, minimum 1: 5.2 blocks cost 6 cables.
		int costo = (int) Math.ceil(Math.max(1.0, largo));
		if (!pl.getAbilities().instabuild && st.getCount() < costo) {
			aviso(pl, "Hacen falta " + costo + " Cable AT con Pantalla (1 por bloque de largo).",
					ChatFormatting.RED);
			return;
		}
		// tender can still fail if the outputs filled up after the tablero was selected.
		int i = t.tender(pos);
		if (i < 0) {
			aviso(pl, "Las 4 salidas del tablero ya están tendidas.", ChatFormatting.RED);
			return;
		}
		// The stored tablero is cleared only on success, so the distance, machine and cost errors
		// above keep it selected for another try.
		st.remove(DataComponents.CUSTOM_DATA);
		if (!pl.getAbilities().instabuild)
			st.shrink(costo);
		level.playSound(null, pos, SoundEvents.TRIPWIRE_ATTACH, SoundSource.BLOCKS, 0.8f, 0.9f);
		aviso(pl, "Salida " + (i + 1) + " tendida (" + costo + " bloques de cable). Se enciende con su palanca.",
				ChatFormatting.GREEN);
	}

	/** ¿El clic es parte del tendido de AT (Tablero, o BorneraBlock con un tablero guardado)? */
	private static boolean intercepta(PlayerInteractEvent.RightClickBlock e) {
		Block b = e.getLevel().getBlockState(e.getPos()).getBlock();
		if (b instanceof TableroAtBlock || b instanceof TableroAtArribaBlock)
			// cualquier cara menos la de arriba
			return e.getFace() != Direction.UP;
		if (b instanceof BorneraBlock)
			return e.getItemStack().get(DataComponents.CUSTOM_DATA) != null
					&& e.getItemStack().get(DataComponents.CUSTOM_DATA).copyTag().contains(CLAVE);
		return false;
	}

	private static void cancelar(PlayerInteractEvent.RightClickBlock e) {
		e.setCanceled(true);
		e.setCancellationResult(InteractionResult.SUCCESS);
	}

	private static void aviso(ServerPlayer pl, String t, ChatFormatting c) {
		pl.displayClientMessage(Component.literal(t).withStyle(c), true);
	}
}
