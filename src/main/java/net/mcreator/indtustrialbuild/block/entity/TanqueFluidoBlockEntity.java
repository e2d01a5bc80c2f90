/*
 * Groups adjacent tank blocks into one box-shaped multiblock whose fluid lives in a single master
 * tank. recomputeMultiblock flood-fills the connected tank blocks and checks that they fill their
 * bounding box within the size limits. If they do, the minimum corner becomes the master, with
 * capacity scaled by block count, and every other member becomes a slave pointing at it; if not,
 * members are reset to single blocks. getFluidHandler sends slaves to the master's tank. The same
 * saved tag is used for disk persistence and for client sync, and it also feeds the goggles info
 * rows.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.mcreator.indtustrialbuild.block.TanqueFluidoBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Estanque de fluido.
 *
 * Cada bloque tiene capacidad fija, pero al construir con 2+ bloques adyacentes
 * que formen una caja completa, el bloque de la esquina mínima (menor X, Y, Z) se
 * convierte en el MASTER, que acumula la capacidad total = blockCount * {@value #MB_PER_BLOCK} mB
 * y expone el tanque.
 *
 * Tamaño máximo del multibloque: {@value #MAX_W}x{@value #MAX_W} en horizontal
 * y {@value #MAX_H} en altura. Si se supera, el multibloque se disuelve (la
 * capacidad vuelve a 1 bloque, el tanque de cada BE queda intacto).
 */
public class TanqueFluidoBlockEntity extends BlockEntity implements IGafasInfoProvider {
    /**
     * Capacity contributed by each block; for example, a full 3x3x2 box is 18 blocks and gives the
     * master 18 * 8000 = 144000 mB.
     */
    public static final int MB_PER_BLOCK = 8000;

    private static final int MAX_W = 3;   // ancho máximo X/Z del multibloque
    private static final int MAX_H = 16;  // altura máxima del multibloque

    /**
     * A master has isMaster true and masterPos null, a slave has false plus its master's position,
     * and a standalone block has false and null.
     */
    private boolean isMaster = false;
    private BlockPos masterPos = null; // solo para slaves
    private BlockPos mbMin = null;     // solo válido en master
    private BlockPos mbMax = null;     // solo válido en master
    /**
     * Only the master carries a count above 1; slaves and standalone blocks keep 1. Loading uses
     * it to rebuild the tank capacity.
     */
    public int blockCount = 1;

    // Cliente: nivel de llenado mostrado.
    public float displayedFill = -1f;

    // Master tank: capacidad = blockCount * MB_PER_BLOCK
    private final FluidTank tank = new FluidTank(MB_PER_BLOCK) {
        @Override
        protected void onContentsChanged() {
            // Marks the data as needing a save. On the server it also sends a block update, so
            // clients receive the new fluid amount through the update tag.
            setChanged();
            if (level != null && !level.isClientSide()) {
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
            }
        }
    };

