/*
 * Declares the mod's sound events in a deferred register, using one helper that builds each sound
 * ID from the mod namespace and a given name. Each of the nine loop sounds has an int tick
 * constant beside it, while the two click sounds have none.
 */
package net.mcreator.indtustrialbuild.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class IndtustrialbuildCustomSounds {
	/**
	 * REGISTRY must stay declared above the holder fields. Static fields initialize from top to
	 * bottom and register() reads REGISTRY, so declaring it lower would leave it null when the
	 * first holder is built.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "indtustrialbuild");

	/**
	 * Uses the same name for the registry entry and the SoundEvent location, so "machine_click_on"
	 * becomes indtustrialbuild:machine_click_on in both. A variable-range event lets its hearing
	 * distance grow with the playback volume.
	 */
	private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
		return REGISTRY.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", name)));
	}

	public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_TRITURADORA = register("machine_loop_trituradora");
	/**
	 * A plain compile-time constant that needs no registration step and can be read at any time.
	 * Its value is paired by name with the loop sound declared above it.
	 */
	public static final int TRITURADORA_TICKS = 2989;

	public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_TREFILADORA = register("machine_loop_trefiladora");
	public static final int TREFILADORA_TICKS = 170;

	public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_ENLATADORA = register("machine_loop_enlatadora");
	public static final int ENLATADORA_TICKS = 456;

	public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_ALTOHORNO = register("machine_loop_altohorno");
	public static final int ALTOHORNO_TICKS = 162;

	public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_CALENTADOR = register("machine_loop_calentador");
	public static final int CALENTADOR_TICKS = 469;

			public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_GENERADORGAS = register("machine_loop_generadorgas");
	public static final int GENERADORGAS_TICKS = 1831;

	
	public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_DESTILADOR = register("machine_loop_destilador");
	public static final int DESTILADOR_TICKS = 2629;
	
		public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_MECANICO = register("machine_loop_mecanico");
	public static final int MECANICO_TICKS = 40;
	
		public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_LOOP_CALOR = register("machine_loop_calor");
	public static final int CALOR_TICKS = 40;
	

	public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_CLICK_ON = register("machine_click_on");

	public static final DeferredHolder<SoundEvent, SoundEvent> MACHINE_CLICK_OFF = register("machine_click_off");

}
