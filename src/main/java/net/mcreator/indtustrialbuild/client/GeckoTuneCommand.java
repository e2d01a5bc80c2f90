/*
 * Registers a client-side /geckotune command tree that reads and writes public static fields on
 * renderer classes through reflection, using GeckoTuneRegistry as its catalogue of targets. Each
 * branch resolves the typed key with target(), passes the parsed numbers to a set* helper and then
 * calls mostrar() to echo the resulting values back to chat. The setters all end in
 * setCampoDirecto or setToggle, which write with a null receiver, so every named field must be
 * static. The gui branches open GeckoTuneScreen on a chosen target instead. Nothing is registered
 * when FML reports a production environment.
 */
package net.mcreator.indtustrialbuild.client;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

import java.util.Locale;

/**
 * /geckotune — comandos de afinado in-game de los renderers (solo DEV; en produccion
 * no se registran).
 *
 * Genericos (sirven para cualquier target del GeckoTuneRegistry):
 *   /geckotune list                                  → lista targets
 *   /geckotune showall                               → imprime los campos de todos los targets
 *   /geckotune gui                                   → abre el selector visual con el primer target
 *   /geckotune <target> gui                          → abre el selector visual
 *   /geckotune <target> show                         → imprime sus campos en el chat
 *   /geckotune <target> scale <float>                → escala uniforme
 *   /geckotune <target> scaleeje <x|y|z> <float>     → escala por eje
 *   /geckotune <target> offset <x> <y> <z>
 *   /geckotune <target> rot <x> <y> <z>
 *   /geckotune <target> toggle <true|false>          → targets con toggle (p.ej. Rifle 3ra)
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class GeckoTuneCommand {
	/**
	 * Tab completion offers every registry key in registration order. It only suggests, so a
	 * mistyped key still parses as a word and is resolved later by target().
	 */
	private static final SuggestionProvider<CommandSourceStack> SUGERIR_TARGETS =
			(ctx, builder) -> {
				for (GeckoTuneRegistry.TunableTarget t : GeckoTuneRegistry.all())
					builder.suggest(t.key());
				return builder.buildFuture();
			};

	@SubscribeEvent
	public static void register(RegisterClientCommandsEvent event) {
		// /geckotune es una herramienta de DESARROLLO (afinado de tamaños in-game); en produccion no se registra.
		if (FMLEnvironment.production) return;
		event.getDispatcher().register(
				Commands.literal("geckotune")
						.then(Commands.literal("list").executes(ctx -> {
							listar(ctx.getSource());
							return 1;
						}))
						.then(Commands.literal("showall").executes(ctx -> {
							for (GeckoTuneRegistry.TunableTarget t : GeckoTuneRegistry.all())
								mostrar(ctx.getSource(), t);
							return 1;
						}))
						.then(Commands.literal("gui").executes(ctx -> {
							// With an empty registry this returns 0 rather than calling get(0),
							// which would throw. Otherwise it opens the first registered target,
							// rifle_laser_icono with the current registry.
							if (GeckoTuneRegistry.all().isEmpty()) return 0;
							Minecraft.getInstance().setScreen(new GeckoTuneScreen(GeckoTuneRegistry.all().get(0)));
							return 1;
						}))
						.then(Commands.argument("target", StringArgumentType.word())
								.suggests(SUGERIR_TARGETS)
								.then(Commands.literal("show").executes(ctx -> {
									// target() returns null for an unknown key; mostrar handles
									// that by printing the red unknown-target message.
									mostrar(ctx.getSource(), target(ctx));
									return 1;
								}))
								.then(Commands.literal("gui").executes(ctx -> {
									GeckoTuneRegistry.TunableTarget t = target(ctx);
									if (t == null) {
										ctx.getSource().sendSystemMessage(Component.literal("§cTarget desconocido, ver /geckotune list"));
										return 0;
									}
									Minecraft.getInstance().setScreen(new GeckoTuneScreen(t));
									return 1;
								}))
								.then(Commands.literal("scale").then(Commands.argument("v", FloatArgumentType.floatArg(0.01f)).executes(ctx -> {
									setScale(target(ctx), FloatArgumentType.getFloat(ctx, "v"));
									// The target is looked up again here. For an unknown key the
									// setter did nothing, and this call prints the unknown-target
									// message while the command still returns 1.
									mostrar(ctx.getSource(), target(ctx));
									return 1;
								})))
								.then(Commands.literal("scaleeje")
										.then(Commands.argument("eje", StringArgumentType.word())
												.then(Commands.argument("v", FloatArgumentType.floatArg(0.01f)).executes(ctx -> {
													// The axis is a free word. setCampo accepts x, y or
													// z in any case and silently ignores anything else,
													// so scaleeje Y 2 writes the Y scale field, while
													// scaleeje w 2 changes nothing but still shows the
													// current values.
													setCampo(target(ctx), StringArgumentType.getString(ctx, "eje"), "scale",
															FloatArgumentType.getFloat(ctx, "v"));
													mostrar(ctx.getSource(), target(ctx));
													return 1;
												}))))
								.then(Commands.literal("offset")
										.then(Commands.argument("x", FloatArgumentType.floatArg())
												.then(Commands.argument("y", FloatArgumentType.floatArg())
														.then(Commands.argument("z", FloatArgumentType.floatArg()).executes(ctx -> {
															// Offsets have no bounds, and all three axes are
															// written in one call.
															setOffset(target(ctx),
																	FloatArgumentType.getFloat(ctx, "x"),
																	FloatArgumentType.getFloat(ctx, "y"),
																	FloatArgumentType.getFloat(ctx, "z"));
															mostrar(ctx.getSource(), target(ctx));
															return 1;
														})))))
								.then(Commands.literal("rot")
										.then(Commands.argument("x", FloatArgumentType.floatArg())
												.then(Commands.argument("y", FloatArgumentType.floatArg())
														.then(Commands.argument("z", FloatArgumentType.floatArg()).executes(ctx -> {
															setRot(target(ctx),
																	FloatArgumentType.getFloat(ctx, "x"),
																	FloatArgumentType.getFloat(ctx, "y"),
																	FloatArgumentType.getFloat(ctx, "z"));
															mostrar(ctx.getSource(), target(ctx));
															return 1;
														})))))
								.then(Commands.literal("toggle").then(Commands.argument("v", BoolArgumentType.bool()).executes(ctx -> {
									// For a target without a toggle, setToggle returns early and
									// mostrar prints only the other groups.
									setToggle(target(ctx), BoolArgumentType.getBool(ctx, "v"));
									mostrar(ctx.getSource(), target(ctx));
									return 1;
								})))));
	}

	/**
	 * Reads the raw "target" word and looks it up in the registry. Every caller must tolerate the
	 * null returned for an unknown key.
	 */
	private static GeckoTuneRegistry.TunableTarget target(CommandContext<CommandSourceStack> ctx) {
		return GeckoTuneRegistry.byKey(StringArgumentType.getString(ctx, "target"));
	}

	/**
	 * Builds one multi-line, color-coded message with a line per target (key, then label), so the
	 * whole list arrives as a single chat entry.
	 */
	private static void listar(CommandSourceStack src) {
		StringBuilder sb = new StringBuilder("§6[GeckoTune] targets disponibles:\n");
		for (GeckoTuneRegistry.TunableTarget t : GeckoTuneRegistry.all())
			sb.append("  §e").append(t.key()).append(" §7- ").append(t.label()).append('\n');
		src.sendSystemMessage(Component.literal(sb.toString()));
	}

	// --------------------------------------------------------- set por campos (genérico)

	private static void setScale(GeckoTuneRegistry.TunableTarget t, float v) {
		// hasScale checks only the X field name. When the three names are equal, as with
		// handScale, the same static field is simply written three times.
		if (t == null || !t.hasScale()) return;
		setCampoDirecto(t.clazz(), t.scaleXField(), v);
		setCampoDirecto(t.clazz(), t.scaleYField(), v);
		setCampoDirecto(t.clazz(), t.scaleZField(), v);
	}

	private static void setCampo(GeckoTuneRegistry.TunableTarget t, String eje, String prefijo, float v) {
		if (t == null) return;
		// prefijo selects between the scale and offset field groups; any prefix other than "scale"
		// is treated as offset.
		boolean esEscala = prefijo.equals("scale");
		if (esEscala ? !t.hasScale() : !t.hasOffset()) return;
		String campo = switch (eje.toLowerCase()) {
			case "x" -> esEscala ? t.scaleXField() : t.offsetXField();
			case "y" -> esEscala ? t.scaleYField() : t.offsetYField();
			case "z" -> esEscala ? t.scaleZField() : t.offsetZField();
			default -> null;
		};
		if (campo != null) setCampoDirecto(t.clazz(), campo, v);
	}

	private static void setOffset(GeckoTuneRegistry.TunableTarget t, float x, float y, float z) {
		if (t == null || !t.hasOffset()) return;
		setCampoDirecto(t.clazz(), t.offsetXField(), x);
		setCampoDirecto(t.clazz(), t.offsetYField(), y);
		setCampoDirecto(t.clazz(), t.offsetZField(), z);
	}

	private static void setRot(GeckoTuneRegistry.TunableTarget t, float x, float y, float z) {
		if (t == null || !t.hasRot()) return;
		setCampoDirecto(t.clazz(), t.rotXField(), x);
		setCampoDirecto(t.clazz(), t.rotYField(), y);
		setCampoDirecto(t.clazz(), t.rotZField(), z);
	}

	private static void setToggle(GeckoTuneRegistry.TunableTarget t, boolean v) {
		if (t == null || !t.hasToggle()) return;
		try {
			// Writes the boolean on toggleClass, which can differ from clazz. A missing or
			// inaccessible field leaves the value unchanged, with no message.
			t.toggleClass().getField(t.toggleField()).setBoolean(null, v);
		} catch (ReflectiveOperationException ignored) {}
	}

	private static void setCampoDirecto(Class<?> clazz, String campo, float v) {
		try {
			// getField finds only public fields, and the null receiver requires them to be static.
			// Failures are swallowed per field, so a bad name on one axis does not stop the other
			// axes from being written.
			clazz.getField(campo).setFloat(null, v);
		} catch (ReflectiveOperationException ignored) {}
	}

	/**
	 * Reads each exposed group back through reflection, so the chat shows the values actually
	 * stored in the static fields after any write.
	 */
	private static void mostrar(CommandSourceStack src, GeckoTuneRegistry.TunableTarget t) {
		if (t == null) {
			src.sendSystemMessage(Component.literal("§cTarget desconocido, ver /geckotune list"));
			return;
		}
		try {
			StringBuilder sb = new StringBuilder("§6[GeckoTune] " + t.label() + "\n  ");
			if (t.hasScale()) {
				float sx = t.clazz().getField(t.scaleXField()).getFloat(null);
				float sy = t.clazz().getField(t.scaleYField()).getFloat(null);
				float sz = t.clazz().getField(t.scaleZField()).getFloat(null);
				// Locale.ROOT keeps a dot as the decimal separator whatever the player's locale.
				// Scale and offset print three decimals and rotation one, for example
				// rot=90.0,0.0,0.0.
				sb.append(String.format(Locale.ROOT, "scale=%.3f,%.3f,%.3f ", sx, sy, sz));
			}
			if (t.hasOffset()) {
				float ox = t.clazz().getField(t.offsetXField()).getFloat(null);
				float oy = t.clazz().getField(t.offsetYField()).getFloat(null);
				float oz = t.clazz().getField(t.offsetZField()).getFloat(null);
				sb.append(String.format(Locale.ROOT, "offset=%.3f,%.3f,%.3f ", ox, oy, oz));
			}
			if (t.hasRot()) {
				float rx = t.clazz().getField(t.rotXField()).getFloat(null);
				float ry = t.clazz().getField(t.rotYField()).getFloat(null);
				float rz = t.clazz().getField(t.rotZField()).getFloat(null);
				sb.append(String.format(Locale.ROOT, "rot=%.1f,%.1f,%.1f ", rx, ry, rz));
			}
			if (t.hasToggle()) {
				boolean f = t.toggleClass().getField(t.toggleField()).getBoolean(null);
				sb.append(t.toggleLabel()).append('=').append(f);
			}
			src.sendSystemMessage(Component.literal(sb.toString()));
		} catch (ReflectiveOperationException e) {
			src.sendSystemMessage(Component.literal("§cError leyendo campos de " + t.key() + ": " + e));
		}
	}
}