    public TanqueFluidoBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.TANQUE_FLUIDO.get(), pos, state);
    }

    public IFluidHandler getFluidHandler() {
        // Masters and standalone blocks use their own tank.
        if (isMaster || masterPos == null) return tank;
        // A slave delegates only while the block entity at masterPos exists and is still a master.
        // Otherwise, for example after the master was dissolved, it falls back to its own
        // single-block tank.
        if (level != null && level.getBlockEntity(masterPos) instanceof TanqueFluidoBlockEntity m && m.isMaster) {
            return m.tank;
        }
        return tank;
    }

    // No expone IItemHandler — solo fluidos.
    public IItemHandler getItemHandler() { return null; }

    public boolean isMasterBlock() { return isMaster; }
    public BlockPos getMasterPos() { return masterPos; }
    public BlockPos getMbMin() { return mbMin; }
    public BlockPos getMbMax() { return mbMax; }

    // =========================================================
    // Multibloque — recomputación
    // =========================================================

    public void recomputeMultiblock() {
        // Runs only on the server; clients get the result through the block updates sent below.
        if (level == null || level.isClientSide) return;

        // The group can stop early at the flood-fill limit, and an oversized group then fails the
        // size check.
        Set<BlockPos> group = floodFill(level, worldPosition);

        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
        for (BlockPos p : group) {
            minX = Math.min(minX, p.getX()); minY = Math.min(minY, p.getY()); minZ = Math.min(minZ, p.getZ());
            maxX = Math.max(maxX, p.getX()); maxY = Math.max(maxY, p.getY()); maxZ = Math.max(maxZ, p.getZ());
        }
        int sx = maxX - minX + 1, sy = maxY - minY + 1, sz = maxZ - minZ + 1;
        // The group must be exactly its bounding box. A 2x2x2 cube has 8 blocks, matching 2*2*2,
        // so it is valid. An L of 3 blocks has a 2x1x2 box of 4, so it is not. A lone block is a
        // valid 1x1x1 master with count 1.
        boolean valid = sx <= MAX_W && sz <= MAX_W && sy <= MAX_H && group.size() == (long) sx * sy * sz;

        if (valid) {
            BlockPos newMaster = new BlockPos(minX, minY, minZ);
            BlockPos newMin = new BlockPos(minX, minY, minZ);
            BlockPos newMax = new BlockPos(maxX, maxY, maxZ);
            int count = group.size();
            int newCap = count * MB_PER_BLOCK;
            for (BlockPos p : group) {
                if (level.getBlockEntity(p) instanceof TanqueFluidoBlockEntity be) {
                    // The master is always the minimum corner, so the choice does not depend on
                    // which block triggered the recompute. Positions without this block entity are
                    // skipped.
                    be.isMaster = p.equals(newMaster);
                    be.masterPos = be.isMaster ? null : newMaster;
                    if (be.isMaster) {
                        be.mbMin = newMin; be.mbMax = newMax; be.blockCount = count;
                        // Only the master's tank grows; slave tanks keep their own capacity and
                        // contents untouched.
                        be.tank.setCapacity(newCap);
                    } else {
                        be.mbMin = null; be.mbMax = null; be.blockCount = 1;
                    }
                    be.setChanged();
                    level.sendBlockUpdated(p, level.getBlockState(p), level.getBlockState(p), 3);
                }
            }
        } else {
            for (BlockPos p : group) {
                if (level.getBlockEntity(p) instanceof TanqueFluidoBlockEntity be) {
                    // Only blocks that were actually part of a multiblock are reset and resent, so
                    // plain standalone tanks cause no extra updates.
                    if (be.isMaster || be.masterPos != null) {
                        be.isMaster = false; be.masterPos = null; be.mbMin = null; be.mbMax = null; be.blockCount = 1;
                        // Capacity drops back to one block, while whatever fluid each tank holds
                        // is left in place.
                        be.tank.setCapacity(MB_PER_BLOCK);
                        be.setChanged();
                        level.sendBlockUpdated(p, level.getBlockState(p), level.getBlockState(p), 3);
                    }
                }
            }
        }
    }

    /** Disuelve todo el multibloque del que forma parte este bloque. */
    public void dissolveIfPartOfMultiblock() {
        if (level == null) return;
        TanqueFluidoBlockEntity master = getMasterBE();
        // Does nothing for standalone blocks, or when the master's entity is gone or has no stored
        // bounds.
        if (master == null || master.mbMin == null || master.mbMax == null) return;
        int x0 = master.mbMin.getX(), y0 = master.mbMin.getY(), z0 = master.mbMin.getZ();
        int x1 = master.mbMax.getX(), y1 = master.mbMax.getY(), z1 = master.mbMax.getZ();
        // Walks the master's stored box rather than a fresh flood fill. It resets every tank
        // entity inside, this one and the master included.
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (level.getBlockEntity(p) instanceof TanqueFluidoBlockEntity be) {
                        be.isMaster = false; be.masterPos = null; be.mbMin = null; be.mbMax = null; be.blockCount = 1;
                        be.tank.setCapacity(MB_PER_BLOCK);
                        be.setChanged();
                        level.sendBlockUpdated(p, level.getBlockState(p), level.getBlockState(p), 3);
                    }
                }
            }
        }
    }

    private static Set<BlockPos> floodFill(Level level, BlockPos start) {
        // 3 * 3 * 16 + 1 = 145, so any group that reaches the limit is already too big for a valid
        // box.
        final int limit = MAX_W * MAX_W * MAX_H + 1; // uno más que la caja máxima; la validación real es la caja exacta
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);
        visited.add(start);
        while (!queue.isEmpty()) {
            BlockPos cur = queue.poll();
            for (Direction dir : Direction.values()) {
                BlockPos next = cur.relative(dir);
                if (visited.contains(next)) continue;
                // Membership is decided by block type, not by block entity; a position counts even
                // if its entity is missing, and recomputeMultiblock then skips it.
                if (!(level.getBlockState(next).getBlock() instanceof TanqueFluidoBlock)) continue;
                visited.add(next);
                queue.add(next);
                // Returns as soon as the limit is hit, which bounds the search over large
                // connected structures.
                if (visited.size() >= limit) return visited;
            }
        }
        return visited;
    }

    private TanqueFluidoBlockEntity getMasterBE() {
        if (isMaster) return this;
        if (masterPos == null || level == null) return null;
        // Returns null if masterPos no longer holds a tank entity.
        return level.getBlockEntity(masterPos) instanceof TanqueFluidoBlockEntity m ? m : null;
    }

    public void sendFluidInfo(Player player) {
        IFluidHandler handler = getFluidHandler();
        FluidStack fluid = handler.getFluidInTank(0);
        int cap = handler.getTankCapacity(0);
        int amt = fluid.getAmount();
        String nombre = fluid.isEmpty() ? "Vacío" : GafasHelpers.nombreFluido(fluid.getFluid());
        // Uses long arithmetic so amt * 100 cannot overflow. For example, 40000 of 144000 mB gives
        // 4000000 / 144000 = 27 percent.
        int pct = cap > 0 ? (int)(amt * 100L / cap) : 0;
        TanqueFluidoBlockEntity master = getMasterBE();
        // Shows the master's block count, or this block's own value of 1 when it has no reachable
        // master.
        int bc = master != null ? master.blockCount : blockCount;
        player.sendSystemMessage(Component.literal(
            "§b[Tanque]§r " + nombre
            + " §7" + String.format("%,d", amt) + " / " + String.format("%,d", cap) + " mB"
            + " §e(" + pct + "%)§7 [" + bc + " bloques]"
        ));
    }

    // =========================================================
    // Persistencia
    // =========================================================

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider lookup) {
        super.loadAdditional(tag, lookup);
        isMaster   = tag.getBoolean("isMaster");
        // Older or partial tags without a count are treated as a single block.
        blockCount = tag.contains("blockCount") ? tag.getInt("blockCount") : 1;
        masterPos  = tag.contains("masterX")
            ? new BlockPos(tag.getInt("masterX"), tag.getInt("masterY"), tag.getInt("masterZ"))
            : null;
        mbMin = tag.contains("mbMinX")
            ? new BlockPos(tag.getInt("mbMinX"), tag.getInt("mbMinY"), tag.getInt("mbMinZ"))
            : null;
        mbMax = tag.contains("mbMaxX")
            ? new BlockPos(tag.getInt("mbMaxX"), tag.getInt("mbMaxY"), tag.getInt("mbMaxZ"))
            : null;
        // The capacity is restored from blockCount before the fluid is read, so the tank matches
        // the saved multiblock size.
        tank.setCapacity(blockCount * MB_PER_BLOCK);
        tank.readFromNBT(lookup, tag.getCompound("Tank"));
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider lookup) {
        super.saveAdditional(tag, lookup);
        tag.putBoolean("isMaster", isMaster);
        tag.putInt("blockCount", blockCount);
        if (masterPos != null) {
            tag.putInt("masterX", masterPos.getX());
            tag.putInt("masterY", masterPos.getY());
            tag.putInt("masterZ", masterPos.getZ());
        }
        // mbMin and mbMax are set and cleared together throughout this class, so both corners are
        // written under the mbMin check.
        if (mbMin != null) {
            tag.putInt("mbMinX", mbMin.getX());
            tag.putInt("mbMinY", mbMin.getY());
            tag.putInt("mbMinZ", mbMin.getZ());
            tag.putInt("mbMaxX", mbMax.getX());
            tag.putInt("mbMaxY", mbMax.getY());
            tag.putInt("mbMaxZ", mbMax.getZ());
        }
        tag.put("Tank", tank.writeToNBT(lookup, new CompoundTag()));
    }

    // =========================================================
    // Sincronización cliente
    // =========================================================

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookup) {
        CompoundTag tag = new CompoundTag();
        // The update tag is the full save, tank included, so clients receive the fluid and
        // multiblock fields shown in the renderer and goggles.
        saveAdditional(tag, lookup);
        return tag;
    }

    @Override
    public void onDataPacket(Connection conn, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookup) {
        CompoundTag tag = pkt.getTag();
        // The client applies the packet through the same loader as disk data; a packet without a
        // tag changes nothing.
        if (tag != null) loadAdditional(tag, lookup);
    }

    // =========================================================
    // IGafasInfoProvider
    // =========================================================

    @Override
    public String getGafasHeader() {
        return "TANQUE DE FLUIDO";
    }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        IFluidHandler fh = getFluidHandler();
        // Walks every tank the handler reports and skips any tank whose capacity is zero or less.
        for (int i = 0; i < fh.getTanks(); i++) {
            FluidStack fluid = fh.getFluidInTank(i);
            int cap = fh.getTankCapacity(i);
            if (cap <= 0) continue;
            if (fluid.isEmpty()) {
                // An empty tank gets only a name row; a filled tank also gets a level bar and a
                // capacity row, with colors as ARGB values.
                rows.add(GafasRow.kv("FLUIDO", "Vacio", 0xFF3A5060));
            } else {
                String fn = GafasHelpers.nombreFluido(fluid.getFluid()).toUpperCase();
                rows.add(GafasRow.kv("FLUIDO", fn, 0xFFCCF0FF));
                rows.add(GafasRow.bar("NIVEL", fluid.getAmount(), cap, "mB", 0xFF2299FF));
                rows.add(GafasRow.kv("CAPACIDAD", cap + " mB", 0xFF3D899F));
            }
        }
    }
}
