/*
 * Adds a client-side chat command that exists only outside production. It changes public static
 * tuning fields on PipeFlowGeometry and AbstractFluidPipeBlockEntity while the game runs. Those
 * fields are shared by every pipe, so a change applies to all pipes at once and is lost on
 * restart. The horiz and vert subcommands go through fijar, which checks the sign word and the
 * opposite direction before writing. Every accepted change ends by printing the full state through
 * mostrar.
 */
package net.mcreator.indtustrialbuild.client;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.indtustrialbuild.block.entity.AbstractFluidPipeBlockEntity;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

// COMANDO SOLO DE LABORATORIO -- no se registra cuando FMLEnvironment.production
// es true.
//
// SOLO tuneo en vivo del acabado de tuberia -- valores guardados en RAM, se
// resetean al cerrar el juego.
//
// Uso (en chat, con el jugador dentro del juego):
//   /tuberiaflow show
//   /tuberiaflow horiz pos 2      -- horizontal avanzando -- prueba 0..3
//   /tuberiaflow horiz neg 3      -- horizontal retrocediendo
//   /tuberiaflow vert pos 0       -- vertical subiendo -- 0..3
//   /tuberiaflow vert neg 1       -- vertical bajando
//   /tuberiaflow grace 20         -- ticks de gracia de actividad (0..200)
//   /tuberiaflow transitdelay 4   -- ticks de transito forzados en todos los
//                                    tubos (-1..200); -1 = por material
//   /tuberiaflow widthstep 0.03   -- velocidad de crecimiento del ancho al llenarse
//                                    (half/tick, 0.001..0.5) -- afecta todos los tubos
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class TuberiaFlowTuneCommand {

    @SubscribeEvent
    public static void register(RegisterClientCommandsEvent event) {
        // FMLEnvironment.production is true in a packaged game, so the command is never registered
        // there.
        if (FMLEnvironment.production) return;

        // Brigadier enforces each numeric range before a handler runs: rot 0..3, grace 0..200,
        // transitdelay -1..200 and widthstep 0.001..0.5. Input outside a range is rejected with no
        // state change.
        event.getDispatcher().register(Commands.literal("tuberiaflow")
                .then(Commands.literal("show").executes(ctx -> {
                    mostrar(ctx.getSource());
                    return 1;
                }))
                .then(Commands.literal("horiz")
                        .then(Commands.argument("signo", StringArgumentType.word())
                                .then(Commands.argument("rot", IntegerArgumentType.integer(0, 3))
                                        .executes(ctx -> fijar(ctx, true)))))
                .then(Commands.literal("vert")
                        .then(Commands.argument("signo", StringArgumentType.word())
                                .then(Commands.argument("rot", IntegerArgumentType.integer(0, 3))
                                        .executes(ctx -> fijar(ctx, false)))))
                .then(Commands.literal("grace")
                        .then(Commands.argument("ticks", IntegerArgumentType.integer(0, 200)).executes(ctx -> {
                            AbstractFluidPipeBlockEntity.ACTIVITY_GRACE_TICKS = IntegerArgumentType.getInteger(ctx, "ticks");
                            mostrar(ctx.getSource());
                            return 1;
                        })))
                .then(Commands.literal("transitdelay")
                        .then(Commands.argument("ticks", IntegerArgumentType.integer(-1, 200)).executes(ctx -> {
                            // -1 selects the per-material delay, as mostrar reports. Any value
                            // from 0 to 200 is forced on every pipe.
                            AbstractFluidPipeBlockEntity.TRANSIT_DELAY_OVERRIDE = IntegerArgumentType.getInteger(ctx, "ticks");
                            mostrar(ctx.getSource());
                            return 1;
                        })))
                .then(Commands.literal("widthstep")
                        .then(Commands.argument("valor", DoubleArgumentType.doubleArg(0.001, 0.5)).executes(ctx -> {
                            // The double argument is narrowed to float to match the geometry
                            // field.
                            PipeFlowGeometry.TUNE_WIDTH_STEP = (float) DoubleArgumentType.getDouble(ctx, "valor");
                            mostrar(ctx.getSource());
                            return 1;
                        }))));
    }

    /**
     * Shared handler for horiz and vert. It writes one of the four rotation fields and returns 1
     * on success or 0 on rejection, and that number becomes the command result.
     */
    private static int fijar(CommandContext<CommandSourceStack> ctx, boolean horiz) {
        String signo = StringArgumentType.getString(ctx, "signo");
        int rot = IntegerArgumentType.getInteger(ctx, "rot");
        boolean pos;
        // The sign is a free word, so any text other than pos or neg falls to the default branch
        // and fails without changing anything.
        switch (signo) {
            case "pos":
                pos = true;
                break;
            case "neg":
                pos = false;
                break;
            default:
                ctx.getSource().sendFailure(Component.literal("\u00a7cValor invalido, usa: pos | neg"));
                return 0;
        }
        // Valor actual del sentido opuesto en el mismo eje
        int otro = horiz
                ? (pos ? PipeFlowGeometry.TUNE_HORIZ_NEG : PipeFlowGeometry.TUNE_HORIZ_POS)
                : (pos ? PipeFlowGeometry.TUNE_VERT_NEG : PipeFlowGeometry.TUNE_VERT_POS);
        // Rejects a value equal to the opposite direction on the same axis. For example, with
        // horiz neg at 3, "horiz pos 3" is refused while "horiz pos 2" is accepted.
        if (rot == otro) {
            ctx.getSource().sendFailure(Component.literal("\u00a7cNo se puede dejar pos y neg con el mismo valor (" + rot
                    + ") -- si coinciden, el juego no puede distinguir sentido positivo de negativo."));
            return 0;
        }
        if (horiz) {
            if (pos) {
                PipeFlowGeometry.TUNE_HORIZ_POS = rot;
            } else {
                PipeFlowGeometry.TUNE_HORIZ_NEG = rot;
            }
        } else if (pos) {
            PipeFlowGeometry.TUNE_VERT_POS = rot;
        } else {
            PipeFlowGeometry.TUNE_VERT_NEG = rot;
        }
        // The counter is incremented once for each accepted rotation change. The grace,
        // transitdelay and widthstep subcommands leave it untouched.
        PipeFlowGeometry.tuneGeneration++;
        mostrar(ctx.getSource());
        return 1;
    }

    /**
     * Prints every tunable value in one system message. Grace is also shown in seconds at 20 ticks
     * per second, so 20 ticks prints 1.00s.
     */
    private static void mostrar(CommandSourceStack src) {
        // A negative override means the per-material delay applies, so the text describes the
        // material rule instead of a tick count.
        String transitStr = AbstractFluidPipeBlockEntity.TRANSIT_DELAY_OVERRIDE < 0
                ? "por material (Madera/Piedra/etc=10, Oro=2)"
                : AbstractFluidPipeBlockEntity.TRANSIT_DELAY_OVERRIDE + " ticks (forzado en todos)";
        // The %n markers break the message into three lines. The 0.2 shown as the upper width
        // range is a fixed literal passed here.
        src.sendSystemMessage(Component.literal(String.format(
                "\u00a7b[TuberiaFlow] horiz: pos=%d neg=%d   vert: pos=%d neg=%d   grace=%d ticks (%.2fs)%n  transitdelay: %s   widthstep: %.4f (half/tick, rango real 0..%.2f)%n  \u00a77(0/2 = aspecto vertical, 1/3 = aspecto horizontal -- probar con un tramo recto de un solo sentido)",
                PipeFlowGeometry.TUNE_HORIZ_POS, PipeFlowGeometry.TUNE_HORIZ_NEG,
                PipeFlowGeometry.TUNE_VERT_POS, PipeFlowGeometry.TUNE_VERT_NEG,
                AbstractFluidPipeBlockEntity.ACTIVITY_GRACE_TICKS,
                AbstractFluidPipeBlockEntity.ACTIVITY_GRACE_TICKS / 20f, transitStr,
                PipeFlowGeometry.TUNE_WIDTH_STEP, 0.2f)));
    }
}
