/*
 * Holds the state of a combustion motor multiblock: running, temperature, overheated, on/off and
 * formed flags, plus the optional positions of four port blocks. The animando flag drives three
 * GeckoLib animation controllers, and the other fields feed the goggles readout. The client sync
 * tag is built by saveAdditional alone and is applied through handleUpdateTag, which calls
 * loadAdditional. Any field the client needs must therefore be written in saveAdditional and read
 * in loadAdditional under the same key.
 */
package net.mcreator.indtustrialbuild.block.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Motor de combustión interna. Multibloque.
 */
public class MotorBlockEntity extends BlockEntity implements GeoBlockEntity, IGafasInfoProvider {

    /**
     * The GeckoLib cache is tied to this instance and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * TEMP_MAX is the maximum of the temperature bar and the divisor of the fraction that picks
     * its colour.
     */
    public static final double TEMP_MAX = 500.0;

    /**
     * All three animation controllers play only while this is true.
     */
    public boolean animando        = false;
    public double  temperatura     = 0.0;
    public boolean sobrecalentado  = false;
    /**
     * encendido starts as true, and loadAdditional also falls back to true when the key is absent.
     */
    public boolean encendido       = true;
    public boolean formado         = false;

    /**
     * A port position stays null when unknown. It is saved only when non-null and loads as null
     * when its key is missing, so a cleared position stays cleared across a reload.
     */
    @Nullable public BlockPos portControlPos            = null;
    @Nullable public BlockPos portEntradaCombustiblePos = null;
    @Nullable public BlockPos portEscapePos             = null;
    @Nullable public BlockPos portSalidaEnergiaPos      = null;

    private static final RawAnimation ROTOR      = RawAnimation.begin().thenLoop("animation.generador_motor_v8_geckolib_mcreator.v8_rotor_running");
    private static final RawAnimation BANCADA_IZQ = RawAnimation.begin().thenLoop("animation.generador_motor_v8_geckolib_mcreator.v8_bank_left_firing");
    private static final RawAnimation BANCADA_DER = RawAnimation.begin().thenLoop("animation.generador_motor_v8_geckolib_mcreator.v8_bank_right_firing");

    public MotorBlockEntity(BlockPos position, BlockState state) {
        super(IndtustrialbuildModBlockEntities.MOTOR.get(), position, state);
    }

