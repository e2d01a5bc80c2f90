/*
 * Runs a wind turbine with one rotor slot. Each server tick it derives an MCW output from the
 * block height and `Viento.clima`, limited by the rotor type's min/max table. It rechecks every 20
 * ticks whether anything obstructs the blade sweep, wears the rotor in proportion to output, and
 * hands the smoothed output to a `ConvertidorCineticoBlockEntity` directly behind it. Blade angle,
 * speed and the game tick they were sampled at are pushed to clients via the update tag. This lets
 * `getRenderRotation` extrapolate the spin between syncs. The goggles rows read the same cached
 * fields.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.block.GeneradorEolicoBlock;
import net.mcreator.indtustrialbuild.energia.Viento;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.world.inventory.GUIGeneradorEolicoMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public class GeneradorEolicoBlockEntity extends RandomizableContainerBlockEntity
    implements WorldlyContainer, IGafasInfoProvider {

  /**
   * The only slot, index 0, which holds the rotor; getMaxStackSize limits it to one item.
   */
  private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);
  private final IItemHandler handler = new InvWrapper(this);

  /**
   * Smoothed output that is sent to the converter and shown on the goggles, as opposed to the
   * per-tick target computed in serverTick.
   */
  public double mcwActual = 0.0;
  public int rotorDurabilidad = 0;
  public String rotorNombre = "";
  /**
   * Blade angle in degrees, kept in [0, 360) by the modulo in serverTick.
   */
  public float bladeRotation = 0.0f;
  public float rotationSpeed = 0.0f;
  public boolean bloqueado = false;
  /**
   * Game time at which bladeRotation was last set; clients measure elapsed ticks from it when
   * rendering.
   */
  public long rotationTick = 0;
  /**
   * Ticks since the last obstruction scan; bloqueado keeps its last result in between scans.
   */
  private int ticksColision = 0;

  /**
   * Only used through round(1.7625 − 0.5) = round(1.2625) = 1, which places the rotor centre one
   * block above the block in front.
   */
  public static final float ALTURA_CUBO = 1.7625f;

  // Durabilidades base de los rotores (en ticks: ~horas a 1 punto de desgaste por tick)
  public static final int DUR_MADERA = 216_000; // ~3 horas
  public static final int DUR_HIERRO = 1_728_000; // ~24 horas
  public static final int DUR_BRONCE = 1_728_000; // ~24 horas
  public static final int DUR_ACERO = 3_456_000; // ~48 horas
  public static final int DUR_CARBONO = 12_096_000; // ~168 horas (7 días)

  /**
   * Indexed by rotor type 0–4 from getTipoRotor. serverTick indexes these arrays directly, so a
   * type outside that range must never reach it.
   */
  private static final double[] MCW_MIN = {
    8.0, // Madera
    10.0, // Hierro
    10.0, // Bronce
    12.0, // Acero
    20.0 // C. Carbono
  };
  private static final double[] MCW_MAX = {
    32.0, // Madera
    45.0, // Hierro
    45.0, // Bronce
    55.0, // Acero
    110.0 // C. Carbono
  };

  public GeneradorEolicoBlockEntity(BlockPos pos, BlockState state) {
    super(IndtustrialbuildModBlockEntities.GENERADOR_EOLICO.get(), pos, state);
  }

  public IItemHandler getItemHandler() {
    return handler;
  }

  /**
   * Returns the same wrapper as getItemHandler, so both views see the single rotor slot.
   */
  public IItemHandler getItemHandlerInv() {
    return handler;
  }

  public static final String[] NOMBRE_ROTOR = {
    "Madera", "Hierro", "Bronce", "Acero", "Carbono"
  };

  /**
   * Unknown types yield 0 rather than throwing.
   */
  public static double mcwMaxDe(int tipo) {
    return tipo >= 0 && tipo < MCW_MAX.length ? MCW_MAX[tipo] : 0;
  }

  /**
   * Same values as getDurabilidadMax except for unknown types, where this returns 0 and that one
   * returns DUR_MADERA.
   */
  public static int durabilidadDe(int tipo) {
    return switch (tipo) {
      case 0 -> DUR_MADERA;
      case 1 -> DUR_HIERRO;
      case 2 -> DUR_BRONCE;
      case 3 -> DUR_ACERO;
      case 4 -> DUR_CARBONO;
      default -> 0;
    };
  }

  /**
   * Maps a stack to the index used by every per-type table; an empty stack or any non-rotor item
   * gives -1. canPlaceItem relies on this to reject other items.
   */
  public int getTipoRotor(ItemStack stack) {
    if (stack.isEmpty()) return -1;
    var item = stack.getItem();
    if (item == IndtustrialbuildModItems.ROTOR_DE_MADERA_PARA_GENERADOR_EOLICO.get()) return 0;
    if (item == IndtustrialbuildModItems.ROTOR_DE_HIERRO_PARA_GENERADOR_EOLICO.get()) return 1;
    if (item == IndtustrialbuildModItems.ROTOR_DE_BRONCE_PARA_GENERADOR_EOLICO.get()) return 2;
    if (item == IndtustrialbuildModItems.ROTOR_DE_ACERO_PARA_GENERADOR_EOLICO.get()) return 3;
    if (item == IndtustrialbuildModItems
        .ROTOR_DE_FIBRA_DE_CARBONO_PARA_GENERADOR_EOLICO
        .get()) return 4;
    return -1;
  }

  public void serverTick(Level level, BlockPos pos, BlockState state) {
    if (level.isClientSide()) return;

    ItemStack rotor = stacks.get(0);
    int tipo = getTipoRotor(rotor);

    // With no rotor the output and displayed info are reset and the block is switched off. No
    // wear, collision check or converter push happens.
    if (tipo < 0) {
      mcwActual = 0;
      rotorNombre = "Sin rotor";
      rotorDurabilidad = 0;
      actualizarEstado(level, pos, state, false);
      return;
    }

    // ── Calcular MCW ─────────────────────────────────────────────────
    double baseViento = Math.max(0, (pos.getY() - 64) * 0.02);
    // Weather multiplier, with clima capped at 1.25: clima 0 gives 0.55, clima 1.0 gives 1.45, and
    // clima at or above 1.25 gives 1.675.
    double varAleatoria = 0.55 + 0.90 * Math.min(1.25, Viento.clima(level, level.getGameTime()));

    // Interpolates between the type's min and max by height. Example: a wood rotor at y=89 gives 8
    // + 0.5 × 24 = 20, and clima 1.0 then scales it to 29.
    double mcw = Math.min(MCW_MAX[tipo], Math.max(MCW_MIN[tipo],
                          MCW_MIN[tipo] + baseViento * (MCW_MAX[tipo] - MCW_MIN[tipo])));
    mcw *= varAleatoria;
    // Only the upper bound is reapplied after scaling, so a low weather multiplier can push the
    // target below MCW_MIN.
    mcw = Math.min(MCW_MAX[tipo], mcw);

    // ── Verificar colisión cada 20 ticks ─────────────────────────────
    if (++ticksColision >= 20) {
      ticksColision = 0;
      bloqueado = verificarColision(level, pos, state);
    }

    // While obstructed the output is zero and the rotor takes no wear. Nothing is sent to the
    // converter, and the blades slow by 5% per tick until the speed snaps to 0 below 0.01.
    if (bloqueado) {
      mcwActual = 0;
      rotorNombre = rotor.getHoverName().getString();
      rotorDurabilidad = rotor.getDamageValue();
      rotationSpeed *= 0.95f;
      if (rotationSpeed < 0.01f) rotationSpeed = 0f;
      bladeRotation = (bladeRotation + rotationSpeed) % 360f;
      rotationTick = level.getGameTime();
      actualizarEstado(level, pos, state, false);
      setChanged();
      return;
    }

    // ── Aspas libres: actualizar estado primero ────────────────────
    mcwActual = mcwActual > 0 ? mcwActual + (mcw - mcwActual) * 0.10 : mcw;
    rotorNombre = rotor.getHoverName().getString();
    // Sampled before this tick's wear is applied, so the displayed damage lags by one tick.
    rotorDurabilidad = rotor.getDamageValue();

    // ── Desgaste: proporcional al MCW, mínimo 1 por tick ─────────────
    int durMax = getDurabilidadMax(tipo);
    // The fraction of the rotor's max that is being produced sets the wear: round(factor × 2)
    // gives 0, 1 or 2 and is raised to at least 1. Factor 0.2 gives 1 point and factor 0.8 gives
    // 2.
    double factorDesgaste = mcw / MCW_MAX[tipo];
    int desgaste = (int) Math.max(1L, Math.round(factorDesgaste * 2.0));
    int nuevoDanio = rotor.getDamageValue() + desgaste;

    // A worn-out rotor is removed and the break sound plays. mcwActual becomes 0, so the converter
    // receives 0 on this same tick.
    if (nuevoDanio >= durMax) {
      stacks.set(0, ItemStack.EMPTY);
      mcwActual = 0;
      rotorNombre = "Roto";
      level.playSound(null, pos, SoundEvents.ITEM_BREAK, SoundSource.BLOCKS, 1.0f, 1.0f);
    } else {
      rotor.setDamageValue(nuevoDanio);
      stacks.set(0, rotor);
    }

    // ── Enviar MCW al convertidor de atrás ───────────────────────────
    Direction frente = state.getValue(GeneradorEolicoBlock.FACING);
    Direction atras = frente.getOpposite();
    var beAtras = level.getBlockEntity(pos.relative(atras));
    if (beAtras instanceof ConvertidorCineticoBlockEntity conv) {
      conv.recibirMCW(mcwActual);
    }

    // Animar aspas según el MCW actual
    if (mcwActual > 0 && !bloqueado) {
      // Spin speed is one tenth of the output in degrees per tick, capped at 10. For example, 29
      // MCW turns 2.9° per tick.
      rotationSpeed = (float) Math.min(10.0, mcwActual * 0.1f);
    } else {
      rotationSpeed *= 0.95f;
      if (rotationSpeed < 0.01f) rotationSpeed = 0f;
    }
    bladeRotation = (bladeRotation + rotationSpeed) % 360f;
    rotationTick = level.getGameTime();

    actualizarEstado(level, pos, state, mcwActual > 0 && !bloqueado);
    setChanged();
  }

  /**
   * setBlock runs only when ENCENDIDO actually changes, with flags 3 (notify neighbours and send
   * to clients). Every 4th game tick a block update is also sent so clients get the latest update
   * tag. The state is re-read there because setBlock may have just replaced it.
   */
  private void actualizarEstado(Level level, BlockPos pos, BlockState state, boolean activo) {
    if (state.getValue(GeneradorEolicoBlock.ENCENDIDO) != activo) {
      level.setBlock(pos, state.setValue(GeneradorEolicoBlock.ENCENDIDO, activo), 3);
    }
    if (level.getGameTime() % 4 == 0) {
      BlockState bs = level.getBlockState(pos);
      level.sendBlockUpdated(pos, bs, bs, 3);
    }
  }

  /**
   * Extrapolates from the last synced angle. Example: angle 100, speed 2.9, client 3 ticks past
   * rotationTick with partial 0.5 gives 100 + 2.9 × 3.5 = 110.15°.
   */
  public float getRenderRotation(long clientGameTime, float partialTick) {
    float ticksTranscurridos = (clientGameTime - rotationTick) + partialTick;
    return (bladeRotation + rotationSpeed * ticksTranscurridos) % 360f;
  }

  // ── Detección de colisión ────────────────────────────────────────────────
  public int getRadioRotor(int tipo) {
    return switch (tipo) {
      case 0 -> 2; // Madera:   5x5
      case 1 -> 3; // Hierro:   7x7
      case 2 -> 3; // Bronce:   7x7
      case 3 -> 4; // Acero:    9x9
      case 4 -> 5; // Carbono: 11x11
      default -> 2;
    };
  }

  /**
   * Reports an obstruction if the block above the generator is not air. It also does so if any
   * non-air block lies in the rotor's square, centred one block up in front and perpendicular to
   * FACING, with the centre excluded. An empty slot never counts as obstructed.
   */
  public boolean verificarColision(Level level, BlockPos pos, BlockState state) {
    ItemStack rotor = stacks.get(0);
    int tipo = getTipoRotor(rotor);
    if (tipo < 0) return false;

    int radio = getRadioRotor(tipo);
    Direction frente = state.getValue(GeneradorEolicoBlock.FACING);

    // Bloque encima del cubo
    if (!level.getBlockState(pos.above()).isAir()) return true;

    // Centro del rotor: delante y 1 bloque más arriba
    BlockPos frPos = pos.relative(frente).above((int) Math.round(ALTURA_CUBO - 0.5));

    // Direcciones perpendiculares al frente (donde se extienden las aspas)
    Direction[] perp = (frente == Direction.NORTH || frente == Direction.SOUTH)
        ? new Direction[] {Direction.EAST, Direction.WEST, Direction.UP, Direction.DOWN}
        : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.UP, Direction.DOWN};

    for (int dx = -radio; dx <= radio; dx++) {
      for (int dy = -radio; dy <= radio; dy++) {
        if (dx == 0 && dy == 0) continue; // el centro no se comprueba
        BlockPos check;
        // North/south facing means the square lies in the X–Y plane; every other facing uses the
        // Z–Y plane.
        if (frente == Direction.NORTH || frente == Direction.SOUTH) {
          // Frente es Z → aspas se extienden en X e Y
          check = frPos.offset(dx, dy, 0);
        } else {
          // Frente es X → aspas se extienden en Z e Y
          check = frPos.offset(0, dy, dx);
        }
        if (!level.getBlockState(check).isAir()) return true;
      }
    }
    return false;
  }

  /**
   * serverTick only calls this with types 0–4, so the DUR_MADERA fallback is not reached from
   * there.
   */
  private int getDurabilidadMax(int tipo) {
    return switch (tipo) {
      case 0 -> DUR_MADERA;
      case 1 -> DUR_HIERRO;
      case 2 -> DUR_BRONCE;
      case 3 -> DUR_ACERO;
      case 4 -> DUR_CARBONO;
      default -> DUR_MADERA;
    };
  }

  @Override
  public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
    super.loadAdditional(compound, lookupProvider);
    // When no loot table is set, the slot list is reset before loading, so items absent from the
    // tag end up empty.
    if (!this.tryLoadLootTable(compound))
      this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
    ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
    mcwActual = compound.getDouble("mcwActual");
    bladeRotation = compound.getFloat("bladeRotation");
    rotationSpeed = compound.getFloat("rotationSpeed");
    rotationTick = compound.getLong("rotationTick");
    bloqueado = compound.getBoolean("bloqueado");
    rotorDurabilidad = compound.getInt("rotorDurabilidad");
    rotorNombre = compound.getString("rotorNombre");
  }

  @Override
  public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
    super.saveAdditional(compound, lookupProvider);
    if (!this.trySaveLootTable(compound))
      ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
    compound.putDouble("mcwActual", mcwActual);
    compound.putFloat("bladeRotation", bladeRotation);
    compound.putFloat("rotationSpeed", rotationSpeed);
    compound.putLong("rotationTick", rotationTick);
    compound.putBoolean("bloqueado", bloqueado);
    compound.putInt("rotorDurabilidad", rotorDurabilidad);
    compound.putString("rotorNombre", rotorNombre);
  }

  @Override
  public ClientboundBlockEntityDataPacket getUpdatePacket() {
    return ClientboundBlockEntityDataPacket.create(this);
  }

  /**
   * Also used by getUpdatePacket, since ClientboundBlockEntityDataPacket.create builds its payload
   * from this tag. The keys written here must match those read in onDataPacket.
   */
  @Override
  public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
    CompoundTag tag = super.getUpdateTag(lookupProvider);
    ContainerHelper.saveAllItems(tag, this.stacks, lookupProvider);
    tag.putDouble("mcwActual", mcwActual);
    tag.putFloat("bladeRotation", bladeRotation);
    tag.putFloat("rotationSpeed", rotationSpeed);
    tag.putLong("rotationTick", rotationTick);
    tag.putBoolean("bloqueado", bloqueado);
    tag.putInt("rotorDurabilidad", rotorDurabilidad);
    tag.putString("rotorNombre", rotorNombre);
    return tag;
  }

  @Override
  public void onDataPacket(
      Connection connection,
      ClientboundBlockEntityDataPacket pkt,
      HolderLookup.Provider lookupProvider) {
    CompoundTag tag = pkt.getTag();
    if (tag == null) return;
    // If the tag has no "Items" list, the client keeps its previous slot contents.
    if (tag.contains("Items")) {
      this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
      ContainerHelper.loadAllItems(tag, this.stacks, lookupProvider);
    }
    mcwActual = tag.getDouble("mcwActual");
    bladeRotation = tag.getFloat("bladeRotation");
    rotationSpeed = tag.getFloat("rotationSpeed");
    rotationTick = tag.getLong("rotationTick");
    bloqueado = tag.getBoolean("bloqueado");
    rotorDurabilidad = tag.getInt("rotorDurabilidad");
    rotorNombre = tag.getString("rotorNombre");
  }

  @Override
  public int getContainerSize() {
    return stacks.size();
  }

  @Override
  public boolean isEmpty() {
    // Slot 0 is the only slot, so this covers the whole container.
    return stacks.get(0).isEmpty();
  }

  @Override
  public Component getDefaultName() {
    return Component.literal("generador_eolico");
  }

  @Override
  public int getMaxStackSize() {
    return 1;
  }

  @Override
  public AbstractContainerMenu createMenu(int id, Inventory inventory) {
    return new GUIGeneradorEolicoMenu(
        id,
        inventory,
        new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
  }

  @Override
  public Component getDisplayName() {
    return Component.literal("Generador Eólico");
  }

  @Override
  protected NonNullList<ItemStack> getItems() {
    return stacks;
  }

  @Override
  protected void setItems(NonNullList<ItemStack> stacks) {
    this.stacks = stacks;
  }

  @Override
  public boolean canPlaceItem(int index, ItemStack stack) {
    return getTipoRotor(stack) >= 0;
  }

  @Override
  public int[] getSlotsForFace(Direction side) {
    return new int[] {0};
  }

  @Override
  public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
    return canPlaceItem(index, stack);
  }

  @Override
  public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
    // Automation can never pull the rotor out from any side.
    return false;
  }

  // ── Gafas ──────────────────────────────────────────────────────────
  @Override
  public String getGafasHeader() {
    return "GENERADOR EOLICO";
  }

  @Override
  public void addGafasInfo(List<GafasRow> rows) {
    // Shown in three cases: obstructed, rotor present, and no rotor. The name is empty on a fresh
    // block before its first tick, and "Sin rotor" is set in serverTick when the slot is empty.
    // Both of these lead to the no-rotor rows.
    if (bloqueado) {
      // ── Obstruido — rojo + nota ────────────────────────────────────────────
      rows.add(GafasRow.kv("ESTADO", "OBSTRUIDO", 0xFFFF4444));
      rows.add(GafasRow.kv("CAUSA", "Desbloquear area frontal", 0xFFFFAA00));
      rows.add(GafasRow.kv("MCW", "0  (detenido)", 0xFF3A5060));
    } else if (!rotorNombre.isEmpty() && !rotorNombre.equals("Sin rotor")) {
      // ── Estado ────────────────────────────────────────────────────────────
      rows.add(GafasRow.kv("ESTADO", mcwActual > 0 ? "GENERANDO" : "EN ESPERA",
          mcwActual > 0 ? 0xFF00FF99 : 0xFF3A5060));
      // ── Rotor ─────────────────────────────────────────────────────────────
      rows.add(GafasRow.kv("ROTOR", rotorNombre, 0xFFCCF0FF));
      // ── Viento ────────────────────────────────────────────────────────────
      if (this.level != null) {
        // Wind strength is recomputed from the current level and height at display time, not taken
        // from the server's tick. For example, f = 0.73 displays as 73%.
        double f = Viento.fuerza(this.level, worldPosition.getY(), this.level.getGameTime());
        rows.add(GafasRow.kv("VIENTO", Viento.nombre(f) + "  (" + Math.round(f * 100) + "%)", 0xFFBFE6FF));
      }
      // ── MCW — barra ───────────────────────────────────────────────────────
      rows.add(GafasRow.bar("MCW", (int) mcwActual, 110, "MCW", 0xFF44CCFF));
    } else {
      rows.add(GafasRow.kv("ESTADO", "SIN ROTOR", 0xFF3A5060));
      rows.add(GafasRow.kv("MCW", "0", 0xFF3A5060));
    }
  }
}
