package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayDeque;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public abstract class AbstractFluidPipeBlockEntity extends BlockEntity implements IPipeBlockEntity, IGafasInfoProvider {
	public static final int CAPACITY = 1000;
	// Cada cuántos ticks se ejecuta la lógica de fluidos (1 = cada tick).
	private static final int TICK_INTERVAL = 1;

	public static volatile long ACTIVITY_GRACE_TICKS = 20L;

	// Si es >= 0, sustituye el retraso de tránsito por defecto.
	public static volatile int TRANSIT_DELAY_OVERRIDE = -1;

	// Cola de llegadas en tránsito: cada entrada queda retenida
	// getTransitDelayTicks() ticks antes de sumarse a 'maduro', la cantidad que
	// ya se puede empujar.
	private record Llegada(long tick, int amount) {
	}

	protected final ArrayDeque<Llegada> llegadas = new ArrayDeque<>();
	private int maduro = 0;
	protected final FluidTank tank = new FluidTank(CAPACITY) {
		@Override
		protected void onContentsChanged() {
			setChanged();
			if (level == null || level.isClientSide)
				return;

			// Activity time and last-seen fluid only update while the tank holds fluid. An emptied
			// tank keeps the previous values.
			if (!tank.isEmpty()) {
				lastActivityTick = level.getGameTime();
				lastSeenFluid = tank.getFluidInTank(0).copy();
			}

			if (enTickDeRed) {
				huboCambioEnTick = true;
			} else {
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
			}
		}
	};
	// Durante serverTick los cambios del tanque solo se marcan; la sincronización
	// con el cliente se hace una sola vez al final del tick.
	protected boolean enTickDeRed = false;
	protected boolean huboCambioEnTick = false;

	protected Direction lastInputSide = null;

	// Caras cerradas: un bit por ordinal de Direction.
	private byte blockedFaces = 0;

	// Game time del último cambio con fluido en el tanque; -1 = nunca.
	private long lastActivityTick = -1L;

	// Último fluido visto en el tanque (se conserva aunque se vacíe).
	private FluidStack lastSeenFluid = FluidStack.EMPTY;

	public long getLastActivityTick() {
		return lastActivityTick;
	}

	public FluidStack getLastSeenFluid() {
		return lastSeenFluid;
	}

	// Resultado del último empuje: cantidad intentada, entregada y cara de
	// salida; -1 = sin datos.
	private int lastPushIntentado = -1;
	private int lastPushEntregado = -1;
	private Direction lastPushHacia = null;

	@Override
	public boolean isFaceBlocked(Direction dir) {
		// Each face uses one bit per Direction ordinal. There are six directions, so the mask fits
		// in a byte.
		return (blockedFaces & (1 << dir.ordinal())) != 0;
	}

	@Override
	public void setFaceBlocked(Direction dir, boolean blocked) {
		if (blocked)
			blockedFaces |= (byte) (1 << dir.ordinal());
		else
			blockedFaces &= (byte) ~(1 << dir.ordinal());
		setChanged();
	}

	protected AbstractFluidPipeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	// === Métodos a implementar por cada subclase ===
	public abstract int getTransferRate();

	// Ticks que el fluido recibido permanece en tránsito antes de poder empujarse.
	public int getTransitDelayTicks() {
		// A non-negative override replaces the default delay of 10 ticks for every pipe at once.
		return TRANSIT_DELAY_OVERRIDE >= 0 ? TRANSIT_DELAY_OVERRIDE : 10;
	}

	public boolean isVoid() {
		return false;
	}

	// Filtro por cara y fluido que las subclases pueden sobrescribir; true =
	// permite.
	public boolean permiteFluidoPorCara(Direction salida, net.neoforged.neoforge.fluids.FluidStack fluido) {
		return true;
	}

	// Permite extraer fluido de los vecinos. Por defecto: NO.
	public boolean canExtract(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) {
		return false;
	}

	public net.neoforged.neoforge.items.IItemHandler getItemHandler() {
		return null;
	}

	public IFluidHandler getFluidHandler() {
		return tank;
	}

	public Direction getLastInputSide() {
		return lastInputSide;
	}

	public IFluidHandler getSideHandler(Direction side) {
		return new IFluidHandler() {
			@Override
			public int getTanks() {
				return 1;
			}

			@Override
			public net.neoforged.neoforge.fluids.FluidStack getFluidInTank(int i) {
				return tank.getFluidInTank(i);
			}

			@Override
			public int getTankCapacity(int i) {
				return tank.getTankCapacity(i);
			}

			@Override
			public boolean isFluidValid(int i, net.neoforged.neoforge.fluids.FluidStack s) {
				return tank.isFluidValid(i, s);
			}

			@Override
			public int fill(net.neoforged.neoforge.fluids.FluidStack resource,
					net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction action) {
				int filled = tank.fill(resource, action);
				// Simulated fills leave no trace. Only an executed fill updates the input face and
				// the queue.
				if (filled > 0 && action.execute()) {
					// side = la cara por donde entra
					lastInputSide = side;
					if (level != null && !level.isClientSide && !isVoid()) {
						// Void pipes and the client queue no arrivals, since only the server ticks
						// the transit queue.
						llegadas.addLast(new Llegada(level.getGameTime(), filled));
					}
					setChanged();
				}
				return filled;
			}

			@Override
			public net.neoforged.neoforge.fluids.FluidStack drain(net.neoforged.neoforge.fluids.FluidStack resource,
					net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction action) {
				// Side handlers refuse every drain, so neighbours can fill a pipe but never pull
				// from it.
				return net.neoforged.neoforge.fluids.FluidStack.EMPTY;
			}

			@Override
			public net.neoforged.neoforge.fluids.FluidStack drain(int maxDrain,
					net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction action) {
				return net.neoforged.neoforge.fluids.FluidStack.EMPTY;
			}
		};
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.saveAdditional(tag, provider);
		tag.put("Tank", tank.writeToNBT(provider, new CompoundTag()));
		if (lastInputSide != null) {
			tag.putInt("lastInputSide", lastInputSide.ordinal());
		}
		if (blockedFaces != 0)
			tag.putByte("blockedFaces", blockedFaces);
		tag.putInt("lastPushIntentado", lastPushIntentado);
		tag.putInt("lastPushEntregado", lastPushEntregado);
		if (lastPushHacia != null)
			tag.putInt("lastPushHacia", lastPushHacia.ordinal());
		tag.putInt("maduro", maduro);
		ListTag llegadasTag = new ListTag();
		for (Llegada llegada : llegadas) {
			CompoundTag llegadaTag = new CompoundTag();
			llegadaTag.putLong("tick", llegada.tick());
			llegadaTag.putInt("amount", llegada.amount());
			llegadasTag.add(llegadaTag);
		}
		tag.put("llegadas", llegadasTag);
		tag.putLong("lastActivityTick", lastActivityTick);
		if (!lastSeenFluid.isEmpty()) {
			tag.putString("lastSeenFluidId",
					net.minecraft.core.registries.BuiltInRegistries.FLUID.getKey(lastSeenFluid.getFluid()).toString());
			tag.putInt("lastSeenFluidAmount", lastSeenFluid.getAmount());
		}
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		super.loadAdditional(tag, provider);
		if (tag.contains("Tank"))
			this.tank.readFromNBT(provider, tag.getCompound("Tank"));

		// Sin 'maduro' guardado, todo el contenido se considera ya maduro.
		maduro = tag.contains("maduro") ? tag.getInt("maduro") : this.tank.getFluidAmount();
		llegadas.clear();
		if (tag.contains("llegadas")) {
			ListTag llegadasTag = tag.getList("llegadas", 10);
			for (int i = 0; i < llegadasTag.size(); i++) {
				CompoundTag llegadaTag = llegadasTag.getCompound(i);
				llegadas.addLast(new Llegada(llegadaTag.getLong("tick"), llegadaTag.getInt("amount")));
			}
		}
		// With an empty queue, any fluid not counted as mature would never become pushable, so it
		// is all promoted.
		if (llegadas.isEmpty() && maduro < this.tank.getFluidAmount()) {
			maduro = this.tank.getFluidAmount();
		}
		lastPushIntentado = tag.contains("lastPushIntentado") ? tag.getInt("lastPushIntentado") : -1;
		lastPushEntregado = tag.contains("lastPushEntregado") ? tag.getInt("lastPushEntregado") : -1;
		lastPushHacia = tag.contains("lastPushHacia") ? Direction.values()[tag.getInt("lastPushHacia")] : null;
		lastActivityTick = tag.contains("lastActivityTick") ? tag.getLong("lastActivityTick") : -1L;
		if (tag.contains("lastSeenFluidId")) {
			net.minecraft.world.level.material.Fluid f = net.minecraft.core.registries.BuiltInRegistries.FLUID
					.get(net.minecraft.resources.ResourceLocation.parse(tag.getString("lastSeenFluidId")));
			if (f != null && f != net.minecraft.world.level.material.Fluids.EMPTY) {
				lastSeenFluid = new net.neoforged.neoforge.fluids.FluidStack(f,
						tag.getInt("lastSeenFluidAmount"));
			}
		}
		if (tag.contains("lastInputSide")) {
			lastInputSide = Direction.values()[tag.getInt("lastInputSide")];
		}
		blockedFaces = tag.contains("blockedFaces") ? tag.getByte("blockedFaces") : 0;
	}

	@Override
	public net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket getUpdatePacket() {
		return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
		// The client receives the full saved state, including the transit queue and the last push
		// result, for the info rows.
		return saveWithFullMetadata(provider);
	}

	// Empuje local: reparte el fluido maduro hacia los vecinos permitidos, sin
	// volver por la cara de entrada.
	private static void empujarLocal(net.minecraft.world.level.Level level,
			BlockPos pos, AbstractFluidPipeBlockEntity pipe) {
		// Pasa a 'maduro' lo que ya cumplió el retraso de tránsito.
		long ahora = level.getGameTime();
		long delay = pipe.getTransitDelayTicks();
		// Arrivals mature in FIFO order: one received at tick 100 with a delay of 10 becomes
		// pushable at tick 110. The loop stops at the first entry that is still too young, so a
		// later entry is never promoted ahead of an earlier one.
		while (!pipe.llegadas.isEmpty() && pipe.llegadas.peekFirst().tick() + delay <= ahora) {
			pipe.maduro += pipe.llegadas.pollFirst().amount();
		}
		// Keeps 'maduro' no larger than the real content, since the tank can lose fluid outside
		// this method. For example, with maduro 300 but only 120 mB in the tank, the push works
		// with 120.
		pipe.maduro = Math.min(pipe.maduro, pipe.tank.getFluidAmount());
		int intentadoAntes = pipe.lastPushIntentado;
		int entregadoAntes = pipe.lastPushEntregado;
		Direction haciaAntes = pipe.lastPushHacia;
		// Solo se empuja fluido maduro, limitado por la tasa de transferencia.
		int tope = Math.min(pipe.getTransferRate(), pipe.maduro);
		net.neoforged.neoforge.fluids.FluidStack disponible = pipe.tank
				.drain(tope, net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.SIMULATE);
		if (!disponible.isEmpty()) {
			int aRepartir = disponible.getAmount();
			pipe.lastPushIntentado = aRepartir;
			pipe.lastPushEntregado = 0;
			pipe.lastPushHacia = null;
			for (Direction dir : Direction.values()) {
				if (aRepartir <= 0)
					break;
				// Ni por la cara de entrada ni por las cerradas.
				if (dir == pipe.lastInputSide || pipe.isFaceBlocked(dir))
					continue;
				if (!pipe.permiteFluidoPorCara(dir, disponible))
					continue;
				BlockPos neighborPos = pos.relative(dir);
				if (!level.isLoaded(neighborPos))
					continue;
				// Tubería vecina con la cara opuesta cerrada.
				if (level.getBlockEntity(neighborPos) instanceof AbstractFluidPipeBlockEntity otroPipe
						&& otroPipe.isFaceBlocked(dir.getOpposite()))
					continue;
				// Hacia otra tubería solo si esa rama llega a algún destino que acepte
				// el fluido.
				if (level.getBlockEntity(neighborPos) instanceof AbstractFluidPipeBlockEntity
						&& !ramaLlevaASumidero(level, pos, dir, disponible))
					continue;
				net.neoforged.neoforge.fluids.capability.IFluidHandler targetHandler = level.getCapability(
						net.neoforged.neoforge.capabilities.Capabilities.FluidHandler.BLOCK, neighborPos,
						dir.getOpposite());
				if (targetHandler == null)
					continue;
				// Each face is offered only what is still left to share out, so the total handed
				// out never exceeds the simulated drain.
				net.neoforged.neoforge.fluids.FluidStack attempt = disponible.copy();
				attempt.setAmount(aRepartir);
				int cabe = targetHandler.fill(attempt,
						net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.SIMULATE);
				if (cabe > 0) {
					// The drain goes straight to the tank rather than through a side handler. Any
					// leftover filled back below is therefore not queued as a new arrival, and
					// 'maduro' drops only by the accepted amount, so that leftover stays mature.
					net.neoforged.neoforge.fluids.FluidStack sacado = pipe.tank.drain(cabe,
							net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
					if (!sacado.isEmpty()) {
						// Lo que el destino no acepte vuelve al tanque.
						int aceptado = targetHandler.fill(sacado,
								net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
						if (aceptado < sacado.getAmount()) {
							net.neoforged.neoforge.fluids.FluidStack sobrante = sacado.copy();
							sobrante.setAmount(sacado.getAmount() - aceptado);
							pipe.tank.fill(sobrante, net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
						}
						aRepartir -= aceptado;
						// Only the amount the target actually accepted is taken off 'maduro'. If
						// nothing was accepted, the same fluid can be offered again next tick.
						pipe.maduro -= aceptado;
						pipe.lastPushEntregado += aceptado;
						if (aceptado > 0) pipe.lastPushHacia = dir;
					}
				}
			}
		} else {
			pipe.lastPushIntentado = 0;
			pipe.lastPushEntregado = 0;
			pipe.lastPushHacia = null;
		}
		// Sincroniza con el cliente solo si cambió el resultado del empuje.
		if (pipe.lastPushIntentado != intentadoAntes || pipe.lastPushEntregado != entregadoAntes
				|| pipe.lastPushHacia != haciaAntes)
			pipe.huboCambioEnTick = true;
	}

	// Caché de viabilidad por dimensión, origen, dirección de salida y fluido;
	// cada entrada vale VIABILIDAD_TTL ticks.
	private record ViabKey(net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> dim, long origen,
			int dir, net.minecraft.world.level.material.Fluid fluido) {
	}

	private record ViabEntrada(boolean ok, long tick) {
	}

	private static final java.util.HashMap<ViabKey, ViabEntrada> VIABILIDAD = new java.util.HashMap<>();
	private static final long VIABILIDAD_TTL = 20L;
	private static final int RAMA_MAX_NODOS = 96;

	// true si desde origen hacia dir se llega a una tubería de vacío o a un
	// handler que acepte el fluido (BFS limitado a RAMA_MAX_NODOS tuberías).
	private static boolean ramaLlevaASumidero(net.minecraft.world.level.Level level, BlockPos origen, Direction dir,
			net.neoforged.neoforge.fluids.FluidStack fluido) {
		long ahora = level.getGameTime();
		// The key includes the dimension because the map is static and shared by every level.
		ViabKey clave = new ViabKey(level.dimension(), origen.asLong(), dir.ordinal(), fluido.getFluid());
		ViabEntrada guardada = VIABILIDAD.get(clave);
		// An entry written at tick 100 is reused through tick 120 inclusive, which is 21 ticks. A
		// false result can therefore hold a branch closed for up to that long after a sink
		// appears.
		if (guardada != null && ahora - guardada.tick() <= VIABILIDAD_TTL)
			return guardada.ok();
		boolean ok = buscarSumidero(level, origen, dir, fluido);
		// The whole cache is dropped rather than pruned once it passes 4096 entries. The next
		// lookups then recompute.
		if (VIABILIDAD.size() > 4096)
			VIABILIDAD.clear();
		VIABILIDAD.put(clave, new ViabEntrada(ok, ahora));
		return ok;
	}

	private static boolean buscarSumidero(net.minecraft.world.level.Level level, BlockPos origen, Direction dir,
			net.neoforged.neoforge.fluids.FluidStack fluido) {
		BlockPos inicio = origen.relative(dir);
		java.util.HashSet<Long> visitados = new java.util.HashSet<>();
		ArrayDeque<BlockPos> cola = new ArrayDeque<>();
		visitados.add(inicio.asLong());
		cola.add(inicio);
		// The bound counts positions ever queued, not positions processed. The search stops once
		// more than 96 pipes have been discovered and returns false if no sink was found by then.
		while (!cola.isEmpty() && visitados.size() <= RAMA_MAX_NODOS) {
			BlockPos actual = cola.poll();
			if (!(level.getBlockEntity(actual) instanceof AbstractFluidPipeBlockEntity pipe))
				continue;
			if (pipe.isVoid())
				return true; // las tuberías de vacío absorben todo.
			for (Direction d : Direction.values()) {
				if (pipe.isFaceBlocked(d))
					continue; // cara cerrada.
				if (!pipe.permiteFluidoPorCara(d, fluido))
					continue;
				BlockPos vecino = actual.relative(d);
				// Never walks back into the pipe that is asking, so its own tank does not count as
				// a sink.
				if (vecino.equals(origen))
					continue; // no volver al origen.
				if (!level.isLoaded(vecino))
					continue;
				if (level.getBlockEntity(vecino) instanceof AbstractFluidPipeBlockEntity otro) {
					if (otro.isFaceBlocked(d.getOpposite()))
						continue; // cara cerrada del que recibe.
					if (visitados.add(vecino.asLong()))
						cola.add(vecino);
				} else {
					// Cualquier handler con algún tanque que admita el fluido cuenta
					// como destino.
					net.neoforged.neoforge.fluids.capability.IFluidHandler h = level.getCapability(
							net.neoforged.neoforge.capabilities.Capabilities.FluidHandler.BLOCK, vecino,
							d.getOpposite());
					// Any non-pipe neighbour whose handler reports a tank valid for the fluid
					// counts as a sink, even if that tank is full.
					if (h != null)
						for (int t = 0; t < h.getTanks(); t++)
							if (h.isFluidValid(t, fluido))
								return true;
				}
			}
		}
		return false;
	}

	public static <T extends AbstractFluidPipeBlockEntity> void serverTick(Level level, BlockPos pos, BlockState state,
			T pipe) {
		if (level.isClientSide)
			return;

		if (level.getGameTime() % TICK_INTERVAL != 0)
			return;

		// Las tuberías de vacío descartan todo lo que reciben.
		if (pipe.isVoid()) {
			if (!pipe.tank.isEmpty()) {
				// A void pipe empties fully every tick, so it absorbs up to CAPACITY mB per tick
				// through its side handlers.
				pipe.tank.drain(Integer.MAX_VALUE, net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
				pipe.setChanged();
			}
			return;
		}

		// Agrupa las sincronizaciones del tick en una sola.
		pipe.enTickDeRed = true;
		pipe.huboCambioEnTick = false;
		try {
			// 1. Empuje local.
			if (!pipe.tank.isEmpty()) {
				empujarLocal(level, pos, pipe);
			}
			// 2. Extracción vecino → tubo, limitada por la tasa de transferencia.
			if (pipe.canExtract(level, pos) && pipe.tank.getFluidAmount() < pipe.tank.getCapacity()) {
				// For example, with 700/1000 mB and a rate of 100, at most 100 mB are drained this
				// tick.
				int space = Math.min(pipe.tank.getCapacity() - pipe.tank.getFluidAmount(), pipe.getTransferRate());
				for (Direction dir : Direction.values()) {
					// Las caras cerradas tampoco extraen.
					if (pipe.isFaceBlocked(dir))
						continue;
					BlockPos neighborPos = pos.relative(dir);
					// No extrae de otras tuberías.
					if (level.getBlockState(neighborPos).getBlock() instanceof net.mcreator.indtustrialbuild.block.AbstractFluidPipeBlock) {
						continue;
					}
					net.neoforged.neoforge.fluids.capability.IFluidHandler source = level.getCapability(
							net.neoforged.neoforge.capabilities.Capabilities.FluidHandler.BLOCK, neighborPos,
							dir.getOpposite());
					if (source != null) {
						net.neoforged.neoforge.fluids.FluidStack canDrain = source.drain(space,
								net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.SIMULATE);
						if (!canDrain.isEmpty()) {
							int wouldFill = pipe.tank.fill(canDrain,
									net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.SIMULATE);
							if (wouldFill > 0) {
								// Lo que el tanque no acepte se devuelve a la fuente.
								net.neoforged.neoforge.fluids.FluidStack actually = source.drain(wouldFill,
										net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
								if (!actually.isEmpty()) {
									int aceptado = pipe.tank.fill(actually,
											net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
									if (aceptado < actually.getAmount()) {
										net.neoforged.neoforge.fluids.FluidStack sobrante = actually.copy();
										sobrante.setAmount(actually.getAmount() - aceptado);
										source.fill(sobrante,
												net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
									}
									// Lo extraído entra en tránsito.
									if (aceptado > 0)
										pipe.llegadas.addLast(new Llegada(level.getGameTime(), aceptado));
									// Marking the source face keeps the next push from sending
									// fluid straight back into it.
									pipe.lastInputSide = dir;
									pipe.setChanged();
									// At most one source is drained per tick. Faces are tried in
									// Direction order.
									break;
								}
							}
						}
					}
				}
			}
		} finally {
			pipe.enTickDeRed = false;
		}
		// Sincroniza con el cliente una vez al cerrar el tick si hubo cambios.
		if (pipe.huboCambioEnTick && pipe.level != null && !pipe.level.isClientSide) {
			pipe.level.sendBlockUpdated(pipe.getBlockPos(), pipe.getBlockState(), pipe.getBlockState(), 3);
		}
	}


	@Override
	public String getGafasHeader() {
		return "TUBERIA DE FLUIDO";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.kv("MATERIAL",
				getClass().getSimpleName().replace("TuberiaFluido", "").replace("BlockEntity", "").toUpperCase(), 0xFFCCF0FF));
		net.neoforged.neoforge.fluids.capability.IFluidHandler fh = getFluidHandler();
		net.neoforged.neoforge.fluids.FluidStack fluid = fh.getFluidInTank(0);
		int cap = fh.getTankCapacity(0);
		if (fluid.isEmpty()) {
			rows.add(GafasRow.kv("CONTENIDO", "Vacia", 0xFF3A5060));
		} else {
			rows.add(GafasRow.kv("FLUIDO",
					GafasHelpers.nombreFluido(fluid.getFluid()), 0xFFCCF0FF));
			rows.add(GafasRow.bar("NIVEL", fluid.getAmount(), cap, "mB", 0xFF2299FF));
		}
		rows.add(GafasRow.kv("ENTRADA",
				lastInputSide != null ? lastInputSide.getName().toUpperCase() : "(ninguna)",
				lastInputSide != null ? 0xFF00FF99 : 0xFF3A5060));
		if (lastPushIntentado >= 0) {
			String hacia = lastPushHacia != null ? lastPushHacia.getName().toUpperCase() : "(nada)";
			// A push counts as complete only if something was attempted and all of it was
			// delivered.
			boolean entregoTodo = lastPushEntregado >= lastPushIntentado && lastPushIntentado > 0;
			rows.add(GafasRow.kv("EMPUJE",
					lastPushIntentado + " -> " + lastPushEntregado + " mB hacia " + hacia,
					lastPushIntentado == 0 ? 0xFF3A5060 : (entregoTodo ? 0xFF00FF99 : 0xFFCCF0FF)));
		}
		if (!fluid.isEmpty()) {
			// Shows mature mB against tank content. The row turns green once nothing is still in
			// transit.
			rows.add(GafasRow.kv("TRANSITO",
					maduro + "/" + fluid.getAmount() + " mB maduro (retraso " + getTransitDelayTicks() + "t)",
					maduro >= fluid.getAmount() ? 0xFF00FF99 : 0xFFCCF0FF));
		}
	}
}
