/*
 * A wandering trader with its own GeckoLib animations and its own trade table, with every trade
 * priced in an emerald dust mod item. Each updateTrades call builds new lists of offer suppliers
 * and shuffles the common pool with the entity's random. It then adds the first four common offers
 * and one of three rare offers to the list from getOffers. Because the offers are suppliers, only
 * the offers that are picked are ever constructed. A single animation controller switches between
 * the walking and idle loops depending on whether the trader is moving.
 */
package net.mcreator.indtustrialbuild.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Mercader Nómade.
 *
 * <p>Hereda toda la lógica del WanderingTrader vanilla, pero con una paleta de ofertas
 * PROPIA, todas pagadas con esmeralda en polvo.</p>
 */
public class MercaderNomadeEntity extends WanderingTrader implements GeoEntity {
	/** Número de ofertas comunes que se sortean. */
	private static final int OFERTAS_COMUNES = 4;

	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	public MercaderNomadeEntity(EntityType<? extends WanderingTrader> type, Level level) {
		super(type, level);
	}

	/** Nombre fijo del mercader. */
	@Override
	public Component getName() {
		// The literal is returned without checking for a custom name, so a name tag does not
		// change what getName returns.
		return Component.literal("Mercader Nómade");
	}

	/**
	 * Se ofrecen {@link #OFERTAS_COMUNES} ofertas elegidas al azar entre una reserva de
	 * comunes, más una oferta rara elegida al azar.
	 */
	@Override
	protected void updateTrades() {
		// Offers are appended to this list and nothing is cleared first, so any entries already
		// present stay.
		MerchantOffers ofertas = this.getOffers();

		// --- Reserva de ofertas COMUNES (se sortea un subconjunto) ---
		List<Supplier<MerchantOffer>> comunes = new ArrayList<>();
		// The arguments are cost, result, maximum uses, villager experience and price multiplier.
		// For example, 3 emerald dust buys 2 ender pearls, up to 12 times, for 1 experience.
		comunes.add(() -> new MerchantOffer(costo(3), new ItemStack(Items.ENDER_PEARL, 2), 12, 1, 0.05f));
		comunes.add(() -> new MerchantOffer(costo(2), new ItemStack(Items.GLOWSTONE_DUST, 4), 16, 1, 0.05f));
		comunes.add(() -> new MerchantOffer(costo(4), new ItemStack(IndtustrialbuildModItems.LINGOTE_DE_PLATA.get(), 2), 10, 1, 0.05f));
		comunes.add(() -> new MerchantOffer(costo(5), new ItemStack(IndtustrialbuildModItems.CRISTAL_DE_ENERGIA.get(), 1), 8, 2, 0.05f));
		comunes.add(() -> new MerchantOffer(costo(3), new ItemStack(IndtustrialbuildModItems.MEJORA_ALMACENAMIENTO.get(), 1), 8, 1, 0.05f));
		comunes.add(() -> new MerchantOffer(costo(6), new ItemStack(IndtustrialbuildModItems.PLACA_LAPIZ_LAZULI_DENSA.get(), 1), 6, 2, 0.05f));
		comunes.add(() -> new MerchantOffer(costo(4), new ItemStack(Items.SADDLE, 1), 6, 1, 0.05f));
		comunes.add(() -> new MerchantOffer(costo(2), new ItemStack(Items.NAME_TAG, 1), 8, 1, 0.05f));
		comunes.add(() -> new MerchantOffer(costo(8), new ItemStack(IndtustrialbuildModItems.COMPUESTO.get(), 2), 6, 2, 0.05f));

		// Mezcla Fisher-Yates con el RNG de la entidad.
		for (int i = comunes.size() - 1; i > 0; i--) {
			// j is drawn from 0 to i inclusive, which keeps every ordering equally likely. With
			// nine entries, i runs from 8 down to 1.
			int j = random.nextInt(i + 1);
			Collections.swap(comunes, i, j);
		}
		// Math.min protects against a pool smaller than four. With nine entries, four distinct
		// offers are taken with no repeats.
		for (int i = 0; i < Math.min(OFERTAS_COMUNES, comunes.size()); i++) {
			// The offer is only built here, when its supplier is called.
			ofertas.add(comunes.get(i).get());
		}

		// --- Oferta RARA (una al azar) ---
		List<Supplier<MerchantOffer>> raras = new ArrayList<>();
		raras.add(() -> new MerchantOffer(costo(52), new ItemStack(IndtustrialbuildModItems.PEPITA_DE_IRIDIO.get(), 1), 3, 5, 0.05f));
		raras.add(() -> new MerchantOffer(costo(40), new ItemStack(IndtustrialbuildModItems.CRISTAL_LAPOTRON.get(), 1), 3, 5, 0.05f));
		raras.add(() -> new MerchantOffer(costo(30), new ItemStack(IndtustrialbuildModItems.BATERIA_AVANZADA.get(), 1), 4, 4, 0.05f));
		// nextInt(3) yields an index from 0 to 2, so each call adds exactly one rare offer. For
		// example, index 0 costs 52 dust for one item, with 3 uses and 5 experience.
		ofertas.add(raras.get(random.nextInt(raras.size())).get());
	}

	private ItemCost costo(int cantidad) {
		// Every trade uses the same currency item, and only the count changes.
		return new ItemCost(IndtustrialbuildModItems.POLVO_ESMERALDA.get(), cantidad);
	}

	// --- GeckoLib: caminar al moverse, idle quieto ---

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The 5-tick transition blends between walking and idle instead of snapping from one to
		// the other.
		controllers.add(new AnimationController<>(this, "main", 5, state -> {
			if (state.isMoving())
				state.setAnimation(RawAnimation.begin().thenLoop("animation.npc_comerciante_afgano_geckolib_v1.ground_walk"));
			else
				state.setAnimation(RawAnimation.begin().thenLoop("animation.npc_comerciante_afgano_geckolib_v1.ground_idle"));
			return PlayState.CONTINUE;
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.geoCache;
	}
}
