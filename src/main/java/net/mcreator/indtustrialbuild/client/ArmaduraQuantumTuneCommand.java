/*
 * Registers a client-side /quantum command, only outside production, that lets a developer adjust
 * while the game runs the public static tuning fields of eight renderer classes: the worn and
 * inventory-icon renderers of the four armor pieces. It also sets a charge value on the worn item.
 * Each leaf of the Brigadier tree calls a setter that dispatches on the piece name, then calls
 * mostrar so the player sees every current value again. Fields are written either directly or by
 * reflection by name, and reflective writes to an unknown axis or an absent field change nothing
 * and report no error. The carga branch works differently: it resolves the server-side player and
 * changes the real ItemStack on the server thread.
 */
package net.mcreator.indtustrialbuild.client;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.BotasQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonQuantumRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoQuantumRenderer;
import net.mcreator.indtustrialbuild.item.ArmaduraQuantumItem;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import java.util.Locale;

// Ajuste EN VIVO de las 4 piezas, equipadas (raíz) e ÍTEM (sub-nodo icono), sin recompilar.
// Comando: /quantum <pieza> [icono] scale|scaleeje|offset|rot|flip|ladoscale|carga <valores>
//   piezas: casco, peto, pantalon, botas
//   rot sólo existe bajo icono; flip, ladoscale y carga sólo en la raíz.
//   /quantum show   -> muestra todos los valores
//   /quantum gui    -> abre la pantalla de ajuste
//
// Ejemplos casco:
//   /quantum casco scale 3.6
//   /quantum casco offset 0 2.5 0
//   /quantum casco icono scale 0.7
//   /quantum casco icono offset 0 0 0
//   /quantum casco icono rot 0 -30 0      (rotación del ícono del inventario)
// Ejemplos demás piezas:
//   /quantum peto scale 0.95
//   /quantum peto icono scale 1.25   /quantum peto icono offset 0 0 0
//   /quantum pantalon icono offset -0.7 -1.6 0.55
//   /quantum botas icono offset -0.8 -1.95 0.5
//   /quantum pantalon flip true
@EventBusSubscriber(modid = "indtustrialbuild", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class ArmaduraQuantumTuneCommand {

	/**
	 * Runs when NeoForge fires RegisterClientCommandsEvent; the production check returns before
	 * anything reaches the dispatcher, so in a production pack no part of the tree exists.
	 */
	@SubscribeEvent
	public static void register(RegisterClientCommandsEvent event) {
		// Solo desarrollo (runClient). En el pack de usuarios en PRODUCCIÓN el comando NO se registra.
		if (FMLEnvironment.production) return;
		// Tree shape: quantum, then show, gui or one of the four piece literals, each built by
		// piezaNode with the same branches.
		event.getDispatcher().register(Commands.literal("quantum")
				.then(Commands.literal("show").executes(ctx -> {
					mostrar(ctx.getSource());
					// Brigadier treats the returned int as the success count, so 1 marks the
					// command as having worked.
					return 1;
				}))
				.then(Commands.literal("gui").executes(ctx -> {
					// Abre la pantalla de ajuste.
					Minecraft.getInstance().setScreen(new ArmaduraQuantumTuneScreen());
					// The screen is opened straight from the command callback, and the branch
					// reports success whether or not the screen shows anything.
					return 1;
				}))
				.then(piezaNode("casco"))
				.then(piezaNode("peto"))
				.then(piezaNode("pantalon"))
				.then(piezaNode("botas")));
	}

	/**
	 * The same setters are reached from the piece root with icono=false, which targets the worn
	 * renderer, and from the icono sub-node with icono=true, which targets the item renderer. Each
	 * lambda captures nombre, so one builder serves all four pieces. Scale arguments carry a 0.01
	 * floor, so zero or negative scales are rejected by the parser before executes runs. Offset
	 * and rot values have no bounds.
	 */
	private static LiteralArgumentBuilder<CommandSourceStack> piezaNode(String nombre) {
		// equipada / icono. casco/peto/pantalon/botas: sub-nodo "icono" (equipada = raíz).
		LiteralArgumentBuilder<CommandSourceStack> iconoNode = Commands.literal("icono")
				.then(Commands.literal("scale").then(Commands.argument("v", FloatArgumentType.floatArg(0.01f))
						.executes(ctx -> { setScale(nombre, FloatArgumentType.getFloat(ctx, "v"), true); mostrar(ctx.getSource()); return 1; })))
				.then(Commands.literal("scaleeje").then(Commands.argument("eje", StringArgumentType.word())
						.then(Commands.argument("v", FloatArgumentType.floatArg(0.01f))
								.executes(ctx -> { setScaleEje(nombre, StringArgumentType.getString(ctx, "eje"),
												FloatArgumentType.getFloat(ctx, "v"), true); mostrar(ctx.getSource()); return 1; }))))
				.then(Commands.literal("offset")
						.then(Commands.argument("x", FloatArgumentType.floatArg()).then(Commands.argument("y", FloatArgumentType.floatArg())
										.then(Commands.argument("z", FloatArgumentType.floatArg())
												.executes(ctx -> { setOffset(nombre, FloatArgumentType.getFloat(ctx, "x"), FloatArgumentType.getFloat(ctx, "y"),
																FloatArgumentType.getFloat(ctx, "z"), true); mostrar(ctx.getSource()); return 1; })))))
				.then(Commands.literal("rot")
						.then(Commands.argument("x", FloatArgumentType.floatArg()).then(Commands.argument("y", FloatArgumentType.floatArg())
										.then(Commands.argument("z", FloatArgumentType.floatArg())
												.executes(ctx -> { setRot(nombre, FloatArgumentType.getFloat(ctx, "x"), FloatArgumentType.getFloat(ctx, "y"),
																FloatArgumentType.getFloat(ctx, "z")); mostrar(ctx.getSource()); return 1; })))));
		// ladoscale <der|izq> <x|y|z> <v>: escala por axis PER-LADO de la pieza equipada.
		// Para casco no hace nada (no tiene campos por lado).
		// Raíz + sub-nodo icono.
		return Commands.literal(nombre)
				.then(Commands.literal("scale").then(Commands.argument("v", FloatArgumentType.floatArg(0.01f))
						.executes(ctx -> { setScale(nombre, FloatArgumentType.getFloat(ctx, "v"), false); mostrar(ctx.getSource()); return 1; })))
				.then(Commands.literal("scaleeje").then(Commands.argument("eje", StringArgumentType.word())
						.then(Commands.argument("v", FloatArgumentType.floatArg(0.01f))
								.executes(ctx -> { setScaleEje(nombre, StringArgumentType.getString(ctx, "eje"),
												FloatArgumentType.getFloat(ctx, "v"), false); mostrar(ctx.getSource()); return 1; }))))
				.then(Commands.literal("offset")
						.then(Commands.argument("x", FloatArgumentType.floatArg()).then(Commands.argument("y", FloatArgumentType.floatArg())
										.then(Commands.argument("z", FloatArgumentType.floatArg())
												.executes(ctx -> { setOffset(nombre, FloatArgumentType.getFloat(ctx, "x"), FloatArgumentType.getFloat(ctx, "y"),
																FloatArgumentType.getFloat(ctx, "z"), false); mostrar(ctx.getSource()); return 1; })))))
				.then(Commands.literal("flip").then(Commands.argument("v", BoolArgumentType.bool())
						.executes(ctx -> { setFlip(nombre, BoolArgumentType.getBool(ctx, "v")); mostrar(ctx.getSource()); return 1; })))
				.then(Commands.literal("ladoscale")
						.then(Commands.argument("lado", StringArgumentType.word())
								.then(Commands.argument("eje", StringArgumentType.word())
										.then(Commands.argument("v", FloatArgumentType.floatArg(0.01f))
												.executes(ctx -> {
													// lado and eje are free words that the parser does
													// not check; setLadoScale does all validation and
													// silently drops bad values.
													setLadoScale(nombre, StringArgumentType.getString(ctx, "lado"),
															StringArgumentType.getString(ctx, "eje"), FloatArgumentType.getFloat(ctx, "v"));
													// Echoing after every change lets the developer
													// compare the new value with the rest without
													// running show.
													mostrar(ctx.getSource()); return 1; })))))
				.then(iconoNode)
				// /quantum <pieza> carga <valor>  (en-vivo: cambia la CARGA de la pieza puesta).
				.then(Commands.literal("carga").then(Commands.argument("v", FloatArgumentType.floatArg(0f))
						.executes(ctx -> fijarCarga(ctx, nombre, FloatArgumentType.getFloat(ctx, "v")))));
	}

	// setScale = TODOS los axis; con eje explícito (scaleeje) sólo aquél.
	private static void setScale(String pieza, float v, boolean icono) {
		// A uniform scale is three per-axis writes, so /quantum casco scale 3.6 sets scaleX,
		// scaleY and scaleZ of CascoQuantumRenderer to 3.6 each.
		setScaleEje(pieza, "x", v, icono);
		setScaleEje(pieza, "y", v, icono);
		setScaleEje(pieza, "z", v, icono);
	}

	private static void setScaleEje(String pieza, String eje, float v, boolean icono) {
		// Lower-casing lets "X" and "x" both work, since fijar matches only lowercase axis names.
		eje = eje.toLowerCase();
		// The icono flag picks the item renderer class over the worn one; a piece name outside
		// these four cases writes nothing.
		switch (pieza) {
			case "casco" -> { if (icono) fijar(CascoQuantumItemRenderer.class, eje, v); else fijar(CascoQuantumRenderer.class, eje, v); }
			case "peto" -> { if (icono) fijar(PetoQuantumItemRenderer.class, eje, v); else fijar(PetoQuantumRenderer.class, eje, v); }
			case "pantalon" -> { if (icono) fijar(PantalonQuantumItemRenderer.class, eje, v); else fijar(PantalonQuantumRenderer.class, eje, v); }
			case "botas" -> { if (icono) fijar(BotasQuantumItemRenderer.class, eje, v); else fijar(BotasQuantumRenderer.class, eje, v); }
		}
	}

	// escribe scaleX/Y/Z (campos estáticos) por nombre de axis.
	private static void fijar(Class<?> clazz, String eje, float v) {
		// Maps the axis letter to a field name; any other word gives null, and the method returns
		// without writing.
		String campo = switch (eje) { case "x" -> "scaleX"; case "y" -> "scaleY"; case "z" -> "scaleZ"; default -> null; };
		if (campo == null) return;
		// getField finds only public fields, and passing null as the target works because the
		// fields are static. Reflective failures are swallowed, so a class without that field
		// keeps its old value and the player gets no error.
		try { clazz.getField(campo).setFloat(null, v); } catch (ReflectiveOperationException ignored) {}
	}

	/**
	 * Offsets are assigned directly rather than by reflection, and all three components are always
	 * written together.
	 */
	private static void setOffset(String pieza, float x, float y, float z, boolean icono) {
		switch (pieza) {
			case "casco" -> { if (icono) { CascoQuantumItemRenderer.offsetX = x; CascoQuantumItemRenderer.offsetY = y; CascoQuantumItemRenderer.offsetZ = z; }
				else { CascoQuantumRenderer.offsetX = x; CascoQuantumRenderer.offsetY = y; CascoQuantumRenderer.offsetZ = z; } }
			case "peto" -> { if (icono) { PetoQuantumItemRenderer.offsetX = x; PetoQuantumItemRenderer.offsetY = y; PetoQuantumItemRenderer.offsetZ = z; }
				else { PetoQuantumRenderer.offsetX = x; PetoQuantumRenderer.offsetY = y; PetoQuantumRenderer.offsetZ = z; } }
			case "pantalon" -> { if (icono) { PantalonQuantumItemRenderer.offsetX = x; PantalonQuantumItemRenderer.offsetY = y; PantalonQuantumItemRenderer.offsetZ = z; }
				else { PantalonQuantumRenderer.offsetX = x; PantalonQuantumRenderer.offsetY = y; PantalonQuantumRenderer.offsetZ = z; } }
			case "botas" -> { if (icono) { BotasQuantumItemRenderer.offsetX = x; BotasQuantumItemRenderer.offsetY = y; BotasQuantumItemRenderer.offsetZ = z; }
				else { BotasQuantumRenderer.offsetX = x; BotasQuantumRenderer.offsetY = y; BotasQuantumRenderer.offsetZ = z; } }
		}
	}

	// rotación SÓLO del ícono del inventario.
	private static void setRot(String pieza, float x, float y, float z) {
		// Only the item renderers are touched; the worn renderers have no rotation setter here.
		switch (pieza) {
			case "casco" -> { CascoQuantumItemRenderer.rotX = x; CascoQuantumItemRenderer.rotY = y; CascoQuantumItemRenderer.rotZ = z; }
			case "peto" -> { PetoQuantumItemRenderer.rotX = x; PetoQuantumItemRenderer.rotY = y; PetoQuantumItemRenderer.rotZ = z; }
			case "pantalon" -> { PantalonQuantumItemRenderer.rotX = x; PantalonQuantumItemRenderer.rotY = y; PantalonQuantumItemRenderer.rotZ = z; }
			case "botas" -> { BotasQuantumItemRenderer.rotX = x; BotasQuantumItemRenderer.rotY = y; BotasQuantumItemRenderer.rotZ = z; }
		}
	}

	// scale PER-LADO con AXIS de la pieza equipada. lado = der|izq, eje = x|y|z.
	// Ej: /quantum pantalon ladoscale izq y 1.4
	// Reflexión sobre el campo `scale<Lado><Eje>` del renderer.
	private static void setLadoScale(String pieza, String lado, String eje, float v) {
		// Only "der", in any case, selects the right side; every other word, for example "foo",
		// falls through to Izq.
		String suf = lado.equalsIgnoreCase("der") ? "Der" : "Izq";
		// casco maps to null because it has no per-side fields, so the method stops at the next
		// check.
		Class<?> c = switch (pieza) {
			case "peto" -> PetoQuantumRenderer.class;
			case "pantalon" -> PantalonQuantumRenderer.class;
			case "botas" -> BotasQuantumRenderer.class;
			default -> null; // casco no tiene escala por lado
		};
		if (c == null) return;
		// An unknown axis yields an empty suffix, which the check two lines below detects.
		String sufijoEje = switch (eje.toLowerCase()) { case "x" -> "X"; case "y" -> "Y"; case "z" -> "Z"; default -> ""; };
		// Example: pantalon, izq, y gives "scaleIzqY" on PantalonQuantumRenderer.
		String campo = "scale" + suf + sufijoEje;
		// With an empty suffix the name is just "scale" plus the side, for example "scaleIzq", and
		// that name means the axis was invalid.
		if (campo.equals("scale" + suf)) return; // eje inválido
		// A renderer lacking the field is skipped without a message.
		try { c.getField(campo).setFloat(null, v); } catch (ReflectiveOperationException ignored) {} // campo inexistente
	}

	/**
	 * casco has no case, so /quantum casco flip is accepted by the parser but changes nothing.
	 */
	private static void setFlip(String pieza, boolean v) {
		switch (pieza) {
			case "peto" -> PetoQuantumRenderer.flip = v;
			case "pantalon" -> PantalonQuantumRenderer.flip = v;
			case "botas" -> BotasQuantumRenderer.flip = v;
		}
	}

	// --- carga (en-vivo): fija la carga EN EL ItemStack de la pieza puesta ---
	private static int fijarCarga(CommandContext<CommandSourceStack> ctx, String pieza, float valor) {
		// The int result becomes the command result: 0 on any failure path and 1 after the charge
		// is queued.
		CommandSourceStack src = ctx.getSource();
		// With no entity behind the source, this returns 0 without a message. An entity with
		// no ServerPlayer behind it (no integrated server) gets the message below.
		if (src.getEntity() == null) return 0;
		// getPlayer is non-null only when the source entity is itself a ServerPlayer, which a
		// client command source normally is not.
		ServerPlayer jugador = src.getPlayer();
		// A client command's source is the LocalPlayer: in single player its twin is on the integrated server.
		if (jugador == null && ServerLifecycleHooks.getCurrentServer() != null)
			jugador = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(src.getEntity().getUUID());
		// Reached when there is no integrated server, for example on a remote server, or when the
		// UUID has no match in its player list.
		if (jugador == null) { src.sendSystemMessage(Component.literal("§cSolo un jugador puede usar esto")); return 0; }
		// Maps the piece name to the armor slot it is worn in; the four names match the literals
		// registered in register.
		EquipmentSlot ranura = switch (pieza) {
			case "casco" -> EquipmentSlot.HEAD;
			case "peto" -> EquipmentSlot.CHEST;
			case "pantalon" -> EquipmentSlot.LEGS;
			case "botas" -> EquipmentSlot.FEET;
			default -> null;
		};
		// Unreachable with the four registered piece names, but keeps the null slot away from
		// getItemBySlot.
		if (ranura == null) return 0;
		// Reads from the server-side player, so the stack changed below is the one the server
		// keeps, not a client copy.
		ItemStack stack = jugador.getItemBySlot(ranura);
		// An empty slot or a non-quantum item fails this test; the pattern binding gives the item
		// instance whose setCarga is used.
		if (!(stack.getItem() instanceof ArmaduraQuantumItem it)) {
			src.sendSystemMessage(Component.literal("§cNo tenés la pieza \"" + pieza + "\" puesta"));
			return 0;
		}
		// executeBlocking hands the write to the server's main thread and waits for it, so the
		// stack is not changed from the client thread while the server ticks.
		jugador.server.executeBlocking(() -> it.setCarga(stack, valor));
		// The cast to int truncates the reported value, so 1234.9 shows as 1234 EU, while setCarga
		// received the full float.
		src.sendSystemMessage(Component.literal("§b[Quantum] " + pieza + " carga = " + (int) valor + " EU"));
		return 1;
	}

	private static void mostrar(CommandSourceStack src) {
		// Builds one message whose lines are split by %n. The arguments must follow the
		// placeholder order exactly: for each piece, worn scale x/y/z and offset x/y/z, flip only
		// for pantalon and botas, then icon scale, offset and rot. Locale.ROOT keeps a dot as the
		// decimal separator.
		src.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
						"§b[Quantum] casco  equip scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f  icono scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f%n"
						+ "  peto   equip scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f  icono scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f%n"
						+ "  pantalon equip scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f flip=%s  icono scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f%n"
						+ "  botas  equip scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f flip=%s  icono scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f",
				CascoQuantumRenderer.scaleX, CascoQuantumRenderer.scaleY, CascoQuantumRenderer.scaleZ, CascoQuantumRenderer.offsetX, CascoQuantumRenderer.offsetY, CascoQuantumRenderer.offsetZ,
				CascoQuantumItemRenderer.scaleX, CascoQuantumItemRenderer.scaleY, CascoQuantumItemRenderer.scaleZ, CascoQuantumItemRenderer.offsetX, CascoQuantumItemRenderer.offsetY, CascoQuantumItemRenderer.offsetZ, CascoQuantumItemRenderer.rotX, CascoQuantumItemRenderer.rotY, CascoQuantumItemRenderer.rotZ,
				PetoQuantumRenderer.scaleX, PetoQuantumRenderer.scaleY, PetoQuantumRenderer.scaleZ, PetoQuantumRenderer.offsetX, PetoQuantumRenderer.offsetY, PetoQuantumRenderer.offsetZ,
				PetoQuantumItemRenderer.scaleX, PetoQuantumItemRenderer.scaleY, PetoQuantumItemRenderer.scaleZ, PetoQuantumItemRenderer.offsetX, PetoQuantumItemRenderer.offsetY, PetoQuantumItemRenderer.offsetZ, PetoQuantumItemRenderer.rotX, PetoQuantumItemRenderer.rotY, PetoQuantumItemRenderer.rotZ,
				PantalonQuantumRenderer.scaleX, PantalonQuantumRenderer.scaleY, PantalonQuantumRenderer.scaleZ, PantalonQuantumRenderer.offsetX, PantalonQuantumRenderer.offsetY, PantalonQuantumRenderer.offsetZ, PantalonQuantumRenderer.flip, PantalonQuantumItemRenderer.scaleX, PantalonQuantumItemRenderer.scaleY, PantalonQuantumItemRenderer.scaleZ, PantalonQuantumItemRenderer.offsetX, PantalonQuantumItemRenderer.offsetY, PantalonQuantumItemRenderer.offsetZ, PantalonQuantumItemRenderer.rotX, PantalonQuantumItemRenderer.rotY, PantalonQuantumItemRenderer.rotZ,
				BotasQuantumRenderer.scaleX, BotasQuantumRenderer.scaleY, BotasQuantumRenderer.scaleZ, BotasQuantumRenderer.offsetX, BotasQuantumRenderer.offsetY, BotasQuantumRenderer.offsetZ, BotasQuantumRenderer.flip, BotasQuantumItemRenderer.scaleX, BotasQuantumItemRenderer.scaleY, BotasQuantumItemRenderer.scaleZ, BotasQuantumItemRenderer.offsetX, BotasQuantumItemRenderer.offsetY, BotasQuantumItemRenderer.offsetZ, BotasQuantumItemRenderer.rotX, BotasQuantumItemRenderer.rotY, BotasQuantumItemRenderer.rotZ)));
		// escalas por lado de peto, pantalon y botas en una línea.
		src.sendSystemMessage(Component.literal("§b[Quantum lados] peto " + ladoTexto(PetoQuantumRenderer.class) + "  pantalon " + ladoTexto(PantalonQuantumRenderer.class) + "  botas " + ladoTexto(BotasQuantumRenderer.class)));
	}

	// lee las 6 de-lado (3 axis) por reflexión. Formato compacto.
	private static String ladoTexto(Class<?> c) {
		// Any missing field among the six turns that class's whole summary into "?", not a partial
		// line.
		try {
			StringBuilder sb = new StringBuilder();
			// Der is always read first, giving text such as "der=scale(1.000,1.000,1.000)
			// izq=scale(1.000,1.400,1.000)".
			for (String lado : new String[]{"Der","Izq"}) {
				float x = c.getField("scale" + lado + "X").getFloat(null);
				float y = c.getField("scale" + lado + "Y").getFloat(null);
				float z = c.getField("scale" + lado + "Z").getFloat(null);
				sb.append(lado.equals("Der") ? "der" : "izq").append("=scale(").append(String.format(Locale.ROOT, "%.3f,%.3f,%.3f", x, y, z)).append(")");
				// The space is added only after the Der group, so it separates the two sides and
				// leaves no trailing space.
				if (lado.equals("Der")) sb.append(" ");
			}
			return sb.toString();
		} catch (ReflectiveOperationException e) { return "?"; }
	}
}
