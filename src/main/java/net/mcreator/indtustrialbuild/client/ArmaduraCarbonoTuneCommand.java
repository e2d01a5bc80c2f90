/*
 * Registers a client-only /carbono command that reads and overwrites the public static scale,
 * offset and rotation fields of the four carbon armor renderer classes, so the values live only in
 * this client's memory. register builds the root from show, gui and one subtree per piece made by
 * piezaNode. Each executing branch writes fields and then calls mostrar to echo all four pieces.
 * Scale is written by reflection, using a field name chosen through claseDe, while offset and
 * rotation are assigned directly in per-piece switches.
 */
package net.mcreator.indtustrialbuild.client;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.mcreator.indtustrialbuild.client.renderer.BotasCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.CascoCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PantalonCarbonoItemRenderer;
import net.mcreator.indtustrialbuild.client.renderer.PetoCarbonoItemRenderer;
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
 * Comando CLIENT-SIDE para calibrar en vivo la transformación de la armadura de carbono
 * (las constantes públicas de los renderers). No sincroniza red: modifica los
 * valores del cliente en tiempo real.
 *
 *   /carbono show
 *   /carbono gui
 *   /carbono &lt;casco|peto|pantalon|botas&gt; scale &lt;v&gt;             (escala uniforme)
 *   /carbono &lt;pieza&gt; scaleeje &lt;x|y|z&gt; &lt;v&gt;          (escala por eje)
 *   /carbono &lt;pieza&gt; offset &lt;x&gt; &lt;y&gt; &lt;z&gt;             (desplazamiento)
 *   /carbono &lt;pieza&gt; rot &lt;x&gt; &lt;y&gt; &lt;z&gt;                (rotación)
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ArmaduraCarbonoTuneCommand {

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void register(RegisterClientCommandsEvent event) {
        // FMLEnvironment.production is true in a packaged game, so there the whole /carbono tree
        // is never registered and typing it fails as an unknown command.
        if (FMLEnvironment.production)
            return;
        // The piece names passed to piezaNode must match the strings in setOffset, setRot and
        // claseDe; a name missing there would still parse but change nothing.
        event.getDispatcher().register(Commands.<CommandSourceStack>literal("carbono")
                .then(Commands.literal("show").executes(ctx -> {
                    mostrar(ctx.getSource());
                    // Returning 1 reports one successful execution to Brigadier.
                    return 1;
                }))
                .then(Commands.literal("gui").executes(ctx -> {
                    // Replaces whatever screen is open, such as the chat box the command was typed
                    // in, with the calibration panel.
                    Minecraft.getInstance().setScreen(new ArmaduraCarbonoTuneScreen());
                    return 1;
                }))
                .then(piezaNode("casco"))
                .then(piezaNode("peto"))
                .then(piezaNode("pantalon"))
                .then(piezaNode("botas")));
    }

    /**
     * Every branch ends in executes only after its last argument, so an incomplete form such as
     * "casco offset 1 2" is a parse error rather than a partial write.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> piezaNode(String nombre) {
        return Commands.<CommandSourceStack>literal(nombre)
                .then(Commands.literal("scale")
                        .then(Commands.argument("v", FloatArgumentType.floatArg(0.01f))
                                .executes(ctx -> {
                                    setScale(nombre, FloatArgumentType.getFloat(ctx, "v"));
                                    mostrar(ctx.getSource());
                                    return 1;
                                })))
                .then(Commands.literal("scaleeje")
                        .then(Commands.argument("eje", StringArgumentType.word())
                                .then(Commands.argument("v", FloatArgumentType.floatArg(0.01f))
                                        .executes(ctx -> {
                                            setScaleEje(nombre, StringArgumentType.getString(ctx, "eje"),
                                                    FloatArgumentType.getFloat(ctx, "v"));
                                            mostrar(ctx.getSource());
                                            return 1;
                                        }))))
                .then(Commands.literal("offset")
                        .then(Commands.argument("x", FloatArgumentType.floatArg())
                                .then(Commands.argument("y", FloatArgumentType.floatArg())
                                        .then(Commands.argument("z", FloatArgumentType.floatArg())
                                                .executes(ctx -> {
                                                    setOffset(nombre,
                                                            FloatArgumentType.getFloat(ctx, "x"),
                                                            FloatArgumentType.getFloat(ctx, "y"),
                                                            FloatArgumentType.getFloat(ctx, "z"));
                                                    mostrar(ctx.getSource());
                                                    return 1;
                                                })))))
                .then(Commands.literal("rot")
                        .then(Commands.argument("x", FloatArgumentType.floatArg())
                                .then(Commands.argument("y", FloatArgumentType.floatArg())
                                        .then(Commands.argument("z", FloatArgumentType.floatArg())
                                                .executes(ctx -> {
                                                    setRot(nombre,
                                                            FloatArgumentType.getFloat(ctx, "x"),
                                                            FloatArgumentType.getFloat(ctx, "y"),
                                                            FloatArgumentType.getFloat(ctx, "z"));
                                                    mostrar(ctx.getSource());
                                                    return 1;
                                                })))));
    }

    /**
     * Uniform scale is three per-axis writes; "scale 1.5" sets scaleX, scaleY and scaleZ to 1.5
     * each.
     */
    private static void setScale(String pieza, float v) {
        setScaleEje(pieza, "x", v);
        setScaleEje(pieza, "y", v);
        setScaleEje(pieza, "z", v);
    }

    /**
     * Resolves the renderer class, maps the axis to a field name and writes it. An unknown piece
     * or axis returns early without a message.
     */
    private static void setScaleEje(String pieza, String eje, float v) {
        Class<?> c = claseDe(pieza);
        if (c == null)
            return;
        // Lower-casing first makes "X" and "x" equivalent.
        String campo = switch (eje.toLowerCase()) {
            case "x" -> "scaleX";
            case "y" -> "scaleY";
            case "z" -> "scaleZ";
            default -> null;
        };
        if (campo == null)
            return;
        try {
            // getField finds only public fields, and a null receiver works because the fields are
            // static. A missing field (NoSuchFieldException) or a non-writable one
            // (IllegalAccessException) is swallowed, leaving the value as it was.
            c.getField(campo).setFloat(null, v);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Direct assignment ties this method to the renderers' field names at compile time; an
     * unmatched piece hits no case and writes nothing.
     */
    private static void setOffset(String pieza, float x, float y, float z) {
        switch (pieza) {
            case "casco" -> { CascoCarbonoItemRenderer.offsetX = x; CascoCarbonoItemRenderer.offsetY = y; CascoCarbonoItemRenderer.offsetZ = z; }
            case "peto" -> { PetoCarbonoItemRenderer.offsetX = x; PetoCarbonoItemRenderer.offsetY = y; PetoCarbonoItemRenderer.offsetZ = z; }
            case "pantalon" -> { PantalonCarbonoItemRenderer.offsetX = x; PantalonCarbonoItemRenderer.offsetY = y; PantalonCarbonoItemRenderer.offsetZ = z; }
            case "botas" -> { BotasCarbonoItemRenderer.offsetX = x; BotasCarbonoItemRenderer.offsetY = y; BotasCarbonoItemRenderer.offsetZ = z; }
        }
    }

    /**
     * Values are stored exactly as typed; mostrar prints them with one decimal, so 12.34 shows as
     * 12.3.
     */
    private static void setRot(String pieza, float x, float y, float z) {
        switch (pieza) {
            case "casco" -> { CascoCarbonoItemRenderer.rotX = x; CascoCarbonoItemRenderer.rotY = y; CascoCarbonoItemRenderer.rotZ = z; }
            case "peto" -> { PetoCarbonoItemRenderer.rotX = x; PetoCarbonoItemRenderer.rotY = y; PetoCarbonoItemRenderer.rotZ = z; }
            case "pantalon" -> { PantalonCarbonoItemRenderer.rotX = x; PantalonCarbonoItemRenderer.rotY = y; PantalonCarbonoItemRenderer.rotZ = z; }
            case "botas" -> { BotasCarbonoItemRenderer.rotX = x; BotasCarbonoItemRenderer.rotY = y; BotasCarbonoItemRenderer.rotZ = z; }
        }
    }

    /**
     * Returns null for an unknown name, which setScaleEje checks before using reflection.
     */
    private static Class<?> claseDe(String pieza) {
        return switch (pieza) {
            case "casco" -> CascoCarbonoItemRenderer.class;
            case "peto" -> PetoCarbonoItemRenderer.class;
            case "pantalon" -> PantalonCarbonoItemRenderer.class;
            case "botas" -> BotasCarbonoItemRenderer.class;
            default -> null;
        };
    }

    /**
     * Prints all 36 values (4 pieces times 9 fields) in one message. Locale.ROOT keeps a dot as
     * the decimal separator whatever the user's locale, %n splits the message into lines, and the
     * leading §6 is the legacy gold color code.
     */
    private static void mostrar(CommandSourceStack src) {
        src.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
                "§6[Carbono] casco  scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f%n" +
                        "  peto   scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f%n" +
                        "  pantalon scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f%n" +
                        "  botas  scale=%.3f,%.3f,%.3f offset=%.3f,%.3f,%.3f rot=%.1f,%.1f,%.1f",
                CascoCarbonoItemRenderer.scaleX, CascoCarbonoItemRenderer.scaleY, CascoCarbonoItemRenderer.scaleZ,
                CascoCarbonoItemRenderer.offsetX, CascoCarbonoItemRenderer.offsetY, CascoCarbonoItemRenderer.offsetZ,
                CascoCarbonoItemRenderer.rotX, CascoCarbonoItemRenderer.rotY, CascoCarbonoItemRenderer.rotZ,
                PetoCarbonoItemRenderer.scaleX, PetoCarbonoItemRenderer.scaleY, PetoCarbonoItemRenderer.scaleZ,
                PetoCarbonoItemRenderer.offsetX, PetoCarbonoItemRenderer.offsetY, PetoCarbonoItemRenderer.offsetZ,
                PetoCarbonoItemRenderer.rotX, PetoCarbonoItemRenderer.rotY, PetoCarbonoItemRenderer.rotZ,
                PantalonCarbonoItemRenderer.scaleX, PantalonCarbonoItemRenderer.scaleY, PantalonCarbonoItemRenderer.scaleZ,
                PantalonCarbonoItemRenderer.offsetX, PantalonCarbonoItemRenderer.offsetY, PantalonCarbonoItemRenderer.offsetZ,
                PantalonCarbonoItemRenderer.rotX, PantalonCarbonoItemRenderer.rotY, PantalonCarbonoItemRenderer.rotZ,
                BotasCarbonoItemRenderer.scaleX, BotasCarbonoItemRenderer.scaleY, BotasCarbonoItemRenderer.scaleZ,
                BotasCarbonoItemRenderer.offsetX, BotasCarbonoItemRenderer.offsetY, BotasCarbonoItemRenderer.offsetZ,
                BotasCarbonoItemRenderer.rotX, BotasCarbonoItemRenderer.rotY, BotasCarbonoItemRenderer.rotZ)));
    }
}
