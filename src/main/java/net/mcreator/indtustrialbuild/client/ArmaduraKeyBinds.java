/*
 * Declares three key mappings, with default keys N, V and J in one shared category, and registers
 * them during RegisterKeyMappingsEvent on the mod bus. ArmaduraInputHandler polls these same
 * static instances each tick, so they must be registered before any polling counts presses. The
 * string arguments are translation keys for the mapping names and category.
 */
package net.mcreator.indtustrialbuild.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ArmaduraKeyBinds {

	public static final KeyMapping VISION_NOCTURNA = new KeyMapping(
			"key.indtustrialbuild.armadura_vision", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_N,
			"key.categories.indtustrialbuild");

	public static final KeyMapping VELOCIDAD_QUANTUM = new KeyMapping(
			"key.indtustrialbuild.armadura_velocidad", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V,
			"key.categories.indtustrialbuild");

	public static final KeyMapping IMPULSO_CARBONO = new KeyMapping(
			"key.indtustrialbuild.armadura_impulso_carbono", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_J,
			"key.categories.indtustrialbuild");

	/**
	 * Each mapping must be registered here to appear in the controls menu and be rebindable; an
	 * unregistered mapping never gets key presses.
	 */
	@SubscribeEvent
	public static void registrar(RegisterKeyMappingsEvent event) {
		event.register(VISION_NOCTURNA);
		event.register(VELOCIDAD_QUANTUM);
		event.register(IMPULSO_CARBONO);
	}
}
