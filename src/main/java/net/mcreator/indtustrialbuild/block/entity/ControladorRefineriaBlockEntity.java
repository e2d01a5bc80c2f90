/*
 * Runs a multiblock refinery controller that turns crude oil into gasoline, diesel and kerosene
 * while spending EU, and leaves one asphalt item in its single slot per cycle. serverTick rechecks
 * the 3x3x6 structure every 10 ticks, checks energy, input oil, free output space and the asphalt
 * slot, then advances progress and finishes a cycle at 200. Four FluidTanks hold the fluids, and
 * each tank's change callback copies its amount into a plain int field used by the goggles
 * display. One combined IFluidHandler accepts only crude oil and lets products out according to
 * modoSalida. A reduced tag carries energy, progress, flags and tank amounts to clients, and the
 * NBT methods persist the full tanks and the item slot.
 */
package net.mcreator.indtustrialbuild.block.entity;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.mcreator.indtustrialbuild.world.inventory.GUIControladorRefineriaMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/**
 * Controlador de Refinería de Petróleo.
 *
 * Convierte petróleo crudo en tres productos (gasolina, diesel, queroseno)
 * consumiendo EU, y deja asfalto como subproducto en su slot interno.
 *
 * Un ciclo: 1000 mB petróleo + 128 EU/tick durante 200 ticks produce
 * 500 mB gasolina + 250 mB diesel + 150 mB queroseno.
 */
public class ControladorRefineriaBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer, IGafasInfoProvider {
	// ── TANQUES ──
	public static final int TANQUE_ENTRADA_MAX = 8000;
	/**
	 * Each product tank shares this capacity, so with no draining gasoline is full first: after 8
	 * cycles it holds 4000 mB, diesel holds 2000, and kerosene holds 1200.
	 */
	public static final int TANQUE_SALIDA_MAX = 4000;
	// ── ENERGÍA ──
	// Búfer: 200 ticks (un ciclo completo) a 128 EU/tick.
	public static final double ENERGIA_MAX = 200.0 * 128.0;
	public static final double EU_POR_TICK = 128.0;
	// ── CICLO ──
	public static final int TICKS_POR_CICLO = 200;
	/**
	 * With the 8000 mB input tank, a full tank is enough for 8 cycles.
	 */
	public static final int MB_PETROLEO_CICLO = 1000;
	public static final int MB_GASOLINA = 500;
	public static final int MB_DIESEL = 250;
	public static final int MB_QUEROSENO = 150;
	// ── ESTADO ──
	private NonNullList<ItemStack> stacks = NonNullList.withSize(1, ItemStack.EMPTY);
	/**
	 * Never pushed above ENERGIA_MAX through setEnergia, and lowered by the scaled EU cost on each
	 * processing tick.
	 */
	public double energia = 0.0;
	/**
	 * Read once by serverTick to get the tier factor, then reset to 0, so each value is used by
	 * only one tick.
	 */
	public int voltajeRecibido = 0;
	/**
	 * Counts up to TICKS_POR_CICLO, and the tick shown to players comes from the client's copy of
	 * this field.
	 */
	public int ticksProgreso = 0;
	public boolean procesando = false;
	public boolean formada = false;
	/**
	 * These four ints mirror the tank amounts so that the goggles and clients can read them
	 * without touching the tanks. The tank callbacks, loading and the sync tag keep them current.
	 */
	public int mbPetroleo = 0;
	public int mbGasolina = 0;
	public int mbDiesel = 0;
	public int mbQueroseno = 0;
	// Producto que se extrae por la salida. 0=Gasolina, 1=Diesel, 2=Queroseno,
	// 3=Auto (el tanque más lleno).
	public int modoSalida = 3;

	/**
	 * Only crude oil passes isFluidValid, so a fill with any other fluid puts nothing in this
	 * tank.
	 */
	private final FluidTank tanqueEntrada = new FluidTank(TANQUE_ENTRADA_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.getFluid() == IndtustrialbuildModFluids.PETROLEO_CRUDO.get();
		}

