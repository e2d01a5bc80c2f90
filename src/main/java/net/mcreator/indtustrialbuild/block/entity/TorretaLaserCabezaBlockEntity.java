/*
 * Holds a laser turret head's aim and firing state: current and target yaw and pitch, a firing
 * cooldown, a firing tick counter and the beam's impact distance. All seven fields round-trip
 * through NBT, and the client sync tag is built with the same saveAdditional call, so clients
 * receive the full set.
 */
package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TorretaLaserCabezaBlockEntity extends BlockEntity {
    // Ángulo actual y objetivo de la cabeza
    public float yawActual = 0f;   // rotación horizontal actual
    public float pitchActual = 0f; // rotación vertical actual
    public float yawObjetivo = 0f;
    public float pitchObjetivo = 0f;

    // Cooldown para disparo
    public int cooldownDisparo = 0;

    // Ticks de disparo
    public int disparoTicks = 0;

    // Distancia del impacto del rayo
    public float impactoDistancia = 0f;

    public TorretaLaserCabezaBlockEntity(BlockPos pos, BlockState state) {
        super(IndtustrialbuildCustomBlockEntities.TORRETA_LASER_CABEZA.get(), pos, state);
    }

    // NBT
    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(tag, lookupProvider);
        tag.putFloat("YawActual", yawActual);
        tag.putFloat("PitchActual", pitchActual);
        tag.putFloat("YawObjetivo", yawObjetivo);
        tag.putFloat("PitchObjetivo", pitchObjetivo);
        // Saved under "Cooldown", not the field name; loadAdditional reads that same key, so
        // renaming one side alone would load the cooldown as 0.
        tag.putInt("Cooldown", cooldownDisparo);
        tag.putInt("DisparoTicks", disparoTicks);
        tag.putFloat("ImpactoDistancia", impactoDistancia);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(tag, lookupProvider);
        // Missing keys read as 0, so a tag without these values leaves the head at yaw 0 and pitch
        // 0 with no cooldown and no firing ticks.
        yawActual = tag.getFloat("YawActual");
        pitchActual = tag.getFloat("PitchActual");
        yawObjetivo = tag.getFloat("YawObjetivo");
        pitchObjetivo = tag.getFloat("PitchObjetivo");
        cooldownDisparo = tag.getInt("Cooldown");
        disparoTicks = tag.getInt("DisparoTicks");
        impactoDistancia = tag.getFloat("ImpactoDistancia");
    }

    // Sincronización con cliente
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
        CompoundTag tag = new CompoundTag();
        // Reusing saveAdditional means any field added there is also sent to clients, under the
        // same keys loadAdditional reads.
        saveAdditional(tag, lookupProvider);
        return tag;
    }
}
