package net.mcreator.indtustrialbuild.client;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.indtustrialbuild.client.renderer.RifleLaserRenderer;
import net.mcreator.indtustrialbuild.item.RifleLaserItem;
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
 * Comandos de cliente para afinar en vivo el arma; solo se registran fuera de producción.
 *
 * /riflelaser show                → muestra la transformación actual
 * /riflelaser scale <float>       → escala general en mano
 * /riflelaser scale3rd <float>    → escala extra en tercera persona
 * /riflelaser guiscale <float>    → escala extra en el inventario
 * /riflelaser flip <true|false>   → voltea 180° la pistola
 * /riflelaser guirot <x> <y> <z>  → rotación en el inventario
 * /riflelaser offset <hand1st|hand3rd|gui> <x> <y> <z>
 * /riflelaser muzzle <adelante> <derecha> <arriba>  → punto de salida del disparo
 *   (ver RifleLaserItem.muzzleForward/muzzleRight/muzzleUp)
 * /riflelaser adsfov <multiplicador>  → multiplicador de FOV al apuntar
 * /riflelaser muzzledebug <true|false> → partícula en el punto de salida
 * /riflelaser adsalign <x> <y> <z>    → corrimiento extra de la pistola al apuntar
 * /riflelaser adsscale <float>        → escala de la pistola al apuntar
 *
 * Los cambios se imprimen al chat.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class RifleLaserTuneCommand {

    /**
     * Client-side command tree. Each subcommand writes the renderer or item static fields
     * directly, then prints the full state with mostrar.
     */
    @SubscribeEvent
    public static void register(RegisterClientCommandsEvent event) {
        // In production the tree is never registered, so /riflelaser is an unknown command there.
        if (FMLEnvironment.production) {
            return;
        }
        // Every executor returns 1 to report success to Brigadier. Only fijarOffset can return 0.
        event.getDispatcher().register(
                Commands.literal("riflelaser")
                        .then(Commands.literal("show")
                                .executes(ctx -> {
                                    mostrar(ctx.getSource());
                                    return 1;
                                }))
                        .then(Commands.literal("scale")
                                .then(Commands.argument("valor", FloatArgumentType.floatArg(0.001f))
                                        .executes(ctx -> {
                                            float v = FloatArgumentType.getFloat(ctx, "valor");
                                            // Like every other value here, a static field: the
                                            // renderer reapplies it each frame, and one built
                                            // later starts from it.
                                            RifleLaserRenderer.handScale = v;
                                            mostrar(ctx.getSource());
                                            return 1;
                                        })))
                        .then(Commands.literal("scale3rd")
                                .then(Commands.argument("valor", FloatArgumentType.floatArg(0.001f))
                                        .executes(ctx -> {
                                            RifleLaserRenderer.scale3rdExtra = FloatArgumentType.getFloat(ctx, "valor");
                                            mostrar(ctx.getSource());
                                            return 1;
                                        })))
                        .then(Commands.literal("guiscale")
                                .then(Commands.argument("valor", FloatArgumentType.floatArg(0.001f))
                                        .executes(ctx -> {
                                            RifleLaserRenderer.guiExtraScale = FloatArgumentType.getFloat(ctx, "valor");
                                            mostrar(ctx.getSource());
                                            return 1;
                                        })))
                        // /riflelaser flip <true|false> - voltea 180° la pistola.
                        .then(Commands.literal("flip")
                                .then(Commands.argument("valor", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            RifleLaserRenderer.flip180 = BoolArgumentType.getBool(ctx, "valor");
                                            mostrar(ctx.getSource());
                                            return 1;
                                        })))
                        // /riflelaser guirot <x> <y> <z> - rotacion de la pistola en el GUI.
                        .then(Commands.literal("guirot")
                                .then(Commands.argument("x", FloatArgumentType.floatArg())
                                        .then(Commands.argument("y", FloatArgumentType.floatArg())
                                                .then(Commands.argument("z", FloatArgumentType.floatArg())
                                                        .executes(ctx -> {
                                                            RifleLaserRenderer.guiRotX = FloatArgumentType.getFloat(ctx, "x");
                                                            RifleLaserRenderer.guiRotY = FloatArgumentType.getFloat(ctx, "y");
                                                            RifleLaserRenderer.guiRotZ = FloatArgumentType.getFloat(ctx, "z");
                                                            mostrar(ctx.getSource());
                                                            return 1;
                                                        })))))
                        .then(Commands.literal("offset")
                                .then(Commands.argument("cual", StringArgumentType.word())
                                        .then(Commands.argument("x", FloatArgumentType.floatArg())
                                                .then(Commands.argument("y", FloatArgumentType.floatArg())
                                                        .then(Commands.argument("z", FloatArgumentType.floatArg())
                                                                .executes(RifleLaserTuneCommand::fijarOffset))))))
                        // /riflelaser muzzle <adelante> <derecha> <arriba> - punto de
                        // salida del disparo relativo al jugador.
                        .then(Commands.literal("muzzle")
                                .then(Commands.argument("adelante", FloatArgumentType.floatArg())
                                        .then(Commands.argument("derecha", FloatArgumentType.floatArg())
                                                .then(Commands.argument("arriba", FloatArgumentType.floatArg())
                                                        .executes(ctx -> {
                                                            RifleLaserItem.muzzleForward = FloatArgumentType.getFloat(ctx, "adelante");
                                                            RifleLaserItem.muzzleRight = FloatArgumentType.getFloat(ctx, "derecha");
                                                            RifleLaserItem.muzzleUp = FloatArgumentType.getFloat(ctx, "arriba");
                                                            mostrar(ctx.getSource());
                                                            return 1;
                                                        })))))
                        // /riflelaser adsfov <multiplicador> - qué tanto acerca la FOV
                        // al apuntar; 1.0 = sin zoom.
                        .then(Commands.literal("adsfov")
                                .then(Commands.argument("valor", FloatArgumentType.floatArg(0.05f, 1.0f))
                                        .executes(ctx -> {
                                            RifleLaserItem.adsFovMultiplier = FloatArgumentType.getFloat(ctx, "valor");
                                            mostrar(ctx.getSource());
                                            return 1;
                                        })))
                        // /riflelaser muzzledebug <true|false>
                        // DEBUG: muestra cada tick una partícula verde en el punto que
                        // RifleLaserItem.calcularOrigenCanon() usa como origen de disparo;
                        // es solo visual, sin disparar nada ni afectar al servidor.
                        .then(Commands.literal("muzzledebug")
                                .then(Commands.argument("valor", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            // The result is reported with its own message because
                                            // mostrar does not include this flag. Section-sign
                                            // codes set the chat colors.
                                            RifleLaserInputHandler.muzzleDebugVisible = BoolArgumentType.getBool(ctx, "valor");
                                            ctx.getSource().sendSystemMessage(Component.literal(
                                                    "§b[RifleLaser] muzzledebug = " + RifleLaserInputHandler.muzzleDebugVisible
                                                            + " §7(particula verde en el punto de salida, cada tick, sin disparar)"));
                                            return 1;
                                        })))
                        // /riflelaser adsalign <x> <y> <z> - corrimiento extra al apuntar.
                        .then(Commands.literal("adsalign")
                                .then(Commands.argument("x", FloatArgumentType.floatArg())
                                        .then(Commands.argument("y", FloatArgumentType.floatArg())
                                                .then(Commands.argument("z", FloatArgumentType.floatArg())
                                                        .executes(ctx -> {
                                                            RifleLaserRenderer.adsAlignX = FloatArgumentType.getFloat(ctx, "x");
                                                            RifleLaserRenderer.adsAlignY = FloatArgumentType.getFloat(ctx, "y");
                                                            RifleLaserRenderer.adsAlignZ = FloatArgumentType.getFloat(ctx, "z");
                                                            mostrar(ctx.getSource());
                                                            return 1;
                                                        })))))
                        // /riflelaser adsscale <valor> - escala de la pistola solo al apuntar.
                        .then(Commands.literal("adsscale")
                                .then(Commands.argument("valor", FloatArgumentType.floatArg(0.05f))
                                        .executes(ctx -> {
                                            RifleLaserRenderer.adsScale = FloatArgumentType.getFloat(ctx, "valor");
                                            mostrar(ctx.getSource());
                                            return 1;
                                        })))
        );
    }

    /**
     * All three floats are parsed before the target is checked. On an unknown target it returns 0
     * and no offset changes.
     */
    private static int fijarOffset(CommandContext<CommandSourceStack> ctx) {
        String cual = StringArgumentType.getString(ctx, "cual");
        float x = FloatArgumentType.getFloat(ctx, "x");
        float y = FloatArgumentType.getFloat(ctx, "y");
        float z = FloatArgumentType.getFloat(ctx, "z");
        switch (cual) {
            case "hand1st" -> {
                RifleLaserRenderer.offsetX1st = x;
                RifleLaserRenderer.offsetY1st = y;
                RifleLaserRenderer.offsetZ1st = z;
            }
            case "hand3rd" -> {
                RifleLaserRenderer.offsetX3rd = x;
                RifleLaserRenderer.offsetY3rd = y;
                RifleLaserRenderer.offsetZ3rd = z;
            }
            case "gui" -> {
                RifleLaserRenderer.offsetXGui = x;
                RifleLaserRenderer.offsetYGui = y;
                RifleLaserRenderer.offsetZGui = z;
            }
            // Reached for any word other than hand1st, hand3rd or gui. sendFailure shows the
            // message as an error in chat.
            default -> {
                ctx.getSource().sendFailure(Component.literal("§cValor invalido, usa: hand1st | hand3rd | gui"));
                return 0;
            }
        }
        mostrar(ctx.getSource());
        return 1;
    }

    /**
     * The arguments must match the format specifiers in order. There are 24: four for scales and
     * flip, three for each of five triples, two for adsfov and adsscale, and three for adsalign.
     * Adding a field needs a specifier and an argument at the same position; a missing argument
     * throws MissingFormatArgumentException.
     */
    private static void mostrar(CommandSourceStack src) {
        src.sendSystemMessage(Component.literal(String.format(Locale.ROOT,
                "§b[RifleLaser] scale=%.3f scale3rd(x%.3f) guiscale=%.3f flip180=%s%n"
                        + "  1st:    %.3f, %.3f, %.3f%n"
                        + "  3rd:    %.3f, %.3f, %.3f%n"
                        + "  gui pos: %.3f, %.3f, %.3f%n"
                        + "  gui rot: %.1f, %.1f, %.1f%n"
                        + "  muzzle (adelante/derecha/arriba): %.3f, %.3f, %.3f%n"
                        + "  adsfov: %.3f  adsscale: %.3f%n"
                        + "  adsalign: %.3f, %.3f, %.3f",
                RifleLaserRenderer.handScale, RifleLaserRenderer.scale3rdExtra, RifleLaserRenderer.guiExtraScale,
                RifleLaserRenderer.flip180,
                RifleLaserRenderer.offsetX1st, RifleLaserRenderer.offsetY1st, RifleLaserRenderer.offsetZ1st,
                RifleLaserRenderer.offsetX3rd, RifleLaserRenderer.offsetY3rd, RifleLaserRenderer.offsetZ3rd,
                RifleLaserRenderer.offsetXGui, RifleLaserRenderer.offsetYGui, RifleLaserRenderer.offsetZGui,
                RifleLaserRenderer.guiRotX, RifleLaserRenderer.guiRotY, RifleLaserRenderer.guiRotZ,
                RifleLaserItem.muzzleForward, RifleLaserItem.muzzleRight, RifleLaserItem.muzzleUp,
                RifleLaserItem.adsFovMultiplier, RifleLaserRenderer.adsScale,
                RifleLaserRenderer.adsAlignX, RifleLaserRenderer.adsAlignY, RifleLaserRenderer.adsAlignZ
        )));
    }
}
