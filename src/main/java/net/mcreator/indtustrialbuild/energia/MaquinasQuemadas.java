package net.mcreator.indtustrialbuild.energia;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Las máquinas quemadas por sobretensión: se guardan con el mundo y sólo se reparan con clic
 * derecho llevando su repuesto. Por debajo de 128 V -> circuito; 128 V (MT) -> circuito avanzado;
 * 512 V (AT) -> circuito avanzado + placa de carbono.
 */
@EventBusSubscriber
public class MaquinasQuemadas extends SavedData {

	private static final String ID = "indtustrialbuild_maquinas_quemadas";

	/** { pos del dueño -> tensión nominal de su red }. */
	private final Map<BlockPos, Integer> quemadas = new HashMap<>();

	private static MaquinasQuemadas de(ServerLevel level) {
		return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(MaquinasQuemadas::new, MaquinasQuemadas::cargar, null), ID);
	}

	private static MaquinasQuemadas cargar(CompoundTag tag, HolderLookup.Provider reg) {
		MaquinasQuemadas m = new MaquinasQuemadas();
		// 10 is the NBT compound tag type; entries of other types are not read.
		for (Tag t : tag.getList("q", 10)) {
			CompoundTag c = (CompoundTag) t;
			// The position is packed as a long, as save writes it.
			m.quemadas.put(BlockPos.of(c.getLong("p")), c.getInt("v"));
		}
		return m;
	}

	@Override
	public CompoundTag save(CompoundTag tag, HolderLookup.Provider reg) {
		ListTag l = new ListTag();
		for (Map.Entry<BlockPos, Integer> e : quemadas.entrySet()) {
			CompoundTag c = new CompoundTag();
			c.putLong("p", e.getKey().asLong());
			c.putInt("v", e.getValue());
			l.add(c);
		}
		tag.put("q", l);
		return tag;
	}

	/** ¿Está quemada la máquina de este dueño? */
	public static boolean esta(Level level, BlockPos duenoPos) {
		// Always false on a client-side level.
		return level instanceof ServerLevel sl && de(sl).quemadas.containsKey(duenoPos);
	}

	/** Quema la máquina: vacía su energía, suena y echa humo. */
	public static void quemar(ServerLevel level, BlockEntity dueno, int nominal) {
		BlockPos p = dueno.getBlockPos().immutable();
		MaquinasQuemadas m = de(level);
		// A second burn keeps the first nominal voltage, so the spare part asked for does not
		// change while the machine stays burnt.
		if (m.quemadas.containsKey(p)) return; // ya lo estaba
		m.quemadas.put(p, nominal);
		m.setDirty();
		vaciar(dueno);
		level.playSound(null, p, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1f, 0.6f);
		level.sendParticles(ParticleTypes.LARGE_SMOKE, p.getX() + 0.5, p.getY() + 1.0, p.getZ() + 0.5, 20, 0.3, 0.3, 0.3, 0.02);
	}

	public static String nombreRed(int nominal) {
		// Thresholds are 512 V and up for AT, 128 to 511 V for MT, and below that BT; for example,
		// 230 gives MT.
		return nominal >= 512 ? "AT" : nominal >= 128 ? "MT" : "BT";
	}

	private static String repuesto(int nominal) {
		return nominal >= 512 ? "Circuito avanzado + Placa de carbono" : nominal >= 128 ? "Circuito avanzado" : "Circuito";
	}

	// La energía de cada máquina está en el campo público double {@code energia}; se busca por
	// reflexión y el campo se recuerda por clase (null si no lo tiene).
	private static final Map<Class<?>, Field> CAMPO = new HashMap<>();

	private static void vaciar(BlockEntity be) {
		Field f = CAMPO.computeIfAbsent(be.getClass(), c -> {
			try {
				// getField finds only public fields, inherited ones included. A field that is not
				// of type double counts as missing.
				Field x = c.getField("energia");
				return x.getType() == double.class ? x : null;
			} catch (NoSuchFieldException e) {
				return null;
			}
		});
		if (f == null) return;
		try {
			// Writes and marks the entity changed only when energy is left, so the per-tick call
			// does not flag the block entity every tick.
			if (f.getDouble(be) != 0) {
				f.setDouble(be, 0);
				be.setChanged();
			}
		} catch (IllegalAccessException ignore) {
		}
	}

	/** Mientras siga quemada, se le vacía la energía cada tick y echa humo cada 10 ticks; sale de
	 *  la lista si en su sitio ya no hay un consumidor. */
	@SubscribeEvent
	public static void alTick(LevelTickEvent.Post event) {
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		MaquinasQuemadas m = de(level);
		if (m.quemadas.isEmpty()) return;
		long t = level.getGameTime();
		Iterator<Map.Entry<BlockPos, Integer>> it = m.quemadas.entrySet().iterator();
		while (it.hasNext()) {
			BlockPos p = it.next().getKey();
			// Unloaded positions are skipped but kept, so a burnt machine in an unloaded chunk
			// stays burnt.
			if (!level.hasChunkAt(p)) continue;
			BlockEntity be = level.getBlockEntity(p);
			// The entry is dropped when the cell no longer holds a block entity or a consumer
			// block.
			if (be == null || !EnergiaRedProcedure.esConsumidor(level.getBlockState(p).getBlock())) {
				it.remove();
				m.setDirty();
				continue;
			}
			vaciar(be);
			if (t % 10 == 0)
				level.sendParticles(ParticleTypes.SMOKE, p.getX() + 0.5, p.getY() + 1.05, p.getZ() + 0.5, 2, 0.25,
						0.05, 0.25, 0.01);
		}
	}

	/** Reparar = clic derecho con el repuesto en la mano. El clic en una máquina quemada se
	 *  cancela, así que no se abre su interfaz. */
	@SubscribeEvent
	public static void alClic(PlayerInteractEvent.RightClickBlock event) {
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		BlockEntity bePos = level.getBlockEntity(event.getPos());
		if (bePos == null) return;
		// The clicked cell's block entity is mapped to its energy owner, whose position is the key
		// in quemadas.
		BlockEntity dueno = EnergiaRedProcedure.duenoEnergia(bePos);
		MaquinasQuemadas m = de(level);
		Integer nominal = m.quemadas.get(dueno.getBlockPos());
		if (nominal == null) return;
		Player pl = event.getEntity();
		// Cancelled before the hand check, so the off-hand pass also keeps the interface from
		// opening.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (event.getHand() != InteractionHand.MAIN_HAND) return; // sólo la mano principal repara
		ItemStack mano = pl.getMainHandItem();
		Item circuito = nominal >= 128 ? IndtustrialbuildModItems.CIRCUITOAVANZADO.get() : IndtustrialbuildModItems.CIRCUITO_ELECTRICO.get();
		boolean necesitaPlaca = nominal >= 512;
		// The carbon plate may sit in any inventory slot; the value is -1 when it is not needed or
		// not found.
		int slotPlaca = necesitaPlaca ? buscar(pl, IndtustrialbuildModItems.PLACA_DE_CARBONO.get()) : -1;
		if (mano.is(circuito) && (!necesitaPlaca || slotPlaca >= 0)) {
			// In creative mode the repair consumes nothing.
			if (!pl.getAbilities().instabuild) {
				mano.shrink(1);
				if (necesitaPlaca) pl.getInventory().getItem(slotPlaca).shrink(1);
			}
			m.quemadas.remove(dueno.getBlockPos());
			m.setDirty();
			level.playSound(null, dueno.getBlockPos(), SoundEvents.ANVIL_USE, SoundSource.BLOCKS, 0.6f, 1.4f);
			msg(pl, Component.literal("Máquina reparada. Antes de volver a conectarla, revisa que le llegue el voltaje de su red (" + nombreRed(nominal) + ").").withStyle(ChatFormatting.GREEN));
		} else {
			msg(pl, Component.literal("⚡ Máquina quemada (" + nombreRed(nominal) + ") por sobretensión. Repárala con clic derecho llevando: " + repuesto(nominal) + ".").withStyle(ChatFormatting.GOLD));
		}
	}

	private static int buscar(Player pl, Item item) {
		for (int i = 0; i < pl.getInventory().getContainerSize(); i++) if (pl.getInventory().getItem(i).is(item)) return i;
		return -1;
	}

	private static void msg(Player pl, Component c) {
		// false sends the message to chat rather than the action bar; players that are not server
		// players get nothing.
		if (pl instanceof ServerPlayer sp) sp.displayClientMessage(c, false);
	}
}
