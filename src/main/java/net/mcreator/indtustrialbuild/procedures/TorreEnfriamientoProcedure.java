/*
 * Runs a 3x3x5 cooling-tower multiblock whose controller block entity sits at the floor centre. On
 * the server, execute checks the shell through tryFormStructure, which stores the three port
 * positions on the controller. It then pulls hot coolant and water from the input ports into the
 * controller's tanks, tops up internal energy from a battery in slot 0, and advances a progress
 * counter. When progress reaches 80, one batch turns 1000 mB hot coolant and 250 mB water into
 * 1000 mB cold coolant, which is pushed out through the output port. findActiveController and
 * findLikelyAnchor locate the controller from a clicked block, and showOverlay reports shell and
 * port problems to a player with particles and chat messages.
 */
package net.mcreator.indtustrialbuild.procedures;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoCarcasaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoEntradaAguaNormalBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TorreEnfriamientoSalidaRefrigeranteBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TorreEnfriamientoProcedure {

	/**
	 * Devuelve la posición del controlador CON estado "formado" que esté
	 * dentro de un rango cúbico ±2×±4×±2 de donor, o donor mismo si es activo.
	 */
	public static BlockPos findActiveController(Level level, BlockPos donor) {
		// A formed donor wins outright, before any neighbour is looked at.
		if (level.getBlockEntity(donor) instanceof TorreEnfriamientoCarcasaBlockEntity self && self.formado)
			return donor;
		// Scans the 5x9x5 box around donor, 224 positions besides donor itself. The first formed
		// controller in loop order is returned (lowest dy first, then dx, then dz), and donor is
		// returned when none is found.
		for (int dy = -4; dy <= 4; dy++)
			for (int dx = -2; dx <= 2; dx++)
				for (int dz = -2; dz <= 2; dz++) {
					if (dx == 0 && dy == 0 && dz == 0)
						continue;
					BlockPos p = donor.offset(dx, dy, dz);
					if (level.getBlockEntity(p) instanceof TorreEnfriamientoCarcasaBlockEntity be && be.formado)
						return p;
				}
		return donor;
	}

	/**
	 * Encuentra el ancla lógica de la torre (centro en X/Z, Y mínima) a partir del
	 * bloque clickeado, recorriendo los bloques de torre conectados.
	 */
	public static BlockPos findLikelyAnchor(Level level, BlockPos clicked) {
		// A result equal to clicked means either that clicked is itself formed or that nothing was
		// found, and both cases fall through to the flood fill below.
		BlockPos activo = findActiveController(level, clicked);
		if (!activo.equals(clicked))
			return activo;
		Set<BlockPos> visto = new HashSet<>();
		ArrayDeque<BlockPos> cola = new ArrayDeque<>();
		cola.add(clicked);
		visto.add(clicked);
		int minX = clicked.getX(), maxX = clicked.getX();
		int minY = clicked.getY(), maxY = clicked.getY();
		int minZ = clicked.getZ(), maxZ = clicked.getZ();
		// Breadth-first fill over face-adjacent tower blocks in loaded chunks, stopping once 200
		// positions are marked seen. Positions still queued at that point never widen the bounding
		// box. clicked is seeded even when it is not a tower block.
		while (!cola.isEmpty() && visto.size() < 200) {
			BlockPos p = cola.poll();
			minX = Math.min(minX, p.getX()); maxX = Math.max(maxX, p.getX());
			minY = Math.min(minY, p.getY()); maxY = Math.max(maxY, p.getY());
			minZ = Math.min(minZ, p.getZ()); maxZ = Math.max(maxZ, p.getZ());
			for (Direction d : Direction.values()) {
				BlockPos v = p.relative(d);
				if (!visto.contains(v) && level.isLoaded(v) && isTorreBlock(level.getBlockState(v).getBlock())) {
					visto.add(v);
					cola.add(v);
				}
			}
		}
		// A footprint wider than 5 in X or Z cannot be one tower, so the clicked position is
		// returned unchanged.
		int ancho = maxX - minX + 1;
		int profundo = maxZ - minZ + 1;
		if (ancho > 5 || profundo > 5)
			return clicked;
		// Integer midpoint: X from 10 to 12 gives 11. Using minY makes the anchor the floor
		// centre, which is the controllerPos convention of tryFormStructure.
		int cx = (minX + maxX) / 2;
		int cz = (minZ + maxZ) / 2;
		return new BlockPos(cx, minY, cz);
	}

	/**
	 * Expects to be called with a controller's coordinates. Positions holding any other block
	 * entity are ignored.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide())
			return;
		if (!(world instanceof Level level))
			return;
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockEntity be = level.getBlockEntity(pos);
		if (!(be instanceof TorreEnfriamientoCarcasaBlockEntity mbe))
			return;
		// Si ya está formada, la estructura solo se revalida cada 200 ticks;
		// si no lo está, se intenta formar en cada tick.
		if (!(mbe.formado && level.getGameTime() % 200 != 0) && !tryFormStructure(level, pos, null)) {
			// The check failed. A tower that was formed is switched off and synced, and the tick
			// ends in either case, so no fluid moves while the shell is invalid.
			if (mbe.formado) {
				mbe.formado = false;
				mbe.activo = false;
				mbe.setChanged();
				sendUpdate(level, pos);
			}
			return;
		}

		// Pulling first means fluid that reaches the ports this tick already counts toward the
		// batch check below.
		pullFromPorts(level, mbe);

		int calienteDisp = mbe.getTanqueCaliente().getFluidAmount();
		int aguaDisp = mbe.getTanqueAgua().getFluidAmount();
		int espacioFrio = mbe.getTanqueFrio().getCapacity() - mbe.getTanqueFrio().getFluidAmount();
		// Per batch, 1000 mB hot coolant and 250 mB water become 1000 mB cold coolant. All three
		// amounts are checked before any energy is spent.
		int mbCal = 1000;
		int mbAgua = 250;
		int mbFrio = 1000;

		// Cargar energía interna desde batería RE en slot 0
		IItemHandler itemHandler = mbe.getItemHandler();
		// Moves at most 100 per call, limited by the battery's charge and by the room left below
		// 2400. Example: energia 2350 and charge 500 gives min(100, min(500, 50)) = 50. The stack
		// is written back into slot 0 after its charge changes.
		if (itemHandler instanceof IItemHandlerModifiable mod) {
			ItemStack bateria = itemHandler.getStackInSlot(0);
			if (!bateria.isEmpty() && bateria.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
				double carga = BateriaREItem.getCarga(bateria);
				if (carga > 0 && mbe.energia < 2400.0) {
					double transferir = Math.min(100.0, Math.min(carga, 2400.0 - mbe.energia));
					BateriaREItem.setCarga(bateria, carga - transferir);
					mod.setStackInSlot(0, bateria);
					mbe.energia += transferir;
				}
			}
		}

		// EU/tick escala con modoEnfriamiento (4→16 EU/t a 0%→100%), escalado por tier relativo
		double factorTier = net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure.factorTierRelativo(level, pos, mbe.voltajeRecibido);
		// Cleared after it is read, so the next call sees only what was received after this one.
		mbe.voltajeRecibido = 0;
		double fraccion = mbe.modoEnfriamiento / 100.0;
		double euMin = 4.0;
		double euMax = 16.0;
		// Example: modoEnfriamiento 50 gives fraccion 0.5 and 4 + 0.5 × 12 = 10, then multiplied
		// by factorTier.
		double euNecesaria = (euMin + fraccion * (euMax - euMin)) * factorTier;

		// Any shortage of fluid, output space or energy resets progreso to 0. A batch must
		// therefore run without interruption, and partial progress is lost.
		if (calienteDisp < mbCal || aguaDisp < mbAgua || espacioFrio < mbFrio || mbe.energia < euNecesaria) {
			pushToSalidaPort(level, mbe);
			resetear(mbe, level, pos);
			return;
		}

		// Energy is charged on every progressing tick, not once per batch.
		mbe.energia -= euNecesaria;

		// Velocidad: 1.0 a 3.0 de progreso por tick (0% → 100%), × factorTier; el ciclo termina en 80
		double velocidad = (1.0 + fraccion * 2.0) * factorTier;
		mbe.progreso += velocidad;
		mbe.activo = true;
		mbe.setChanged();

		// The check at the shortage branch already guaranteed the amounts and the space, so these
		// drain and fill calls can complete. resetear then discards any progress beyond 80.
		if (mbe.progreso >= 80.0) {
			mbe.getTanqueCaliente().drain(mbCal, IFluidHandler.FluidAction.EXECUTE);
			mbe.getTanqueAgua().drain(mbAgua, IFluidHandler.FluidAction.EXECUTE);
			mbe.getTanqueFrio().fill(new FluidStack((Fluid) IndtustrialbuildModFluids.REFRIGERANTE.get(), mbFrio), IFluidHandler.FluidAction.EXECUTE);
			spawnSteamParticles(level, pos);
			LogrosHelper.otorgarCerca(level, pos, "nuclear/torre");
			resetear(mbe, level, pos);
		}

		// Runs after a possible fill, so a finished batch starts leaving on the same tick. Ticks
		// that bailed out above push to the output port in their own branch.
		pushToSalidaPort(level, mbe);
		sendUpdate(level, pos);
	}

	/**
	 * Moves at most 200 mB per port per call, and only when the stored position still holds the
	 * expected port block entity. Example: 500 mB in the port and 150 mB free in the tank moves
	 * 150.
	 */
	private static void pullFromPorts(Level level, TorreEnfriamientoCarcasaBlockEntity mbe) {
		if (mbe.portCalientePos != null) {
			BlockEntity portBE = level.getBlockEntity(mbe.portCalientePos);
			if (portBE instanceof TorreEnfriamientoEntradaRefrigeranteCalienteBlockEntity cPort) {
				int disponible = cPort.tanque.getFluidAmount();
				int espacio = mbe.getTanqueCaliente().getCapacity() - mbe.getTanqueCaliente().getFluidAmount();
				int mover = Math.min(disponible, Math.min(espacio, 200));
				if (mover > 0) {
					cPort.tanque.drain(mover, IFluidHandler.FluidAction.EXECUTE);
					mbe.getTanqueCaliente().fill(new FluidStack((Fluid) IndtustrialbuildModFluids.REFRIGERANTE_CALIENTE.get(), mover), IFluidHandler.FluidAction.EXECUTE);
					cPort.setChanged();
					BlockState cs = level.getBlockState(mbe.portCalientePos);
					// Resends the port's data to clients so the port shows its new level.
					level.sendBlockUpdated(mbe.portCalientePos, cs, cs, 3);
				}
			}
		}
		if (mbe.portAguaPos != null) {
			BlockEntity portBE = level.getBlockEntity(mbe.portAguaPos);
			if (portBE instanceof TorreEnfriamientoEntradaAguaNormalBlockEntity aPort) {
				int disponible = aPort.tanque.getFluidAmount();
				int espacio = mbe.getTanqueAgua().getCapacity() - mbe.getTanqueAgua().getFluidAmount();
				int mover = Math.min(disponible, Math.min(espacio, 200));
				if (mover > 0) {
					aPort.tanque.drain(mover, IFluidHandler.FluidAction.EXECUTE);
					mbe.getTanqueAgua().fill(new FluidStack(Fluids.WATER, mover), IFluidHandler.FluidAction.EXECUTE);
					aPort.setChanged();
					BlockState as = level.getBlockState(mbe.portAguaPos);
					level.sendBlockUpdated(mbe.portAguaPos, as, as, 3);
				}
			}
		}
	}

	/**
	 * Mirrors pullFromPorts in the other direction: up to 200 mB of the controller's cold tank
	 * goes into the output port, limited by the port's free space.
	 */
	private static void pushToSalidaPort(Level level, TorreEnfriamientoCarcasaBlockEntity mbe) {
		if (mbe.portSalidaFrioPos == null)
			return;
		BlockEntity portBE = level.getBlockEntity(mbe.portSalidaFrioPos);
		if (!(portBE instanceof TorreEnfriamientoSalidaRefrigeranteBlockEntity sPort))
			return;
		int disponible = mbe.getTanqueFrio().getFluidAmount();
		int espacio = sPort.tanque.getCapacity() - sPort.tanque.getFluidAmount();
		int mover = Math.min(disponible, Math.min(espacio, 200));
		if (mover > 0) {
			mbe.getTanqueFrio().drain(mover, IFluidHandler.FluidAction.EXECUTE);
			sPort.tanque.fill(new FluidStack((Fluid) IndtustrialbuildModFluids.REFRIGERANTE.get(), mover), IFluidHandler.FluidAction.EXECUTE);
			sPort.setChanged();
			BlockState ss = level.getBlockState(mbe.portSalidaFrioPos);
			level.sendBlockUpdated(mbe.portSalidaFrioPos, ss, ss, 3);
		}
	}

	private static void spawnSteamParticles(Level level, BlockPos controllerPos) {
		if (level instanceof ServerLevel sl) {
			// controllerPos = centro del piso. Expulsar vapor por encima del techo
			// en las 9 columnas del 3x3.
			BlockPos top = controllerPos.above(4); // techo: 5 bloques de alto
			// The particles sit one block above top, so five blocks above the floor, with two
			// cloud particles in each of the nine columns over the 3x3 footprint.
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++) {
					sl.sendParticles(ParticleTypes.CLOUD, top.getX() + dx + 0.5, top.getY() + 1, top.getZ() + dz + 0.5, 2, 0.3, 0.1, 0.3, 0.02);
				}
		}
	}

	/**
	 * Checks 45 positions, of which 42 are shell; the three interior blocks above the floor centre
	 * may be anything. The floor centre counts as shell, so controllerPos itself must be a tower
	 * block. Any unloaded shell position fails the check. Several ports of one kind still form,
	 * and the one scanned last is stored. Returns whether the shell is valid.
	 */
	public static boolean tryFormStructure(Level level, BlockPos controllerPos, ServerPlayer player) {
		BlockPos portAgua = null, portCaliente = null, portSalidaFrio = null;
		boolean valid = true;

		// Esqueleto 3x3x5: dy=0 (piso), dy=4 (techo), dx/dz ±1 (paredes)
		// controllerPos = centro del piso
		for (int dy = 0; dy <= 4; dy++)
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++) {
					BlockPos scanPos = controllerPos.offset(dx, dy, dz);
					// A position is shell when it lies on the floor, on the roof, or on any of the
					// four sides.
					boolean isShell = (dy == 0 || dy == 4 || dx == -1 || dx == 1 || dz == -1 || dz == 1);
					if (!level.isLoaded(scanPos)) {
						if (isShell)
							valid = false;
						continue;
					}
					Block block = level.getBlockState(scanPos).getBlock();
					if (isShell) {
						// The scan keeps going after a failure, so a bad block never stops later
						// ports from being seen, although nothing is stored while valid is false.
						if (!isTorreBlock(block))
							{ valid = false; continue; }
						if (block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get())
							portAgua = scanPos;
						else if (block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get())
							portCaliente = scanPos;
						else if (block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get())
							portSalidaFrio = scanPos;
					}
				}

		// Each of the three port kinds must appear at least once somewhere in the shell.
		valid = valid && portAgua != null && portCaliente != null && portSalidaFrio != null;

		if (valid) {
			BlockEntity be = level.getBlockEntity(controllerPos);
			// If the floor centre holds a tower block that is not a controller, the method returns
			// true without storing anything.
			if (be instanceof TorreEnfriamientoCarcasaBlockEntity mbe) {
				// Port positions are rewritten on every successful check, but clients are synced
				// only when formado changes from false to true.
				boolean recienFormado = !mbe.formado;
				mbe.formado = true;
				mbe.portAguaPos = portAgua;
				mbe.portCalientePos = portCaliente;
				mbe.portSalidaFrioPos = portSalidaFrio;
				mbe.setChanged();
				// Solo notificar al cliente cuando la estructura se acaba de formar
				if (recienFormado)
					sendUpdate(level, controllerPos);
			}
		}
		return valid;
	}

	/** Describe la posición relativa de un bloque dentro del esqueleto 3x3x5 en coordenadas comprensibles por el jugador. */
	private static String dirLabel(int dx, int dy, int dz) {
		// Negative Z reads as North and negative X as West. Example: dx 1, dy 0, dz -1 gives "1 al
		// Norte 1 al Este (piso)".
		StringBuilder sb = new StringBuilder();
		if (dz < 0)
			sb.append(Math.abs(dz)).append(" al Norte ");
		else if (dz > 0)
			sb.append(dz).append(" al Sur ");
		if (dx < 0)
			sb.append(Math.abs(dx)).append(" al Oeste ");
		else if (dx > 0)
			sb.append(dx).append(" al Este ");
		if (dy == 0)
			sb.append("(piso)");
		else if (dy == 4)
			sb.append("(techo)");
		else
			sb.append(dy).append(" nivel(es) arriba del piso");
		return sb.toString().trim();
	}

	/**
	 * Busca hasta radio 3 bloques de distancia un bloque del tipo especificado que esté
	 * FUERA del esqueleto 3×3×5 (i.e. el jugador lo puso pero la posición
	 * no coincide con la esperada por la estructura).
	 * Devuelve un mensaje con la posición encontrada e instrucciones, o null si no se encuentra.
	 */
	private static String buscarPuertoFueraDeRango(Level level, BlockPos controllerPos, Block tipo) {
		// Scans dy 0..4 over a 7x7 area while skipping the 42 shell positions, so the interior
		// column is also searched. Returns the first match in loop order. Unlike tryFormStructure,
		// it does not check that chunks are loaded.
		int radio = 3;
		for (int dy = 0; dy <= 4; dy++)
			for (int dx = -radio; dx <= radio; dx++)
				for (int dz = -radio; dz <= radio; dz++) {
					// The same shell test as tryFormStructure, limited to the 3x3 footprint.
					boolean dentroDeShell = (dy == 0 || dy == 4 || dx == -1 || dx == 1 || dz == -1 || dz == 1)
							&& dx >= -1 && dx <= 1 && dz >= -1 && dz <= 1;
					if (dentroDeShell) continue; // ya contado/verificado
					BlockPos p = controllerPos.offset(dx, dy, dz);
					if (level.getBlockState(p).getBlock() == tipo) {
						return String.format("encontrado en (%d,%d,%d) — está %s del centro, muévelo 1 bloque más cerca para que quede en la pared.",
								p.getX(), p.getY(), p.getZ(), dirLabel(dx, dy, dz));
					}
				}
		return null;
	}

	public static void showOverlay(Level level, BlockPos controllerPos, ServerPlayer player) {
		// The cast requires a server level, so a client level would throw here.
		ServerLevel sl = (ServerLevel) level;
		List<String> fallos = new ArrayList<>();
		int portAgua = 0, portCaliente = 0, portSalidaFrio = 0;

		for (int dy = 0; dy <= 4; dy++)
			for (int dx = -1; dx <= 1; dx++)
				for (int dz = -1; dz <= 1; dz++) {
					// Only the 42 shell positions are drawn. Particles go to this one player, with
					// the flag passed as true, so distant positions are shown as well.
					boolean isShell = (dy == 0 || dy == 4 || dx == -1 || dx == 1 || dz == -1 || dz == 1);
					if (!isShell)
						continue;
					BlockPos scanPos = controllerPos.offset(dx, dy, dz);
					Block block = level.getBlockState(scanPos).getBlock();
					// The counts include every port found, so duplicates raise them above 1. The
					// messages further down use this to report too many as well as too few.
					boolean correcto = isTorreBlock(block);
					if (correcto) {
						sl.sendParticles(player, ParticleTypes.HAPPY_VILLAGER, true, scanPos.getX() + 0.5, scanPos.getY() + 0.5, scanPos.getZ() + 0.5, 3, 0.3, 0.3, 0.3, 0.0);
						if (block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get())
							portAgua++;
						else if (block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get())
							portCaliente++;
						else if (block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get())
							portSalidaFrio++;
					} else {
						// Columna de partículas END_ROD visible desde lejos
						for (double h = 0.0; h <= 1.6; h += 0.2)
							sl.sendParticles(player, ParticleTypes.END_ROD, true, scanPos.getX() + 0.5, scanPos.getY() + h, scanPos.getZ() + 0.5, 2, 0.05, 0.0, 0.05, 0.0);
						// Each wrong position is listed with its world coordinates and with its
						// offset from the controller in words.
						fallos.add(String.format("(%d,%d,%d) → %s", scanPos.getX(), scanPos.getY(), scanPos.getZ(), dirLabel(dx, dy, dz)));
					}
				}

		// formado is checked only after the particles are sent, so a formed tower still shows the
		// green markers. The flag can also lag the real shell by up to 199 ticks.
		BlockEntity be = level.getBlockEntity(controllerPos);
		if (be instanceof TorreEnfriamientoCarcasaBlockEntity mbe && mbe.formado) {
			player.sendSystemMessage(Component.literal("§aTorre de Enfriamiento formada!"));
			return;
		}

		// Mensaje principal
		player.sendSystemMessage(Component.literal("§cEstructura incompleta. Verde = correcto, columna de luz = falta bloque Torre."));

		// Bloques incorrectos en el esqueleto
		if (!fallos.isEmpty()) {
			// Lists every shell position that does not hold a tower block.
			player.sendSystemMessage(Component.literal("§c" + fallos.size() + " posición(es) con bloque incorrecto (todas relativas al controlador que clicaste):"));
			for (String f : fallos)
				player.sendSystemMessage(Component.literal("§7  " + f));
		}

		// Puertos: cantidad + detección de fuera-de-rango
		if (portAgua != 1) {
			// A count other than 1, whether 0 or several, is reported. The nearby search then
			// tries to find a port placed just outside the wall.
			String extra = buscarPuertoFueraDeRango(level, controllerPos, IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get());
			player.sendSystemMessage(Component.literal("§ePuerto entrada agua: " + portAgua + " encontrado(s) en la pared, se necesita 1." + (extra != null ? " §b" + extra : "")));
		}
		// Same report for the hot-coolant inlet.
		if (portCaliente != 1) {
			String extra = buscarPuertoFueraDeRango(level, controllerPos, IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get());
			player.sendSystemMessage(Component.literal("§ePuerto entrada refrigerante caliente: " + portCaliente + " encontrado(s) en la pared, se necesita 1." + (extra != null ? " §b" + extra : "")));
		}
		// Same report for the cold-coolant outlet.
		if (portSalidaFrio != 1) {
			String extra = buscarPuertoFueraDeRango(level, controllerPos, IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get());
			player.sendSystemMessage(Component.literal("§ePuerto salida refrigerante: " + portSalidaFrio + " encontrado(s) en la pared, se necesita 1." + (extra != null ? " §b" + extra : "")));
		}
	}

	/**
	 * Exactly four block types count as tower blocks: the casing and the three port kinds.
	 */
	private static boolean isTorreBlock(Block block) {
		return block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_CARCASA.get() || block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_AGUA_NORMAL.get() || block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_ENTRADA_REFRIGERANTE_CALIENTE.get()
				|| block == IndtustrialbuildModBlocks.TORRE_ENFRIAMIENTO_SALIDA_REFRIGERANTE.get();
	}

	/**
	 * Clears progress and the active flag, then syncs. It is used after a finished batch and on
	 * any tick that cannot progress.
	 */
	private static void resetear(TorreEnfriamientoCarcasaBlockEntity mbe, Level level, BlockPos pos) {
		mbe.progreso = 0.0;
		mbe.activo = false;
		mbe.setChanged();
		sendUpdate(level, pos);
	}

	/**
	 * Passing the same state as old and new only asks for a resend of the block to clients.
	 */
	private static void sendUpdate(Level level, BlockPos pos) {
		BlockState bs = level.getBlockState(pos);
		level.sendBlockUpdated(pos, bs, bs, 3);
	}
}
