/*
 * Models a creative-mode generator whose output is chosen by two indices: `modo` picks the voltage
 * tier and `amperios` picks the amperage. `voltaje()` and `amps()` clamp those indices before
 * reading the option tables, so out-of-range stored values still give a valid reading. The indices
 * and `energia` are saved to and loaded from NBT, and the full tag is also sent to clients.
 * Opening the menu passes the block position through a buffer. The goggles display gets tier,
 * power and buffer rows.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.world.inventory.GeneradorCreativoMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GeneradorCreativoBlockEntity extends BlockEntity implements MenuProvider, IGafasInfoProvider {

  public static final double ENERGIA_MAX = 1_000_000.0;

  /**
   * Index into both VOLTAJES and TIERS, so those two arrays must stay the same length and order.
   */
  public int modo = 0; // índice 0-3

  /**
   * Index into AMPERIOS_OPCIONES; the default 4 selects 16 A.
   */
  public int amperios = 4; // índice 0-4
  public static final int[] VOLTAJES = {32, 128, 512, 2048};
  public static final String[] TIERS = {"BT", "MT", "AT", "TX"};
  public static final int[] AMPERIOS_OPCIONES = {1, 2, 4, 8, 16};

  public int voltaje() {
    // Clamping keeps bad saved values usable, e.g. modo 7 reads index 3 (2048 V) and modo -1 reads
    // index 0 (32 V).
    return VOLTAJES[Math.max(0, Math.min(3, modo))];
  }

  public int amps() {
    return AMPERIOS_OPCIONES[Math.max(0, Math.min(4, amperios))];
  }

  public double energia = ENERGIA_MAX;

  public GeneradorCreativoBlockEntity(BlockPos pos, BlockState state) {
    super(IndtustrialbuildCustomBlockEntities.GENERADOR_CREATIVO.get(), pos, state);
  }

  @Override
  public void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
    super.saveAdditional(tag, lp);
    tag.putInt("modo",     modo);
    tag.putInt("amperios", amperios);
    tag.putDouble("energia", energia);
  }
  @Override
  public void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
    super.loadAdditional(tag, lp);
    modo     = tag.getInt("modo");
    // A missing "modo" key reads as 0 through getInt, but a missing "amperios" key is given the 4
    // (16 A) default explicitly.
    amperios = tag.contains("amperios") ? tag.getInt("amperios") : 4;
    energia  = tag.getDouble("energia");
  }
  @Override public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.create(this); }
  @Override public CompoundTag getUpdateTag(HolderLookup.Provider lp) { return this.saveWithFullMetadata(lp); }

  @Override public Component getDisplayName() { return Component.literal("Generador Creativo"); }
  @Override public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
    // The menu constructor is handed only this position, written into a fresh buffer, to locate
    // the block.
    FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
    buf.writeBlockPos(worldPosition);
    return new GeneradorCreativoMenu(id, inv, buf);
  }

  // ── Gafas ──────────────────────────────────────────────────────────
  @Override public String getGafasHeader() { return "GENERADOR CREATIVO"; }

  /**
   * Power is volts times amps, e.g. modo 2 with amperios 2 gives 512 × 4 = 2048 EU/t. The buffer
   * row is fixed text and ignores `energia`.
   */
  @Override public void addGafasInfo(List<GafasRow> rows) {
    // TIER con color por nivel
    rows.add(GafasRow.kv("TIER", TIERS[Math.max(0, Math.min(3, modo))] + " " + voltaje() + "V  x " + amps() + " A",
      GafasTierHelper.tierColor(voltaje())));
    // Potencia máxima emitida
    rows.add(GafasRow.kv("POTENCIA", (voltaje() * amps()) + " EU/t max", 0xFFFFAA00));
    // Buffer ilimitado
    rows.add(GafasRow.kv("BUFFER", "ILIMITADO  (creativo)", 0xFF00FF99));
  }

}
