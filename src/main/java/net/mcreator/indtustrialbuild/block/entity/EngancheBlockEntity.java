/*
 * Anchors overhead cable spans from this block to up to six other positions, each span with a
 * cable type, length, load fraction and overload counter. The spans are published to the Enlaces
 * network as links whose resistance grows with length. The server tick reads back each span's
 * current and voltage, cuts spans that stay over their type's limits, drops spans whose far end is
 * no longer an anchor, and hurts living things touching a live wire. Structural changes call
 * cambio(true), which also refreshes the network, while load-only changes sync with cambio(false).
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.TipoTendido;
import net.mcreator.indtustrialbuild.block.TorreBlock;
import net.mcreator.indtustrialbuild.energia.Enganches;
import net.mcreator.indtustrialbuild.energia.Enlaces;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.item.RolloCableItem;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EngancheBlockEntity extends BlockEntity implements Enlaces.Dueno, GeoBlockEntity {
	public static final int MAX_TRAMOS = 6;
	/**
	 * Overcurrent must persist this many counted ticks before a span is cut, while overvoltage
	 * tolerates only TICKS_SOBRETENSION.
	 */
	private static final int TICKS_SOBRECARGA = 60;
	private static final int TICKS_SOBRETENSION = 10;

	/**
	 * Per-span state. The sobre counter is shared by both overvoltage and overcurrent and is not
	 * saved, so it restarts at zero after loading.
	 */
	public static final class Tramo {
		public final BlockPos otro;
		public final TipoTendido tipo;
		public final float largo;
		public float carga;
		int sobre;

		Tramo(BlockPos otro, TipoTendido tipo, float largo) {
			this.otro = otro;
			this.tipo = tipo;
			this.largo = largo;
		}
	}

	private final List<Tramo> tramos = new ArrayList<>();
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public EngancheBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.ENGANCHE.get(), pos, state);
	}

	public List<Tramo> tramos() {
		return tramos;
	}

	public boolean tieneTramoA(BlockPos otro) {
		for (Tramo t : tramos)
			if (t.otro.equals(otro))
				return true;
		return false;
	}

	public boolean agregar(BlockPos otro, TipoTendido tipo, float largo) {
		// Rejects a seventh span and a second span to the same position. Only this end's list
		// changes here.
		if (tramos.size() >= MAX_TRAMOS || tieneTramoA(otro))
			return false;
		// Stores an immutable copy so a mutable position passed in cannot change the span
		// afterwards.
		tramos.add(new Tramo(otro.immutable(), tipo, largo));
		cambio(true);
		return true;
	}

	@Override
	public List<Enlaces.Enlace> enlaces() {
		List<Enlaces.Enlace> l = new ArrayList<>(tramos.size());
		for (int i = 0; i < tramos.size(); i++) {
			Tramo t = tramos.get(i);
			// Index i ties each link to the span index that tick passes to Enlaces.corriente and
			// voltaje. Lengths under 1 count as 1: 0.4 gives 1 times the type's resistance, while
			// 12 gives 12 times.
			l.add(new Enlaces.Enlace(t.otro, Math.max(1, t.largo) * t.tipo.resistencia, true, i));
		}
		return l;
	}

	public static Item rollo(TipoTendido t) {
		return switch (t) {
			case COBRE -> IndtustrialbuildCustomItems.ROLLO_COBRE.get();
			case ALUMINIO_ACERO -> IndtustrialbuildCustomItems.ROLLO_ALUMINIO_ACERO.get();
			case ALTA_TENSION -> IndtustrialbuildCustomItems.ROLLO_ALTA_TENSION.get();
		};
	}

	/**
	 * When recuperar is set, a roll of the span's cable type is dropped above the block with its
	 * metres rounded up, so 7.2 becomes 8. The network is refreshed in either case.
	 */
	private void desarmar(int i, boolean recuperar) {
		Tramo t = tramos.remove(i);
		if (recuperar && level != null)
			Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 1,
					worldPosition.getZ() + 0.5, RolloCableItem.conMetros(rollo(t.tipo), (int) Math.ceil(t.largo)));
		cambio(true);
	}

	public void desarmarTodo() {
		// Removes from the end so indices of the remaining spans stay valid; each removal drops
		// its roll and triggers its own network refresh.
		while (!tramos.isEmpty())
			desarmar(tramos.size() - 1, true);
	}

	public boolean desarmarUltimo() {
		if (tramos.isEmpty())
			return false;
		desarmar(tramos.size() - 1, true);
		return true;
	}

	/**
	 * Cuts a span without returning any cable: sparks and smoke at the span's midpoint, a sound,
	 * and a red chat message naming the type and reason for players within 48 blocks.
	 */
	private void cortar(ServerLevel sl, int i, String motivo) {
		Tramo t = tramos.get(i);
		Vec3 m = Vec3.atCenterOf(worldPosition).lerp(Vec3.atCenterOf(t.otro), 0.5);
		sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, m.x, m.y, m.z, 40, .6, .6, .6, .3);
		sl.sendParticles(ParticleTypes.LARGE_SMOKE, m.x, m.y, m.z, 8, .3, .3, .3, .02);
		sl.playSound(null, worldPosition, SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.BLOCKS, .6f, 1.6f);
		Component c = Component.literal("⚡ Se cortó un cable aéreo de " + t.tipo.nombre + ": " + motivo)
				.withStyle(ChatFormatting.RED);
		for (ServerPlayer p : sl.players())
			if (p.blockPosition().closerThan(worldPosition, 48))
				p.displayClientMessage(c, false);
		desarmar(i, false);
	}

	private void electrocutar(ServerLevel sl, Tramo t, double v) {
		// Damage by voltage band: up to 40 V deals 1, up to 160 V deals 3, up to 640 V deals 8,
		// and anything above deals 16 plus knockback.
		float dano = v <= 40 ? 1f : v <= 160 ? 3f : v <= 640 ? 8f : 16f;
		// Each point pair from the two ends, as given by Enganches, is tested as its own wire;
		// pairs closer than 0.05 are skipped.
		for (Vec3[] par : Enganches.pares(Enganches.puntos(sl, worldPosition), Enganches.puntos(sl, t.otro))) {
			Vec3 a = par[0], b = par[1];
			double largo = a.distanceTo(b);
			if (largo < .05)
				continue;
			// sag of the cable at its midpoint, grows with span length
			double flecha = .12 + largo * .035;
			// The broad-phase box spans the straight segment, extended down by the sag and padded
			// by 0.5. For example, a 10-block wire sags 0.12 + 0.35 = 0.47.
			AABB caja = new AABB(a, b).expandTowards(0, -flecha, 0).inflate(.5);
			List<LivingEntity> seres = sl.getEntitiesOfClass(LivingEntity.class, caja,
					e -> e.isAlive() && !e.isSpectator());
			if (seres.isEmpty())
				continue;
			// Samples roughly every quarter block with at least 4 intervals, so a 10-block wire
			// gets 40 intervals and 41 points.
			int n = Math.max(4, (int) (largo / .25));
			for (LivingEntity e : seres) {
				AABB cuerpo = e.getBoundingBox().inflate(.1);
				for (int i = 0; i <= n; i++) {
					double s = (double) i / n;
					// The drop flecha·4s(1−s) is zero at both ends and equals the full sag at s =
					// 0.5.
					Vec3 q = a.lerp(b, s).subtract(0, flecha * 4 * s * (1 - s), 0);
					if (!cuerpo.contains(q))
						continue;
					// The first sample inside the body box (inflated by 0.1) settles this entity
					// for this pair. The break ends sampling whether or not the hurt succeeded, so
					// each check can hit an entity at most once per pair.
					if (e.hurt(sl.damageSources().lightningBolt(), dano)) {
						sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, q.x, q.y, q.z, 12, .2, .2, .2, .2);
						sl.playSound(null, e.blockPosition(), SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, .5f, 1.8f);
						if (v > 640) {
							// Horizontal direction from the contact point to the entity, falling
							// back to +x when nearly zero. It is passed negated because knockback
							// pushes against the vector it is given.
							Vec3 lejos = e.position().subtract(q).multiply(1, 0, 1);
							if (lejos.lengthSqr() < 1.0E-4)
								lejos = new Vec3(1, 0, 0);
							lejos = lejos.normalize();
							e.knockback(1.5, -lejos.x, -lejos.z);
						}
						if (e instanceof ServerPlayer sp)
							LogrosHelper.otorgar(sp, "energia/electrocutado");
						if (e instanceof Player p)
							p.displayClientMessage(Component.literal(String.format("⚡ ¡Cable aéreo desnudo con %.0f V!", v))
									.withStyle(ChatFormatting.RED), true);
					}
					break;
				}
			}
		}
	}

	public static void tick(Level level, BlockPos pos, BlockState state, EngancheBlockEntity be) {
		if (!(level instanceof ServerLevel sl) || be.tramos.isEmpty())
			return;
		boolean sync = false;
		// Iterating backwards means removing span i shifts only indices already visited, keeping i
		// aligned with the link index Enlaces uses.
		for (int i = be.tramos.size() - 1; i >= 0; i--) {
			Tramo t = be.tramos.get(i);
			// Every 40 ticks, a span whose far end is in a loaded chunk but is no longer an anchor
			// is dropped with its cable returned. Far ends in unloaded chunks are left alone.
			if (level.getGameTime() % 40 == 0 && level.hasChunkAt(t.otro)
					&& !Enganches.es(level, t.otro)) {
				be.desarmar(i, true);
				continue;
			}
			double a = Enlaces.corriente(level, pos, i);
			double v = Enlaces.voltaje(level, pos, i);
			// Overvoltage is checked first and wins over overcurrent, with both feeding the same
			// counter. Ten counted ticks over voltajeMax cut the span, or sixty over amperiosMax.
			// Each tick within limits lowers the counter by one, so a 9 left by a spike drops to
			// 8.
			if (v > t.tipo.voltajeMax) {
				if (++t.sobre >= TICKS_SOBRETENSION) {
					be.cortar(sl, i, String.format(
							"llevaba %.0f V y aguanta %d V. Usa un cable de más tensión.", v, t.tipo.voltajeMax));
					continue;
				}
			} else if (a > t.tipo.amperiosMax) {
				if (++t.sobre >= TICKS_SOBRECARGA) {
					be.cortar(sl, i, String.format(
							"pasaron %.1f A y aguanta %d A. Sube el voltaje con un transformador o tiende otra línea.", a, t.tipo.amperiosMax));
					continue;
				}
			} else
				t.sobre = Math.max(0, t.sobre - 1);
			// Contact damage is checked only every 10 ticks and only above 1 V.
			if (v > 1 && level.getGameTime() % 10 == 0)
				be.electrocutar(sl, t, v);
			// Load is a fraction of rated current, so half the rated amps gives 0.5. Only moves
			// larger than 0.05 are stored and flagged for sync.
			float carga = (float) (a / t.tipo.amperiosMax);
			if (Math.abs(carga - t.carga) > .05f) {
				t.carga = carga;
				sync = true;
			}
		}
		// The sync is sent only on ticks divisible by 10, and only when a span's load moved on
		// that same tick. cambio(false) leaves the network untouched.
		if (sync && level.getGameTime() % 10 == 0)
			be.cambio(false);
	}

	/**
	 * Marks the block dirty and pushes a block update to clients. With red set on the server, it
	 * also re-registers this block's links with Enlaces and invalidates EnergiaRedProcedure's
	 * cache for this position.
	 */
	private void cambio(boolean red) {
		setChanged();
		if (level == null)
			return;
		level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
		if (red && !level.isClientSide()) {
			Enlaces.actualizar(this);
			EnergiaRedProcedure.invalidarCache(level, worldPosition);
		}
	}

	@Override
	public void onLoad() {
		super.onLoad();
		// Links are registered on load; setRemoved unregisters them before the base removal runs.
		Enlaces.actualizar(this);
	}

	@Override
	public void setRemoved() {
		Enlaces.quitar(this);
		super.setRemoved();
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		ListTag l = new ListTag();
		for (Tramo t : tramos) {
			CompoundTag c = new CompoundTag();
			// Each span is stored as a packed position, the type's enum name, the length and the
			// load.
			c.putLong("o", t.otro.asLong());
			c.putString("t", t.tipo.name());
			c.putFloat("l", t.largo);
			c.putFloat("c", t.carga);
			l.add(c);
		}
		tag.put("tramos", l);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		tramos.clear();
		// 10 is the compound tag type id, so only compound entries are read.
		for (Tag x : tag.getList("tramos", 10)) {
			CompoundTag c = (CompoundTag) x;
			// An unknown type name makes valueOf throw, and that span is silently skipped.
			try {
				Tramo t = new Tramo(BlockPos.of(c.getLong("o")), TipoTendido.valueOf(c.getString("t")), c.getFloat("l"));
				t.carga = c.getFloat("c");
				tramos.add(t);
			} catch (IllegalArgumentException ignored) {
			}
		}
	}

	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
		CompoundTag t = new CompoundTag();
		// Clients get the full span list plus its count under n.
		saveAdditional(t, lp);
		t.putInt("n", tramos.size());
		return t;
	}

	private static final RawAnimation VIENTO = RawAnimation
			.begin().thenLoop("animation.torre_alta_tension.viento");

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar c) {
		// With zero transition ticks, the controller loops the wind animation while the block is a
		// TorreBlock and stops it otherwise.
		c.add(new AnimationController<>(this, "viento", 0,
				s -> getBlockState().getBlock() instanceof TorreBlock
						? s.setAndContinue(VIENTO)
						: PlayState.STOP));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
