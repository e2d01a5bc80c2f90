/*
 * Stores a teleporter's destination (a block position plus a dimension key) and an energy value,
 * saves them to NBT, and sends the same full save data to clients. A destination counts as set
 * only when both the position and the dimension are non-null. setDestino and limpiarDestino always
 * change both together and mark the entity dirty so the next save picks up the change. Loading
 * clears both when the "DestinoPos" key is absent, so a block saved without a destination comes
 * back with none.
 */
package net.mcreator.indtustrialbuild.block.entity;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Teletransportador Industrial: guarda el destino (posición y dimensión) y la
 * energía propia.
 */
public class TeletransportadorIndustrialBlockEntity extends BlockEntity {

    public static final double ENERGIA_MAX = 200000.0D;

    // Energía y destino persisten vía NBT.
    public double energia = 0.0D;
    @Nullable
    private BlockPos destinoPos;
    @Nullable
    private ResourceKey<Level> destinoDim;

    public TeletransportadorIndustrialBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildModBlockEntities.TELETRANSPORTADOR_INDUSTRIAL.get(), pos, state);
    }

    @Nullable
    public BlockPos getDestinoPos() {
        return destinoPos;
    }

    @Nullable
    public ResourceKey<Level> getDestinoDim() {
        return destinoDim;
    }

    public boolean tieneDestino() {
        // Both halves must be present, which is the same condition saveAdditional uses before it
        // writes the destination.
        return destinoPos != null && destinoDim != null;
    }

    public void setDestino(BlockPos pos, ResourceKey<Level> dim) {
        this.destinoPos = pos;
        this.destinoDim = dim;
        // setChanged only flags the entity for saving; no block update is sent to clients from
        // here.
        setChanged();
    }

    public void limpiarDestino() {
        this.destinoPos = null;
        this.destinoDim = null;
        setChanged();
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);
        // getDouble yields 0 when the key is missing, so a tag without "Energia" loads with no
        // energy.
        this.energia = compound.getDouble("Energia");
        if (compound.contains("DestinoPos")) {
            // If the stored position can't be read, orElse leaves destinoPos null while destinoDim
            // is still assigned, so tieneDestino reports false.
            this.destinoPos = NbtUtils.readBlockPos(compound, "DestinoPos").orElse(null);
            // The stored string is the dimension's location, for example "minecraft:the_nether",
            // turned back into a dimension key.
            this.destinoDim = ResourceKey.create(Registries.DIMENSION,
                    ResourceLocation.parse(compound.getString("DestinoDim")));
        } else {
            this.destinoPos = null;
            this.destinoDim = null;
        }
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);
        compound.putDouble("Energia", this.energia);
        // A half-set destination writes neither key, so after a reload both halves come back null.
        if (this.destinoPos != null && this.destinoDim != null) {
            compound.put("DestinoPos", NbtUtils.writeBlockPos(this.destinoPos));
            compound.putString("DestinoDim", this.destinoDim.location().toString());
        }
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
        // The full save data, with energy and destination, goes into the chunk update tag sent to
        // clients.
        return saveWithFullMetadata(lookupProvider);
    }

    // El teletransportador no expone inventario.
    public IItemHandler getItemHandler() {
        return null;
    }
}
