/*
 * Tracks which machines are plugged into the sockets of an outlet block and the staple points each
 * socket's cable runs through. When sockets are cleared it returns cable items to the player or
 * drops them at the block. The socket count and voltage come from the TomacorrienteBlock the
 * entity sits on, defaulting to 3 sockets and voltage 32, and the voltage decides which cable item
 * is handed out. Mutations go through cambio, which marks the entity dirty and sends a block
 * update so clients receive getUpdateTag's data. Sockets are indexed 0 to 2 in a fixed array, and
 * the NBT keys "e0".."e2" and "g0".."g2" use the same indices.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.TomacorrienteBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Tomacorriente: cada toma admite un cable hacia una máquina. Romperlo o
 * desenchufar suelta los cables.
 */
public class TomacorrienteBlockEntity extends BlockEntity {

    /** Máquina enchufada en cada toma (como máximo 3). */
    private final BlockPos[] enchufes = new BlockPos[3];

    public TomacorrienteBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.TOMACORRIENTE.get(), pos, state);
    }

    // Número de tomas del bloque; 3 si no es un TomacorrienteBlock.
    public int tomas() {
        // The query methods read only the first tomas() slots of enchufes, so a block with fewer
        // sockets ignores the higher slots.
        return getBlockState().getBlock() instanceof TomacorrienteBlock t ? t.tomas : 3;
    }

    public int voltaje() {
        return getBlockState().getBlock() instanceof TomacorrienteBlock t ? t.voltaje : 32;
    }

    public BlockPos enchufe(int i) {
        // Returns null both for an empty socket and for an index past the socket count.
        return i < tomas() ? enchufes[i] : null;
    }

    public int ocupadas() {
        int n = 0;
        for (int i = 0; i < tomas(); i++)
            if (enchufes[i] != null)
                n++;
        return n;
    }

    public boolean yaEnchufada(BlockPos maquina) {
        for (int i = 0; i < tomas(); i++)
            if (maquina.equals(enchufes[i]))
                return true;
        return false;
    }

    /** Máquinas enchufadas ahora mismo. */
    public List<BlockPos> maquinas() {
        List<BlockPos> l = new ArrayList<>(3);
        for (int i = 0; i < tomas(); i++)
            if (enchufes[i] != null)
                l.add(enchufes[i]);
        return l;
    }

    // Puntos de recorrido (grapas) del cable de cada toma.
    private final List<List<Vec3>> grapas = new ArrayList<>(List.of(
            new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));

    public List<Vec3> grapas(int i) {
        return grapas.get(i);
    }

    public boolean libre(int i) {
        return i >= 0 && i < tomas() && enchufes[i] == null;
    }

    /**
     * Usa la toma preferida si está libre; si no, la primera libre. -1 si no
     * quedan tomas. Guarda las grapas del recorrido del cable.
     */
    public int enchufar(BlockPos maquina, int preferida, List<Vec3> recorrido) {
        // Worked example: if preferida 1 is free, i becomes 1. If socket 1 is taken and only
        // socket 2 is free, the scan sets i to 2 and stops because i is no longer negative. A
        // negative or out-of-range preferida fails libre and falls through to the scan.
        int i = libre(preferida) ? preferida : -1;
        for (int k = 0; i < 0 && k < tomas(); k++)
            if (enchufes[k] == null)
                i = k;
        if (i < 0)
            return -1;
        // immutable() stores a copy, so a mutable position that the caller later moves does not
        // change the stored socket.
        enchufes[i] = maquina.immutable();
        // The new route replaces any staples the socket held before.
        grapas.get(i).clear();
        grapas.get(i).addAll(recorrido);
        cambio();
        return i;
    }

    /** Libera la toma de esa máquina y suelta su cable al suelo. */
    public void quitar(BlockPos maquina) {
        // The loop does not stop at the first match, so every socket holding this machine is
        // cleared, with one cable dropped for each.
        for (int i = 0; i < tomas(); i++)
            if (maquina.equals(enchufes[i])) {
                enchufes[i] = null;
                // Staple points of the cleared socket stay in memory but are not saved, because
                // saveAdditional writes "g" keys only for occupied sockets.
                soltar(1);
                cambio();
            }
    }

    /** Desenchufa el cable de esa toma y lo devuelve al jugador (o al suelo). */
    public boolean desenchufar(int i, Player p) {
        if (i < 0 || i >= tomas() || enchufes[i] == null)
            return false;
        enchufes[i] = null;
        ItemStack st = new ItemStack(cable(), 1);
        // Inventory.add reports false when the stack doesn't fit completely, and whatever remains
        // is dropped at the player.
        if (!p.getInventory().add(st))
            p.drop(st, false);
        cambio();
        return true;
    }

    /**
     * Desenchufa TODOS los cables a la vez y se los devuelve al jugador/suelo.
     */
    public boolean desenchufarTodo(Player p) {
        // Counted before the slots are cleared, so a single stack of n cables is returned; for
        // example, two occupied sockets give a stack of 2.
        int n = ocupadas();
        if (n == 0)
            return false;
        for (int i = 0; i < 3; i++)
            enchufes[i] = null;
        ItemStack st = new ItemStack(cable(), n);
        if (!p.getInventory().add(st))
            p.drop(st, false);
        cambio();
        return true;
    }

    /** Suelta al suelo todos los cables y vacía las tomas. */
    public void soltarCables() {
        // The count is taken before clearing so ocupadas still sees the used sockets; unlike the
        // other mutators, this method does not call cambio.
        soltar(ocupadas());
        for (int i = 0; i < 3; i++)
            enchufes[i] = null;
    }

    private void soltar(int n) {
        if (level == null || n <= 0)
            return;
        Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5,
                worldPosition.getZ() + 0.5, new ItemStack(cable(), n));
    }

    public Item cable() {
        // The threshold is 128: a voltage of 128 or more gives the MT cable, and the default 32
        // gives the BT cable.
        return voltaje() >= 128 ? IndtustrialbuildCustomItems.CABLE_EQUIPO_MT.get()
                : IndtustrialbuildCustomItems.CABLE_EQUIPO_BT.get();
    }

    private void cambio() {
        setChanged();
        if (level != null)
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
    }

    // — Persistencia —
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
        super.saveAdditional(tag, lp);
        // On load, occupancy is rebuilt from which "e" keys are present.
        tag.putInt("n", ocupadas());
        for (int i = 0; i < 3; i++)
            if (enchufes[i] != null) {
                // asLong packs the position into one long, and BlockPos.of in loadAdditional
                // unpacks it.
                tag.putLong("e" + i, enchufes[i].asLong());
                if (!grapas.get(i).isEmpty())
                    tag.put("g" + i, aTag(grapas.get(i)));
            }
    }

    /**
     * Points are flattened into consecutive x, y, z doubles, so two points become a list of six
     * entries.
     */
    public static ListTag aTag(List<Vec3> l) {
        ListTag t = new ListTag();
        for (Vec3 v : l) {
            t.add(DoubleTag.valueOf(v.x));
            t.add(DoubleTag.valueOf(v.y));
            t.add(DoubleTag.valueOf(v.z));
        }
        return t;
    }

    public static List<Vec3> deTag(ListTag t) {
        List<Vec3> l = new ArrayList<>();
        // k + 2 < size keeps only whole triples, so a list of 7 doubles yields 2 points and the
        // trailing value is ignored.
        for (int k = 0; k + 2 < t.size(); k += 3)
            l.add(new Vec3(t.getDouble(k), t.getDouble(k + 1), t.getDouble(k + 2)));
        return l;
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
        super.loadAdditional(tag, lp);
        for (int i = 0; i < 3; i++) {
            // A missing key sets the slot to null, so sockets absent from the tag clear whatever
            // the entity held before.
            enchufes[i] = tag.contains("e" + i) ? BlockPos.of(tag.getLong("e" + i)) : null;
            grapas.get(i).clear();
            if (enchufes[i] != null && tag.contains("g" + i))
                grapas.get(i).addAll(deTag(tag.getList("g" + i, Tag.TAG_DOUBLE)));
        }
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
        CompoundTag t = new CompoundTag();
        // The update tag reuses the save format without base metadata, so clients receive sockets
        // and staples.
        saveAdditional(t, lp);
        return t;
    }
}
