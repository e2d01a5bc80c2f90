package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.BorneraBlock;
import net.mcreator.indtustrialbuild.block.CableType;
import net.mcreator.indtustrialbuild.energia.Enlaces;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Tablero de Alta Tensión: 4 salidas, cada una con su PALANCA y su DISYUNTOR. Cada salida se
 * "enlaza" con una bornera.
 *
 * DISYUNTOR: mide los amperios que pasan por la salida ENCENDIDA. Si pasan de {@value #LIMITE_A} A
 * durante {@value #TICKS_DISPARO} ticks seguidos, DISPARA: apaga la palanca de esa salida, avisa a
 * los jugadores cercanos y los vecinos lo notan. Para reponerla se vuelve a subir la palanca.
 */
public class TableroAtBlockEntity extends BlockEntity implements GeoBlockEntity, Enlaces.Dueno {
    public static final int SALIDAS = 4;
    public static final double LIMITE_A = 12.0;       // protección: corriente máx que aguanta la línea
    public static final int TICKS_DISPARO = 10;       // ticks seguidos sobre el límite antes de saltar
    public static final double LARGO_MAX = 16.0;      // largo máximo por salida

    /** X (en píxeles modelo, fila de palancas del panel) de cada salida, para posicionar su alambre. */
    public static final float[] SALIDA_X = {3.5f, 6.5f, 9.5f, 12.5f};
    public static final float SALIDA_Y = 0.25f;       // altura del alambre (en píxeles modelo)
    public static final float SALIDA_Z = 10.6f;       // hacia afuera del panel (los cables salen del frente)

    private final BlockPos[] destino = new BlockPos[SALIDAS]; // null = libre
    private final boolean[] encendida = {true, true, true, true};
    private final int[] sobre = new int[SALIDAS];     // ticks seguidos sobre el límite

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TableroAtBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.TABLERO_AT.get(), pos, state);
    }

    public Direction frente() {
        BlockState s = getBlockState();
        // Falls back to NORTH, which girar leaves unrotated.
        return s.hasProperty(HorizontalDirectionalBlock.FACING) ? s.getValue(HorizontalDirectionalBlock.FACING) : Direction.NORTH;
    }

    public BlockPos destino(int i) { return destino[i]; }
    public boolean encendida(int i) { return encendida[i]; }

    /** Punto en el mundo donde nace el alambre de la salida i. */
    public Vec3 puntoSalida(int i) {
        // Model pixels are divided by 16 to give block fractions. The result is block-local and
        // worldPosition is not added here.
        return girar(SALIDA_X[i] / 16.0, SALIDA_Y / 16.0, SALIDA_Z / 16.0, frente());
    }

    public static Vec3 girar(double x, double y, double z, Direction f) {
        // Rotates the XZ point about the block centre (0.5, 0.5). Y is never changed. NORTH and
        // the vertical directions leave the point unchanged. For example, output 0 is at
        // x=0.21875, z=0.6625; facing SOUTH it becomes (0.78125, y, 0.3375).
        double a = x - 0.5, b = z - 0.5;
        return switch (f) {
            case SOUTH -> new Vec3(0.5 - a, y, 0.5 - b);
            case EAST -> new Vec3(0.5 - b, y, 0.5 + a);
            case WEST -> new Vec3(0.5 + b, y, 0.5 - a);
            default -> new Vec3(x, y, z);
        };
    }

    @Override
    public List<Enlaces.Enlace> enlaces() {
        List<Enlaces.Enlace> l = new ArrayList<>(SALIDAS);
        for (int i = 0; i < SALIDAS; i++) if (destino[i] != null)
            l.add(new Enlaces.Enlace(destino[i], largo(i) * CableType.CABLEADO_AT.lossPorBloque, encendida[i], i));
        return l;
    }

    private double largo(int i) {
        // Straight-line distance between block positions, never less than 1. An unlinked output
        // gives 0. For example, 3 east and 4 north gives 5.
        return destino[i] == null ? 0 : Math.max(1, Math.sqrt(worldPosition.distSqr(destino[i])));
    }

    /** Primera salida libre (para tender la siguiente), o -1. */
    public int libre() {
        for (int i = 0; i < SALIDAS; i++) if (destino[i] == null) return i;
        return -1;
    }

    /** Tiende un alambre a una bornera. Devuelve el índice de salida, o -1. */
    public int tender(BlockPos bornera) {
        int i = libre();
        if (i < 0) return -1;
        // The position is stored as immutable, so a mutable position passed in cannot later move
        // the target.
        destino[i] = bornera.immutable();
        encendida[i] = true;
        cambio(true);
        return i;
    }

    public void palanca(int i, ServerLevel level) {
        encendida[i] = !encendida[i];
        // Toggling the lever resets the over-limit count, so a raised lever starts a fresh 10-tick
        // window.
        sobre[i] = 0;
        level.playSound(null, worldPosition, SoundEvents.LEVER_CLICK, SoundSource.BLOCKS, 0.6f,
            encendida[i] ? 0.8f : 0.6f);
        cambio(true);
    }

    /** Cable de AT de una salida (= largo, redondeado hacia arriba). */
    public int cableDe(int i) { return (int) Math.ceil(largo(i)); }

    /** Quita la salida i y suelta su cable de AT. */
    private void quitarSalida(int i) {
        // The drop has to come before destino[i] is cleared, because cableDe reads destino. With
        // no level or no link, nothing drops.
        if (level != null && destino[i] != null)
            Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5,
                new ItemStack(IndtustrialbuildCustomItems.CABLEADO_AT.get(), cableDe(i)));
        destino[i] = null;
        // A freed slot goes back to on, the same state tender gives a new link.
        encendida[i] = true;
        cambio(true);
    }

    /** Quita todas las salidas (tablero roto). */
    public void soltarTodo() {
        for (int i = 0; i < SALIDAS; i++) if (destino[i] != null) quitarSalida(i);
    }

    /**
     * Always marks the entity dirty and syncs clients. Only on the server, and only when red is
     * true, does it refresh the links and invalidate the network cache at this position and at
     * every bornera still linked.
     */
    private void cambio(boolean red) {
        setChanged();
        if (level == null) return;
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        if (red && !level.isClientSide()) {
            Enlaces.actualizar(this);
            EnergiaRedProcedure.invalidarCache(level, worldPosition);
            for (BlockPos d : destino) if (d != null) EnergiaRedProcedure.invalidarCache(level, d);
        }
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TableroAtBlockEntity be) {
        if (!(level instanceof ServerLevel sl)) return;
        for (int i = 0; i < SALIDAS; i++) {
            if (be.destino[i] == null) continue;
            // Si la bornera de destino ya no está, se quita la salida y se devuelve el cable
            if (level.getGameTime() % 40 == i && level.hasChunkAt(be.destino[i])
                && !(level.getBlockState(be.destino[i]).getBlock() instanceof BorneraBlock)) {
                // Reached once every 40 ticks per output, each output on its own tick (game time
                // mod 40 equals i). It only runs when the target chunk is loaded, so an unloaded
                // bornera never removes the link. The removal drops the cable and frees the slot.
                be.quitarSalida(i);
                continue;
            }
            // The count is left as it is here. It is reset by palanca before the output can run
            // again.
            if (!be.encendida[i]) continue; // disparada/apagada: no hay flujo, nada que vigilar
            double a = Enlaces.corriente(level, pos, i);
            if (a > LIMITE_A) {
                // The pre-increment counts consecutive ticks. With TICKS_DISPARO = 10, the output
                // trips on the 10th tick in a row above 12.0 A. A current of exactly 12.0 A does
                // not count, and any tick at or below the limit resets the count.
                if (++be.sobre[i] >= TICKS_DISPARO) {
                    be.sobre[i] = 0;
                    be.encendida[i] = false; // DISPARO: se corta la salida
                    level.playSound(null, pos, SoundEvents.IRON_TRAPDOOR_CLOSE, SoundSource.BLOCKS, 0.8f, 1.4f);
                    Component c = Component.literal(String.format(
                        "⚡ Saltó la salida %d del Tablero de AT: pasaron %.1f A y su protección es de %d A. "
                        + "Revisa la máquina de esa salida y súbela con su palanca.", i + 1, a, (int) LIMITE_A))
                        .withStyle(ChatFormatting.GOLD);
                    // Only players within 24 blocks of the board get the message.
                    for (ServerPlayer p : sl.players()) if (p.blockPosition().closerThan(pos, 24)) p.displayClientMessage(c, false);
                    be.cambio(true); // los vecinos dejan de sentir el tramo
                }
            } else be.sobre[i] = 0;
        }
    }

    // ---- Enlace (el tablero es el "registro") ----
    @Override public void onLoad() { super.onLoad(); Enlaces.actualizar(this); }
    @Override public void setRemoved() { Enlaces.quitar(this); super.setRemoved(); }

    // ---- Persistencia + sync ----
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
        super.saveAdditional(tag, lp);
        for (int i = 0; i < SALIDAS; i++) {
            // The d key is written only for linked outputs. On load, a missing key reads back as a
            // free slot.
            if (destino[i] != null) tag.putLong("d" + i, destino[i].asLong());
            tag.putBoolean("on" + i, encendida[i]);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
        super.loadAdditional(tag, lp);
        for (int i = 0; i < SALIDAS; i++) {
            destino[i] = tag.contains("d" + i) ? BlockPos.of(tag.getLong("d" + i)) : null;
            // A missing on key defaults to on.
            encendida[i] = !tag.contains("on" + i) || tag.getBoolean("on" + i);
        }
    }

    @Override public Packet<ClientGamePacketListener> getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider lp) { CompoundTag t = new CompoundTag(); saveAdditional(t, lp); return t; }

    // ---- GeckoLib: una palanca animada por salida ----
    private static final software.bernie.geckolib.animation.RawAnimation[] ENCENDER = new software.bernie.geckolib.animation.RawAnimation[SALIDAS];
    private static final software.bernie.geckolib.animation.RawAnimation[] APAGAR = new software.bernie.geckolib.animation.RawAnimation[SALIDAS];
    static {
        for (int i = 0; i < SALIDAS; i++) {
            // PlayAndHold keeps each lever in its final pose after the animation ends.
            ENCENDER[i] = software.bernie.geckolib.animation.RawAnimation.begin().thenPlayAndHold("animation.tablero_at.palanca_" + (i + 1) + "_encender");
            APAGAR[i] = software.bernie.geckolib.animation.RawAnimation.begin().thenPlayAndHold("animation.tablero_at.palanca_" + (i + 1) + "_apagar");
        }
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar c) {
        // k is an effectively-final copy of i for the lambda. Each controller follows encendida,
        // which clients get through the update tag.
        for (int i = 0; i < SALIDAS; i++) { int k = i;
            c.add(new AnimationController<>(this, "palanca_" + (i + 1), 0,
                s -> s.setAndContinue(encendida[k] ? ENCENDER[k] : APAGAR[k])));
        }
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
