package net.mcreator.indtustrialbuild.block.entity;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.block.RuedaHidraulicaBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/**
 * RuedaHidraulicaBlockEntity
 * Con la Rueda de Madera colocada, convierte el agua en movimiento que pasa
 * delante de la rueda en Microwatts (MCW) de energía cinética y los entrega
 * al convertidor cinético situado detrás.
 *
 * Sin agua genera 0 MCW; con agua, entre 4 y 24 MCW según cuántos
 * bloques de agua en movimiento detecta (máximo con 9).
 */
public class RuedaHidraulicaBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer,
		IGafasInfoProvider {

	private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);

	/** Expose the Rueda Hidráulica as a standard NeoForge item handler. */
	private final net.neoforged.neoforge.items.IItemHandler handler = new net.neoforged.neoforge.items.wrapper.InvWrapper(this);

	public net.neoforged.neoforge.items.IItemHandler getItemHandler() {
		return this.handler;
	}
	// Alias de getItemHandler.
	public net.neoforged.neoforge.items.IItemHandler getItemHandlerInv() {
		return this.handler;
	}

	// ── Estado mecánico ───────────────────────────────────────────────────────
	/** MCW entregados al eje (se ponen a 0 cuando la rueda se retira). */
	public double mcwActual     = 0.0;
	/** Ángulo acumulado de la rueda (grados). */
	public float  bladeRotation = 0.0f;
	/** Velocidad angular actual (grados/tick), 0 cuando está parada. */
	public float  rotationSpeed = 0.0f;
	/** Último tick del juego en que se actualizó la rotación (para el lerp de cliente). */
	public long   rotationTick  = 0L;

	// ── Detección de agua ─────────────────────────────────────────────────────
	private int   ticksAgua     = 0;
	private int   aguaDetectada = 0;
	private static final double MCW_MIN  = 4.0;
	private static final double MCW_MAX  = 24.0;
	private static final int    AGUA_MAX = 9;

	public RuedaHidraulicaBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildModBlockEntities.RUEDA_HIDRAULICA.get(), pos, state);
	}

	// ── Lógica servidora ──────────────────────────────────────────────────────

	public boolean tieneRueda(ItemStack stack) {
		return !stack.isEmpty()
				&& stack.getItem() == net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems.RUEDA_DE_MADERA.get();
	}

	public void serverTick(Level level, BlockPos pos, BlockState state) {
		if (level.isClientSide())
			return;

		ItemStack rueda = stacks.get(0);
		// With no wheel, speed decays 5% per tick and snaps to 0 below 0.01. From 10°/tick it
		// stops after about 135 ticks.
		if (!tieneRueda(rueda)) {
			// Sin rueda: no genera y el giro se frena poco a poco.
			mcwActual = 0.0;
			rotationSpeed *= 0.95f;
			if (rotationSpeed < 0.01f)
				rotationSpeed = 0.0f;
			bladeRotation = (bladeRotation + rotationSpeed) % 360f;
			rotationTick = level.getGameTime();
			actualizarEstado(level, pos, state, false);
			setChanged();
			return;
		}

		// ── Detección de agua (cada 20 ticks) ─────────────────────────────────
		if (++ticksAgua >= 20) {
			ticksAgua = 0;
			aguaDetectada = contarAgua(level, pos, state);
		}

		// ── Calcular MCW ───────────────────────────────────────────────────────
		double factorAgua = Math.min(1.0, (double) aguaDetectada / AGUA_MAX);
		// Output is 0 with no moving water, otherwise 4 + count/9 × 20. For example, 1 block gives
		// about 6.22, 3 blocks give about 10.67, and 9 blocks give 24. The 3×3 scan cannot exceed
		// 9, so the min() caps at 1.0.
		double mcwObjetivo = aguaDetectada > 0 ? (MCW_MIN + factorAgua * (MCW_MAX - MCW_MIN)) : 0.0;
		// Se acerca gradualmente al objetivo; desde parado arranca directamente en él y sin agua se detiene.
		mcwActual = (mcwActual > 0.0 && mcwObjetivo > 0.0) ? (mcwActual + (mcwObjetivo - mcwActual) * 0.1) : mcwObjetivo;

		// ── Entregar MCW al convertidor situado detrás de la rueda ─────────────
		Direction   frente = state.getValue(RuedaHidraulicaBlock.FACING);
		Direction   atras  = frente.getOpposite();
		BlockEntity beAtras = level.getBlockEntity(pos.relative(atras));
		// Output goes only to a converter directly behind the wheel, and it is sent every tick.
		// With no converter there, it is simply not delivered.
		if (beAtras instanceof ConvertidorCineticoBlockEntity conv) {
			conv.recibirMCW(mcwActual);
		}

		// ── Rotación de la rueda (animación del bloque) ──
		if (mcwActual > 0.0) {
			// 0.1° per tick per MCW, so the 24 MCW maximum gives 2.4°/tick. The cap of 10 needs
			// over 100 MCW.
			rotationSpeed = (float) Math.min(10.0, mcwActual * 0.1f);
		} else {
			rotationSpeed *= 0.95f;
			if (rotationSpeed < 0.01f)
				rotationSpeed = 0.0f;
		}
		// The modulo keeps the angle in [0, 360) because speed is never negative.
		bladeRotation = (bladeRotation + rotationSpeed) % 360f;
		// This stamps the tick the angle belongs to, so the client can extrapolate from it.
		rotationTick = level.getGameTime();

		actualizarEstado(level, pos, state, mcwActual > 0.0);
		setChanged();
	}

	/** Cuenta los bloques de agua en movimiento en el área 3×3 delante de la rueda. */
	private int contarAgua(Level level, BlockPos pos, BlockState state) {
		Direction   frente  = state.getValue(RuedaHidraulicaBlock.FACING);
		BlockPos    frPos   = pos.relative(frente);
		int         count   = 0;

		// Área 3×3 perpendicular a la dirección de la rueda.
		for (int x = -1; x <= 1; x++) {
			for (int y = -1; y <= 1; y++) {
				// The 3×3 face lies across X for north/south facing and across Z for east/west. It
				// is one block in front of the wheel and spans Y −1 to +1.
				BlockPos check = (frente == Direction.NORTH || frente == Direction.SOUTH)
						? frPos.offset(x, y, 0) : frPos.offset(0, y, x);
				FluidState fl = level.getFluidState(check);
				// Solo cuenta agua en movimiento (no fuentes).
				if (fl.is(net.minecraft.tags.FluidTags.WATER) && !fl.isSource())
					count++;
			}
		}
		return count;
	}

	/** Sincroniza la BlockState ENCENDIDO solo cuando cambia (evitar writes por tick). */
	private void actualizarEstado(Level level, BlockPos pos, BlockState state, boolean activo) {
		// Flag 3 notifies neighbours and sends the change to clients. The write happens only on
		// change.
		if (state.getValue(RuedaHidraulicaBlock.ENCENDIDO) != activo)
			level.setBlock(pos, state.setValue(RuedaHidraulicaBlock.ENCENDIDO, activo), 3);
		// Sincronizar el ángulo con los clientes cada 4 ticks.
		if (level.getGameTime() % 4 == 0) {
			// The state is re-read because setBlock above may have replaced it.
			BlockState bs = level.getBlockState(pos);
			// This makes clients request getUpdatePacket, which carries angle, speed and tick.
			level.sendBlockUpdated(pos, bs, bs, 3);
		}
	}

	// ── Renderer ──────────────────────────────────────────────────────────────

	/** Rotación interpolada por frame (llamada desde el renderer, solo en cliente). */
	public float getRenderRotation(long clientGameTime, float partialTick) {
		// Server and client game times are compared directly, so a gap between updates is bridged
		// by extrapolating at the last known speed.
		float ticksTranscurridos = (clientGameTime - rotationTick) + partialTick;
		// For example, 350° + 2.4°/tick × 5.5 ticks = 363.2, which wraps to 3.2°.
		return (bladeRotation + rotationSpeed * ticksTranscurridos) % 360f;
	}

	// ── NBT ───────────────────────────────────────────────────────────────────

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// Items are saved only without a loot table, so without one the slot is reset before
		// loading.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// Missing keys read as 0.
		this.mcwActual     = compound.getDouble("mcwActual");
		this.bladeRotation = compound.getFloat("bladeRotation");
		this.rotationSpeed = compound.getFloat("rotationSpeed");
		this.rotationTick  = compound.getLong("rotationTick");
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("mcwActual", this.mcwActual);
		compound.putFloat("bladeRotation", this.bladeRotation);
		compound.putFloat("rotationSpeed", this.rotationSpeed);
		compound.putLong("rotationTick", this.rotationTick);
	}

	@Override
	public net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket getUpdatePacket() {
		return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public net.minecraft.nbt.CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// Unlike saveAdditional, the client tag always carries the items, so clients know whether
		// the wheel is fitted.
		net.minecraft.nbt.CompoundTag tag = super.getUpdateTag(lookupProvider);
		ContainerHelper.saveAllItems(tag, this.stacks, lookupProvider);
		tag.putDouble("mcwActual", this.mcwActual);
		tag.putFloat("bladeRotation", this.bladeRotation);
		tag.putFloat("rotationSpeed", this.rotationSpeed);
		tag.putLong("rotationTick", this.rotationTick);
		return tag;
	}

	@Override
	public void onDataPacket(net.minecraft.network.Connection connection,
			net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
		net.minecraft.nbt.CompoundTag tag = pkt.getTag();
		if (tag == null)
			return;
		// The slot is replaced only when the tag carries items. The other fields fall back to 0 if
		// absent.
		if (tag.contains("Items")) {
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
			ContainerHelper.loadAllItems(tag, this.stacks, lookupProvider);
		}
		this.mcwActual = tag.getDouble("mcwActual");
		this.bladeRotation = tag.getFloat("bladeRotation");
		this.rotationSpeed = tag.getFloat("rotationSpeed");
		this.rotationTick = tag.getLong("rotationTick");
	}

	@Override
	public int getContainerSize() { return this.stacks.size(); }

	@Override
	public boolean isEmpty() { return this.stacks.get(0).isEmpty(); }

	@Override
	public Component getDefaultName() { return Component.literal("rueda_hidraulica"); }

	/**
	 * One item at most, matching the single wheel slot.
	 */
	@Override
	public int getMaxStackSize() { return 1; }

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return ChestMenu.threeRows(id, inventory);
	}

	@Override
	public Component getDisplayName() { return Component.literal("Rueda Hidraulica"); }

	@Override
	protected NonNullList<ItemStack> getItems() { return this.stacks; }

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) { this.stacks = stacks; }

	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		// Solo admite la Rueda de Madera.
		return this.tieneRueda(stack);
	}

	/**
	 * Every face exposes the single slot 0.
	 */
	@Override
	public int[] getSlotsForFace(Direction side) { return new int[] { 0 }; }

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		// Automation from any side gets the same wheel-only rule as manual placement.
		return this.canPlaceItem(index, stack);
	}

	/**
	 * Automation can never extract the wheel.
	 */
	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) { return false; }

	// ── GafasInfo ────────────────────────────────────────────────────────────

	@Override
	public String getGafasHeader() {
		return "RUEDA HIDRAULICA";
	}

	@Override
	public void addGafasInfo(java.util.List<GafasRow> rows) {
		rows.add(GafasRow.kv("ESTADO", mcwActual > 0 ? "GENERANDO" : "SIN AGUA",
				mcwActual > 0 ? 0xFF00FF99 : 0xFF3A5060));
		// The cast truncates, so 10.67 MCW shows as 10 on a 110-point bar.
		rows.add(GafasRow.bar("MCW", (int) mcwActual, 110, "MCW", 0xFF44CCFF));
	}
}