		// Each change keeps mbPetroleo in step with the tank and marks the block entity as changed
		// so the new amount gets saved.
		@Override
		protected void onContentsChanged() {
			mbPetroleo = getFluidAmount();
			setChanged();
		}
	};

	private final FluidTank tanqueGasolina = new FluidTank(TANQUE_SALIDA_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.getFluid() == IndtustrialbuildModFluids.GASOLINA.get();
		}

		@Override
		protected void onContentsChanged() {
			mbGasolina = getFluidAmount();
			setChanged();
		}
	};

	private final FluidTank tanqueDiesel = new FluidTank(TANQUE_SALIDA_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.getFluid() == IndtustrialbuildModFluids.DIESEL.get();
		}

		@Override
		protected void onContentsChanged() {
			mbDiesel = getFluidAmount();
			setChanged();
		}
	};

	private final FluidTank tanqueQueroseno = new FluidTank(TANQUE_SALIDA_MAX) {
		@Override
		public boolean isFluidValid(FluidStack stack) {
			return stack.getFluid() == IndtustrialbuildModFluids.QUEROSENO.get();
		}

		@Override
		protected void onContentsChanged() {
			mbQueroseno = getFluidAmount();
			setChanged();
		}
	};

	public ControladorRefineriaBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildModBlockEntities.CONTROLADOR_REFINERIA.get(), position, state);
	}

	// ── ACCESORES ──
	public FluidTank getTanqueEntrada() {
		return tanqueEntrada;
	}

	public FluidTank getTanqueGasolina() {
		return tanqueGasolina;
	}

	public FluidTank getTanqueDiesel() {
		return tanqueDiesel;
	}

	public FluidTank getTanqueQueroseno() {
		return tanqueQueroseno;
	}

	public double getEnergia() {
		return energia;
	}

	public void setEnergia(double v) {
		// Only the upper bound is clamped: a request of 30000 stores 25600, and a negative value
		// is stored unchanged.
		this.energia = Math.min(v, ENERGIA_MAX);
		setChanged();
	}

	// Expone el inventario vanilla como ItemHandler (un slot de asfalto).
	public IItemHandler getItemHandler() {
		// Builds a new wrapper on each call. Because canPlaceItem returns false, the wrapper can
		// only take items out.
		return new InvWrapper(this);
	}

	// ── ESTRUCTURA ──
	// 3x3x6 de CarcasaRefineria con tapa de ChimeneaRefineria; el controlador va
	// en la capa 2, delante del centro.
	private boolean checkStructure(Level level, BlockPos pos) {
		// Valid only when the diagnosis finds no problem, so this check and the goggles message
		// always come from the same scan.
		return diagnoseStructure(level, pos) == null;
	}

	// Devuelve null si la estructura es válida, o un mensaje explicando el primer
	// bloque incorrecto/ausente encontrado al escanear capa por capa desde la base.
	public String diagnoseStructure(Level level, BlockPos pos) {
		Block carcasa = IndtustrialbuildModBlocks.CARCASA_REFINERIA.get();
		Block chimenea = IndtustrialbuildModBlocks.CHIMENEA_REFINERIA.get();

		// The controller's own facing marks the front, and without it the block at pos is not one
		// this scan can use.
		BlockState estadoCtrl = level.getBlockState(pos);
		if (!estadoCtrl.hasProperty(BlockStateProperties.HORIZONTAL_FACING))
			return "El controlador ya no está en esa posición";
		Direction facing = estadoCtrl.getValue(BlockStateProperties.HORIZONTAL_FACING);
		// The center column sits one block behind the controller. For a controller facing north at
		// z=10, the center is at z=11, and the controller ends up as the front middle block of
		// layer 2.
		BlockPos center = pos.relative(facing.getOpposite());

		// Verificar que todos los bloques de la estructura estén cargados
		for (int dy = -1; dy <= 4; dy++) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					if (!level.isLoaded(center.offset(dx, dy, dz)))
						return "Parte de la estructura está en un chunk descargado";
				}
			}
		}
		// Capa 1 (y=-1): base completa
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos target = center.offset(dx, -1, dz);
				if (!level.getBlockState(target).is(carcasa)) {
					return "Capa 1 (base): falta CarcasaRefineria en X=" + target.getX() + " Y=" + target.getY() + " Z=" + target.getZ()
							+ " (tiene: " + level.getBlockState(target).getBlock().getDescriptionId() + ")";
				}
			}
		}

		// Capa 2 (y=0): anillo, salvo el controlador
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				// The center column from y=0 to y=3 is hollow and is not checked, so any block may
				// sit there.
				if (dx == 0 && dz == 0)
					continue;
				BlockPos target = center.offset(dx, 0, dz);
				// Skips the controller's own position, which is the ring block on the front side.
				if (target.equals(pos))
					continue;
				if (!level.getBlockState(target).is(carcasa)) {
					return "Capa 2 (controlador): falta CarcasaRefineria en X=" + target.getX() + " Y=" + target.getY() + " Z=" + target.getZ()
							+ " (tiene: " + level.getBlockState(target).getBlock().getDescriptionId() + ")";
				}
			}
		}

		// Capas centrales (y=1..3): anillo
		for (int dy = 1; dy <= 3; dy++) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					if (dx == 0 && dz == 0)
						continue;
					BlockPos target = center.offset(dx, dy, dz);
					if (!level.getBlockState(target).is(carcasa)) {
						// Layers are numbered from 1 at the base, so dy=1 is reported as layer 3
						// and dy=3 as layer 5.
						return "Capa " + (dy + 2) + " (anillo): falta CarcasaRefineria en X=" + target.getX() + " Y=" + target.getY() + " Z=" + target.getZ()
								+ " (tiene: " + level.getBlockState(target).getBlock().getDescriptionId() + ")";
					}
				}
			}
		}

		// Capa 6 (y=4): tapa de chimeneas
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos target = center.offset(dx, 4, dz);
				if (!level.getBlockState(target).is(chimenea)) {
					return "Capa 6 (tapa): falta ChimeneaRefineria en X=" + target.getX() + " Y=" + target.getY() + " Z=" + target.getZ()
							+ " (tiene: " + level.getBlockState(target).getBlock().getDescriptionId() + ")";
				}
			}
		}

		// Reaching here means all 6 layers matched, and the method returns at the first mismatch
		// found in scan order.
		return null;
	}

	// ── PROCESAMIENTO ──
	public void serverTick(Level level, BlockPos pos, BlockState state) {
		if (level.isClientSide())
			return;

		// Validar formación cada 10 ticks
		if (level.getGameTime() % 10 == 0) {
			// A sync is sent only when the formed state flips, which keeps the 10-tick check from
			// sending packets when nothing changed.
			boolean prev = formada;
			formada = checkStructure(level, pos);
			if (prev != formada)
				syncCliente(level, pos);
		}

		if (!formada) {
			if (procesando) {
				procesando = false;
				// Losing the structure throws away the progress made so far, whereas a missing
				// ingredient further down only pauses it.
				ticksProgreso = 0;
				syncCliente(level, pos);
			}
			return;
		}

		// El slot de asfalto debe estar vacío o con espacio para poder completar
		// un ciclo (si quedó lleno, la refinería se traba y el jugador la vacía).
		ItemStack asfaltoSlot = stacks.get(0);
		// Any other item in the slot also counts as full, so it blocks processing until someone
		// takes it out.
		boolean tieneEspacio = asfaltoSlot.isEmpty()
				|| (asfaltoSlot.is(IndtustrialbuildModItems.ASFALTO.get()) && asfaltoSlot.getCount() < 64);

		// Both the EU drawn and the progress added per tick are multiplied by the factor this call
		// returns.
		double factorTier = EnergiaRedProcedure.factorTierRelativo(level, pos, voltajeRecibido);
		voltajeRecibido = 0;
		double euPorTick = EU_POR_TICK * factorTier;
		// Every condition must hold on every tick. The full output quantities must fit before the
		// cycle starts, so completing a cycle never spills product.
		boolean canProcess = energia >= euPorTick
				&& tanqueEntrada.getFluidAmount() >= MB_PETROLEO_CICLO
				&& tanqueGasolina.getSpace() >= MB_GASOLINA
				&& tanqueDiesel.getSpace() >= MB_DIESEL
				&& tanqueQueroseno.getSpace() >= MB_QUEROSENO
				&& tieneEspacio;

		if (!canProcess) {
			if (procesando) {
				// Progress is kept here, so the cycle picks up where it stopped once the missing
				// input comes back.
				procesando = false;
				syncCliente(level, pos);
			}
			return;
		}

		procesando = true;
		energia -= euPorTick;
		// Compound assignment narrows the int plus double result back to int, so a factor of 1.5
		// adds 1 tick per call.
		ticksProgreso += factorTier;

		// At factor 1 this point comes after 200 ticks, having spent 200 × 128 = 25600 EU, which
		// is exactly one full ENERGIA_MAX buffer.
		if (ticksProgreso >= TICKS_POR_CICLO) {
			// Consumir petróleo y producir productos
			tanqueEntrada.drain(MB_PETROLEO_CICLO, IFluidHandler.FluidAction.EXECUTE);
			tanqueGasolina.fill(new FluidStack(IndtustrialbuildModFluids.GASOLINA.get(), MB_GASOLINA), IFluidHandler.FluidAction.EXECUTE);
			tanqueDiesel.fill(new FluidStack(IndtustrialbuildModFluids.DIESEL.get(), MB_DIESEL), IFluidHandler.FluidAction.EXECUTE);
			tanqueQueroseno.fill(new FluidStack(IndtustrialbuildModFluids.QUEROSENO.get(), MB_QUEROSENO), IFluidHandler.FluidAction.EXECUTE);
			// La destilación deja 1 pieza de asfalto en el slot interno. Si se llena,
			// la refinería se traba hasta que el jugador la vacíe.
			if (asfaltoSlot.isEmpty()) {
				stacks.set(0, new ItemStack(IndtustrialbuildModItems.ASFALTO.get()));
			} else {
				// asfaltoSlot is the stack object stored in the list, so grow updates the slot
				// directly. canProcess has already limited it to fewer than 64.
				asfaltoSlot.grow(1);
			}
			ticksProgreso = 0;
			setChanged();
			// Runs once per completed cycle, at the controller's position.
			LogrosHelper.otorgarCerca(level, worldPosition, "energia/refineria");
		}

		// While processing, clients receive progress every 4 ticks and not on every tick.
		if (level.getGameTime() % 4 == 0)
			syncCliente(level, pos);
	}

	// ── FLUIDOS ──
	// Handler único con 4 tanques: 0 = entrada (solo acepta petróleo),
	// 1..3 = productos (solo se extraen, según modoSalida).
	private final IFluidHandler fluidHandler = createFluidHandler();

	public IFluidHandler getFluidHandler() {
		return fluidHandler;
	}

	private IFluidHandler createFluidHandler() {
		return new IFluidHandler() {
			@Override
			public int getTanks() {
				// Slots map to input, gasoline, diesel and kerosene in that order, matching the
				// getFluidInTank switch.
				return 4;
			}

			@Override
			public FluidStack getFluidInTank(int tank) {
				return switch (tank) {
					case 0 -> tanqueEntrada.getFluidInTank(0);
					case 1 -> tanqueGasolina.getFluidInTank(0);
					case 2 -> tanqueDiesel.getFluidInTank(0);
					case 3 -> tanqueQueroseno.getFluidInTank(0);
					default -> FluidStack.EMPTY;
				};
			}

			@Override
			public int getTankCapacity(int tank) {
				// Any index other than 0, including ones out of range, reports the output
				// capacity.
				return tank == 0 ? TANQUE_ENTRADA_MAX : TANQUE_SALIDA_MAX;
			}

			@Override
			public boolean isFluidValid(int tank, FluidStack stack) {
				// Output tanks report every fluid as invalid, so anything filling through this
				// handler sees them as output only.
				return tank == 0 && stack.getFluid() == IndtustrialbuildModFluids.PETROLEO_CRUDO.get();
			}

			@Override
			public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
				// Fills always go to the input tank, whatever tank an external caller had in mind.
				if (resource.getFluid() == IndtustrialbuildModFluids.PETROLEO_CRUDO.get())
					return tanqueEntrada.fill(resource, action);
				return 0;
			}

			@Override
			public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action) {
				// A drain that names its fluid goes to that product's tank whatever modoSalida
				// says, and asking for crude oil returns nothing.
				if (resource.getFluid() == IndtustrialbuildModFluids.GASOLINA.get())
					return tanqueGasolina.drain(resource, action);
				if (resource.getFluid() == IndtustrialbuildModFluids.DIESEL.get())
					return tanqueDiesel.drain(resource, action);
				if (resource.getFluid() == IndtustrialbuildModFluids.QUEROSENO.get())
					return tanqueQueroseno.drain(resource, action);
				return FluidStack.EMPTY;
			}

			@Override
			public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action) {
				// Selection by amount follows modoSalida, and any value other than 0, 1 or 2 is
				// treated as Auto.
				FluidTank elegido = null;
				switch (modoSalida) {
					case 0 -> elegido = tanqueGasolina;
					case 1 -> elegido = tanqueDiesel;
					case 2 -> elegido = tanqueQueroseno;
					default -> { // Auto: el tanque más lleno
						int maxAmount = -1;
						for (FluidTank t : new FluidTank[]{tanqueGasolina, tanqueDiesel, tanqueQueroseno}) {
							// The strict greater-than sends ties to the earlier tank: with
							// 500/500/150 mB, gasoline is drained. If all three tanks are empty,
							// nothing is chosen and the drain returns empty.
							if (!t.isEmpty() && t.getFluidAmount() > maxAmount) {
								maxAmount = t.getFluidAmount();
								elegido = t;
							}
						}
					}
				}
				return elegido != null ? elegido.drain(maxDrain, action) : FluidStack.EMPTY;
			}
		};
	}

	private void syncCliente(Level level, BlockPos pos) {
		if (level != null && !level.isClientSide()) {
			BlockState bs = level.getBlockState(pos);
			// Old and new state are the same, so only a client update is sent. The vanilla flag 2
			// makes the level send it, and that packet is built by getUpdatePacket.
			level.sendBlockUpdated(pos, bs, bs, 2);
		}
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// The packet content comes from getUpdateTag.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(net.minecraft.core.HolderLookup.Provider lookupProvider) {
		// Only the display state is sent, not the asphalt slot, and each tank is reduced to its
		// amount in mB.
		CompoundTag tag = new CompoundTag();
		tag.putDouble("energia", energia);
		tag.putInt("ticksProgreso", ticksProgreso);
		tag.putBoolean("procesando", procesando);
		tag.putBoolean("formada", formada);
		tag.putInt("modoSalida", modoSalida);
		tag.putInt("mbPetroleo", tanqueEntrada.getFluidAmount());
		tag.putInt("mbGasolina", tanqueGasolina.getFluidAmount());
		tag.putInt("mbDiesel", tanqueDiesel.getFluidAmount());
		tag.putInt("mbQueroseno", tanqueQueroseno.getFluidAmount());
		return tag;
	}

	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt,
			net.minecraft.core.HolderLookup.Provider lookupProvider) {
		// Both the packet path and the chunk-load path end in leerSync, so the client fills in its
		// fields the same way for each.
		if (pkt.getTag() != null)
			leerSync(pkt.getTag(), lookupProvider);
	}

	@Override
	public void handleUpdateTag(CompoundTag tag, net.minecraft.core.HolderLookup.Provider lookupProvider) {
		leerSync(tag, lookupProvider);
	}

	private void leerSync(CompoundTag tag, net.minecraft.core.HolderLookup.Provider lookupProvider) {
		if (tag == null)
			return;
		energia = tag.getDouble("energia");
		ticksProgreso = tag.getInt("ticksProgreso");
		procesando = tag.getBoolean("procesando");
		formada = tag.getBoolean("formada");
		modoSalida = tag.getInt("modoSalida");
		mbPetroleo = tag.getInt("mbPetroleo");
		mbGasolina = tag.getInt("mbGasolina");
		mbDiesel = tag.getInt("mbDiesel");
		mbQueroseno = tag.getInt("mbQueroseno");
		// Each tank is rebuilt from its amount using a fixed fluid type, and an amount of 0
		// becomes an empty tank.
		tanqueEntrada.setFluid(mbPetroleo > 0 ? new FluidStack(IndtustrialbuildModFluids.PETROLEO_CRUDO.get(), mbPetroleo) : FluidStack.EMPTY);
		tanqueGasolina.setFluid(mbGasolina > 0 ? new FluidStack(IndtustrialbuildModFluids.GASOLINA.get(), mbGasolina) : FluidStack.EMPTY);
		tanqueDiesel.setFluid(mbDiesel > 0 ? new FluidStack(IndtustrialbuildModFluids.DIESEL.get(), mbDiesel) : FluidStack.EMPTY);
		tanqueQueroseno.setFluid(mbQueroseno > 0 ? new FluidStack(IndtustrialbuildModFluids.QUEROSENO.get(), mbQueroseno) : FluidStack.EMPTY);
	}

	// ── NBT ──
	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// The item list is reset to its single empty slot before loading, unless a loot table is
		// pending.
		if (!this.tryLoadLootTable(compound))
			this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		energia = compound.getDouble("energia");
		ticksProgreso = compound.getInt("ticksProgreso");
		procesando = compound.getBoolean("procesando");
		formada = compound.getBoolean("formada");
		modoSalida = compound.getInt("modoSalida");
		tanqueEntrada.readFromNBT(lookupProvider, compound.getCompound("tanqueEntrada"));
		tanqueGasolina.readFromNBT(lookupProvider, compound.getCompound("tanqueGasolina"));
		tanqueDiesel.readFromNBT(lookupProvider, compound.getCompound("tanqueDiesel"));
		tanqueQueroseno.readFromNBT(lookupProvider, compound.getCompound("tanqueQueroseno"));
		// The mirror fields are refreshed from the loaded tanks so the display values match the
		// restored contents.
		mbPetroleo = tanqueEntrada.getFluidAmount();
		mbGasolina = tanqueGasolina.getFluidAmount();
		mbDiesel = tanqueDiesel.getFluidAmount();
		mbQueroseno = tanqueQueroseno.getFluidAmount();
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// A pending loot table is saved in place of the items, the same choice loadAdditional
		// makes.
		if (!this.trySaveLootTable(compound))
			ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.putDouble("energia", energia);
		compound.putInt("ticksProgreso", ticksProgreso);
		compound.putBoolean("procesando", procesando);
		compound.putBoolean("formada", formada);
		compound.putInt("modoSalida", modoSalida);
		compound.put("tanqueEntrada", tanqueEntrada.writeToNBT(lookupProvider, new CompoundTag()));
		compound.put("tanqueGasolina", tanqueGasolina.writeToNBT(lookupProvider, new CompoundTag()));
		compound.put("tanqueDiesel", tanqueDiesel.writeToNBT(lookupProvider, new CompoundTag()));
		compound.put("tanqueQueroseno", tanqueQueroseno.writeToNBT(lookupProvider, new CompoundTag()));
	}

	// ── CONTAINER ──
	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	public boolean isEmpty() {
		return stacks.stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public Component getDefaultName() {
		return Component.literal("controlador_refineria");
	}

	@Override
	public Component getDisplayName() {
		return Component.literal("Refinería de Petróleo");
	}

	@Override
	public int getMaxStackSize() {
		return 64;
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public boolean canPlaceItem(int index, ItemStack stack) {
		// No item can be inserted by any path, so the slot only ever holds what serverTick puts in
		// it.
		return false;
	}

	@Override
	public int[] getSlotsForFace(Direction side) {
		// Every side exposes the only slot, and canTakeItemThroughFace lets any side pull the
		// asphalt out.
		return IntStream.range(0, this.getContainerSize()).toArray();
	}

	@Override
	public boolean canPlaceItemThroughFace(int index, ItemStack stack, @Nullable Direction direction) {
		return false;
	}

	@Override
	public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
		return true;
	}

	// ── MENÚ ──
	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory) {
		// The menu receives the controller's position through the buffer.
		return new GUIControladorRefineriaMenu(id, inventory,
				new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	// ── INSPECCIÓN CON GAFAS ──
	@Override
	public String getGafasHeader() {
		return "REFINERIA DE PETROLEO";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		final int C_CYAN = 0xFF00AAFF;
		final int C_AMBER = 0xFFFFAA00;
		final int C_CRIMSON = 0xFFFF4444;
		final int C_GRAY = 0xFF3A5060;
		final int C_GREEN = 0xFF00FF99;
		final int C_LIME = 0xFF00FF41;

		// Red means not formed, green means processing and gray means idle.
		int colorEstado = !formada ? C_CRIMSON : (procesando ? C_GREEN : C_GRAY);
		rows.add(GafasRow.kv("ESTADO", !formada ? "NO FORMADA" : (procesando ? "PROCESANDO" : "EN ESPERA"), colorEstado));
		// An unformed refinery shows only the state row.
		if (!formada)
			return;

		rows.add(GafasRow.bar("ENERGIA", (int) energia, (int) ENERGIA_MAX, "EU", C_AMBER));
		if (procesando) {
			rows.add(GafasRow.bar("PROGRESO", ticksProgreso, TICKS_POR_CICLO, "t", C_CYAN));
		} else { // Diagnóstico: indica por qué no se está produciendo
			ItemStack asf = stacks.get(0);
			// Uses the same full rule as tieneEspacio in serverTick: a foreign item or 64 asphalt
			// counts as full.
			boolean asfLleno = !asf.isEmpty()
					&& (!asf.is(IndtustrialbuildModItems.ASFALTO.get()) || asf.getCount() >= 64);
			List<String> motivos = new ArrayList<>();
			if (energia < EU_POR_TICK)
				motivos.add("Sin EU suficiente");
			if (tanqueEntrada.getFluidAmount() < MB_PETROLEO_CICLO)
				motivos.add("Falta petroleo");
			if (tanqueGasolina.getSpace() < MB_GASOLINA)
				motivos.add("Gasolina llena");
			if (tanqueDiesel.getSpace() < MB_DIESEL)
				motivos.add("Diesel lleno");
			if (tanqueQueroseno.getSpace() < MB_QUEROSENO)
				motivos.add("Queroseno lleno");
			if (asfLleno)
				motivos.add("Asfalto lleno (sacalo)");
			// The energy reason compares with the base 128 EU, not the tier-scaled cost, and if no
			// reason applies the row shows "?".
			rows.add(GafasRow.kv("MOTIVO", (motivos.isEmpty() ? "?" : String.join(", ", motivos)), C_GRAY));
		}
		String[] nombresSalida = {"Gasolina", "Diesel", "Queroseno", "Auto"};
		// modoSalida is clamped to 0..3 for the name lookup, so -1 shows "Gasolina" and 7 shows
		// "Auto".
		rows.add(GafasRow.kv("SALIDA", nombresSalida[Math.max(0, Math.min(3, modoSalida))], C_LIME));
		rows.add(GafasRow.divider());
		// The bars read the mirrored ints, which on the client come from the last sync.
		rows.add(GafasRow.bar("PETROLEO", mbPetroleo, TANQUE_ENTRADA_MAX, "mB", 0xFF6B4E2A));
		rows.add(GafasRow.bar("GASOLINA", mbGasolina, TANQUE_SALIDA_MAX, "mB", 0xFFDDCC33));
		rows.add(GafasRow.bar("DIESEL", mbDiesel, TANQUE_SALIDA_MAX, "mB", 0xFF886622));
		rows.add(GafasRow.bar("QUEROSENO", mbQueroseno, TANQUE_SALIDA_MAX, "mB", 0xFFCCAA66));
	}
}
