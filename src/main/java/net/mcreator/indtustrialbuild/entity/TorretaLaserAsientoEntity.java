package net.mcreator.indtustrialbuild.entity;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.block.TorretaLaserPuestoOperadorBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Entidad que actúa como asiento del sistema de TorretaLaser.
 * Se descarta automáticamente al quedarse sin pasajero o si el bloque del puesto de
 * operador deja de existir.
 */
public class TorretaLaserAsientoEntity extends Entity {
	/** Posición del bloque TorretaLaserPuestoOperador a la que debe estar vinculado. */
	@Nullable
	public BlockPos puestoPos;

	/** Indica si el jugador ha solicitado un disparo. */
	public boolean disparoSolicitado = false;

	/** Item que estaba en la mano secundaria antes de equipar el control, restaurado al desmontarse. */
	private ItemStack itemGuardado = ItemStack.EMPTY;

	/** Cambia el item en mano secundaria a TORRETA_LASER_CONTROL y guarda el original. */
	public void equiparControl(Player jugador) {
		// A copy is saved, so later changes to the hand's stack cannot alter what gets restored.
		itemGuardado  = jugador.getItemInHand(InteractionHand.OFF_HAND).copy();
		jugador.setItemInHand(InteractionHand.OFF_HAND,
				new ItemStack(IndtustrialbuildCustomItems.TORRETA_LASER_CONTROL.get()));
	}

	/** Restaura el item original cuando el jugador es desmontado. */
	@Override
	protected void removePassenger(Entity passenger) {
		super.removePassenger(passenger);
		// Runs only on the server. The player stops using the control item before it is swapped
		// out of the hand.
		if (passenger instanceof Player jugador && !level().isClientSide()) {
			jugador.stopUsingItem();
			jugador.setItemInHand(InteractionHand.OFF_HAND, itemGuardado);
			// Cleared so a second removal cannot hand the same item back again.
			itemGuardado = ItemStack.EMPTY;
		}
	}

	// ── Construcción ──────────────────────────────────────────────────────────

	public TorretaLaserAsientoEntity(EntityType<? extends TorretaLaserAsientoEntity> type, Level level) {
		super(type, level);
		// No collision, and no damage can destroy the seat.
		this.noPhysics = true;
		this.setInvulnerable(true);
	}

	// ── Datos sincronizados ───────────────────────────────────────────────────

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	// ── Tick ──────────────────────────────────────────────────────────────────

	@Override
	public void tick() {
		++this.tickCount;
		if (this.level().isClientSide())
			return;

		// Si no hay pasajero, descartar (el jugador hizo dismount)
		if (this.getPassengers().isEmpty()) {
			this.discard();
			return;
		}

		// Si el puesto de operador fue destruido, descartar
		if (puestoPos == null
				|| !(this.level().getBlockState(puestoPos).getBlock() instanceof TorretaLaserPuestoOperadorBlock)) {
			// Ejecting first runs removePassenger, so the rider gets the saved off-hand item back.
			this.ejectPassengers();
			this.discard();
		}
	}

	// ── Utilidades ────────────────────────────────────────────────────────────

	@Override
	public boolean isPickable() {
		// The crosshair cannot target the seat, so players cannot hit or select it.
		return false;
	}

	/** Devuelve el jugador montado en este asiento, o null. */
	@Nullable
	public Player getOperador() {
		return this.getFirstPassenger() instanceof Player p ? p : null;
	}

	// ── Persistencia ──────────────────────────────────────────────────────────

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		// The position is saved as three ints. Without "PuestoX" it stays null and the seat is
		// discarded on its next server tick.
		if (tag.contains("PuestoX"))
			puestoPos = new BlockPos(tag.getInt("PuestoX"), tag.getInt("PuestoY"), tag.getInt("PuestoZ"));
		itemGuardado = ItemStack.parseOptional(registryAccess(), tag.getCompound("ItemGuardado"));
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		if (puestoPos != null) {
			tag.putInt("PuestoX", puestoPos.getX());
			tag.putInt("PuestoY", puestoPos.getY());
			tag.putInt("PuestoZ", puestoPos.getZ());
		}
		// Saved with the seat, so a rider who logs out still gets the off-hand item back.
		tag.put("ItemGuardado", itemGuardado.saveOptional(registryAccess()));
	}
}