    /**
     * Returns a fresh handler with zero slots on every call, so there is never an item inventory.
     */
    public IItemHandler getItemHandler() { return new ItemStackHandler(0); }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Each controller has a transition length of 0 and returns STOP while animando is false.
        // Otherwise it sets its looping animation, so the rotor and both banks start and stop
        // together.
        controllers.add(new AnimationController<>(this, "rotor", 0, state -> {
            if (!animando) return PlayState.STOP;
            state.setAnimation(ROTOR);
            return PlayState.CONTINUE;
        }));
        controllers.add(new AnimationController<>(this, "bancada_izquierda", 0, state -> {
            if (!animando) return PlayState.STOP;
            state.setAnimation(BANCADA_IZQ);
            return PlayState.CONTINUE;
        }));
        controllers.add(new AnimationController<>(this, "bancada_derecha", 0, state -> {
            if (!animando) return PlayState.STOP;
            state.setAnimation(BANCADA_DER);
            return PlayState.CONTINUE;
        }));
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return geoCache; }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(compound, lookupProvider);
        animando       = compound.getBoolean("animando");
        temperatura    = compound.getDouble("temperatura");
        sobrecalentado = compound.getBoolean("sobrecalentado");
        // A tag without the key gives true instead of getBoolean's default of false.
        encendido      = compound.contains("encendido") ? compound.getBoolean("encendido") : true;
        formado        = compound.getBoolean("formado");

        // readBlockPos returns an Optional, and an unreadable entry becomes null just like a
        // missing key.
        portControlPos            = compound.contains("portControlPos")
            ? NbtUtils.readBlockPos(compound, "portControlPos").orElse(null) : null;
        portEntradaCombustiblePos = compound.contains("portEntradaCombustiblePos")
            ? NbtUtils.readBlockPos(compound, "portEntradaCombustiblePos").orElse(null) : null;
        portEscapePos             = compound.contains("portEscapePos")
            ? NbtUtils.readBlockPos(compound, "portEscapePos").orElse(null) : null;
        portSalidaEnergiaPos      = compound.contains("portSalidaEnergiaPos")
            ? NbtUtils.readBlockPos(compound, "portSalidaEnergiaPos").orElse(null) : null;
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
        super.saveAdditional(compound, lookupProvider);
        compound.putBoolean("animando",       animando);
        compound.putDouble("temperatura",     temperatura);
        compound.putBoolean("sobrecalentado", sobrecalentado);
        compound.putBoolean("encendido",      encendido);
        compound.putBoolean("formado",        formado);

        // Null positions are skipped instead of written, which is why loading checks contains
        // first.
        if (portControlPos            != null) compound.put("portControlPos",            NbtUtils.writeBlockPos(portControlPos));
        if (portEntradaCombustiblePos != null) compound.put("portEntradaCombustiblePos", NbtUtils.writeBlockPos(portEntradaCombustiblePos));
        if (portEscapePos             != null) compound.put("portEscapePos",             NbtUtils.writeBlockPos(portEscapePos));
        if (portSalidaEnergiaPos      != null) compound.put("portSalidaEnergiaPos",      NbtUtils.writeBlockPos(portSalidaEnergiaPos));
    }

    @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // This tag holds only what saveAdditional writes, without the id and position that
        // saveWithFullMetadata would add.
        CompoundTag tag = new CompoundTag();
        this.saveAdditional(tag, provider);
        return tag;
    }
    /**
     * The client applies the tag through the same loadAdditional used for disk loads, so both
     * paths share the same keys and defaults.
     */
    @Override public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) { this.loadAdditional(tag, provider); }
    @Override public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        CompoundTag tag = packet.getTag();
        // A packet without a tag is ignored and leaves the current client values in place.
        if (tag != null) this.handleUpdateTag(tag, registries);
    }

    @Override
    public String getGafasHeader() { return "MOTOR DE COMBUSTIÓN (MT)"; }

    @Override
    public void addGafasInfo(List<GafasRow> rows) {
        // Precedence is not formed, then overheated, then on or off. For example, formado true,
        // sobrecalentado true and encendido false shows SOBRECALENTADO.
        String estado = !formado ? "NO FORMADO"
                      : sobrecalentado ? "SOBRECALENTADO"
                      : encendido ? "ENCENDIDO" : "APAGADO";
        int ec = !formado ? 0xFFFF4444
               : sobrecalentado ? 0xFFFF3333
               : encendido ? 0xFF00FF99 : 0xFF3A5060;
        rows.add(GafasRow.kv("ESTADO", estado, ec));

        // An unformed block shows only the state and a note, returning before the temperature
        // rows.
        if (!formado) {
            rows.add(GafasRow.kv("NOTA", "Solo el bloque central tiene datos reales", 0xFF3D899F));
            return;
        }

        // The colour fraction works like this: 450/500 = 0.9 gives red, 350/500 = 0.7 gives amber,
        // and exactly 300/500 = 0.6 is not above 0.6, so it stays green.
        double tempFracMot = temperatura / TEMP_MAX;
        int tempColorMot = tempFracMot > 0.85 ? 0xFFFF3333 : tempFracMot > 0.6 ? 0xFFFFAA00 : 0xFF00FF99;

        // The temperature is truncated to int, and a value above 500 is passed to the bar
        // unclamped.
        rows.add(GafasRow.bar("TEMPERATURA", (int) temperatura, (int) TEMP_MAX, "C", tempColorMot));

        // The alert row is added only while overheated and only after the bar.
        if (sobrecalentado) {
            rows.add(GafasRow.kv("ALERTA", "Enfriar con refrigerante", 0xFFFF0000));
        }
    }
}
