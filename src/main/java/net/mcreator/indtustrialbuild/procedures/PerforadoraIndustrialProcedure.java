package net.mcreator.indtustrialbuild.procedures;

import java.util.List;

import net.mcreator.indtustrialbuild.block.ArmazonPerforadoraBlock;
import net.mcreator.indtustrialbuild.block.TuberiaEsmeraldaBlock;
import net.mcreator.indtustrialbuild.block.TuberiaMaderaBlock;
import net.mcreator.indtustrialbuild.block.entity.PerforadoraIndustrialBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaOroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaPiedraLisaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class PerforadoraIndustrialProcedure {

	// ---- Ritmo base ----
	// La Perforadora no procesa "recetas" sino bloques en el mundo:
	// 0.05 bloques por tick base. Las mejoras Subir Frecuencia suman x2 velocidad
	// cada una. El voltaje recibido escala la velocidad según su tier.
	private static final double BASE_BLOQUES_POR_TICK = (double) 100 / 2000; // 0.05
	// Coste de energía por cada bloque/trabajo: 2 EU.
	private static final double EU_POR_BLOQUE = 2.0;
	private static final double FACTOR_MEJORA = 2.0;
	// Tope de cuántos "trabajos" (bloques a romper / capas / columnas) puede
	// ejecutar por tick el servidor. Evita lag brutal si acumula energía
	// de sobra en un solo tick.
	private static final int MAX_TRABAJOS_POR_TICK = 64;
	// Altura máxima de la columna de limpieza inicial, relativa al startY.
	private static final int ALTURA_MAX_LIMPIEZA = 64;
	private static final int ALTURA_ARMAZON = 5;
	// Voltaje mínimo para aplicar Silk Touch a bloques minados.
	private static final int VOLTAJE_HV = 512;

	// Ticks sin recibir voltaje que tolera la Perforadora antes de bajar su
	// tier a 0.
	private static final int MEMORIA_VOLTAJE_TICKS = 100;

	private static final int REVISION_COLUMNA = 64;

	// Máximo de estorbos seguidos que se rompen sobre la columna actual antes
	// de minar el bloque objetivo.
	private static final int MAX_INTENTOS_ESTORBO = 8;

	// --- Coordenadas efectivas del área de minado (excluyen el armazón) ---
	// El armazón de marco va en el perímetro EXTERIOR del volumen completo
	// (minX/maxX/minZ/maxZ), así que el área de minado real es el interior
	// (minX+1.. maxX-1).
	private static int minarMinX(PerforadoraIndustrialBlockEntity be) {
		// Example: minX=0, maxX=10 mines x=1..9, the same 9 cells that each beam along that side
		// spans.
		return be.minX + 1;
	}

	private static int minarMaxX(PerforadoraIndustrialBlockEntity be) {
		return be.maxX - 1;
	}

	private static int minarMinZ(PerforadoraIndustrialBlockEntity be) {
		return be.minZ + 1;
	}

	private static int minarMaxZ(PerforadoraIndustrialBlockEntity be) {
		return be.maxZ - 1;
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.isClientSide())
			return;
		if (!(world instanceof ServerLevel level))
			return;
		BlockPos pos = BlockPos.containing(x, y, z);

		if (!(level.getBlockEntity(pos) instanceof PerforadoraIndustrialBlockEntity be))
			return;

		// Una vez vinculada, el buffer se vuelca a los vecinos en cualquier estado.
		if (be.estado != PerforadoraIndustrialBlockEntity.Estado.SIN_VINCULAR)
			volcarBuffer(level, pos, be);

		// Sin vincular o TERMINADO: no hay trabajo que hacer.
		if (be.estado == PerforadoraIndustrialBlockEntity.Estado.SIN_VINCULAR
				|| be.estado == PerforadoraIndustrialBlockEntity.Estado.TERMINADO)
			return;

		IItemHandler itemHandler = null;
		if (world instanceof ILevelExtension _ext)
			itemHandler = _ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);

		// ---- Voltaje/tier ----
		// voltajeRecibido se acumula desde la red durante el tick; si llega algo
		// se fija como tier. Tras MEMORIA_VOLTAJE_TICKS ticks sin recibir nada
		// el tier cae a 0.
		if (be.voltajeRecibido > 0) {
			be.voltajeTier = be.voltajeRecibido;
			be.ticksSinEnergia = 0;
		} else if (++be.ticksSinEnergia > MEMORIA_VOLTAJE_TICKS) {
			be.voltajeTier = 0;
		}
		// Cleared every tick, so the network must add voltage before each call for the tier to be
		// refreshed.
		be.voltajeRecibido = 0;

		final boolean silkTouch = be.voltajeTier >= VOLTAJE_HV;

		// Bloques por tick: factor del tier + 2^N por mejoras de frecuencia
		// (slots 9-10).
		double tier = EnergiaRedProcedure.factorTierPorVoltaje(be.voltajeTier);
		int numMejoras = 0;
		if (itemHandler != null) {
			// Slots 9 and 10 hold upgrades. The buffer loops only touch slots 0-8, so upgrades are
			// never dumped, filled or used as filler.
			for (int i = 9; i <= 10; i++) {
				ItemStack mejora = be.getItem(i);
				if (!mejora.isEmpty() && mejora.getItem() == IndtustrialbuildModItems.MEJORA_SUBIR_FRECUENCIA.get()) {
					numMejoras++;
				}
			}
		}
		// Worked example: a tier factor of 1.0 with both upgrade slots filled gives 1.0 * 2^2 = 4,
		// so 0.05 * 4 = 0.2 progress per tick, one job every 5 ticks. With no upgrades it is one
		// job every 20 ticks.
		double factorVelocidad = tier * Math.pow(FACTOR_MEJORA, numMejoras);
		double bloquesPorTick = BASE_BLOQUES_POR_TICK * factorVelocidad;

		be.progresoTick += bloquesPorTick;

		// Procesa como máximo MAX_TRABAJOS_POR_TICK unidades por tick del
		// servidor, mientras haya progreso acumulado y energía; el resto se
		// queda como progreso pendiente para el siguiente tick.
		int trabajos = 0;
		boolean cambio = false;
		// Progress keeps accumulating while energy is short, so a recharged machine can work
		// through a backlog, but never more than MAX_TRABAJOS_POR_TICK jobs in one tick. Every job
		// costs EU_POR_BLOQUE, whether it breaks a block, meets air or only changes phase.
		while (be.progresoTick >= 1.0 && trabajos < MAX_TRABAJOS_POR_TICK && be.energia >= EU_POR_BLOQUE
				&& be.estado != PerforadoraIndustrialBlockEntity.Estado.TERMINADO) {
			be.progresoTick -= 1.0;
			be.energia -= EU_POR_BLOQUE;
			trabajos++;
			cambio = true;

			if (be.estado == PerforadoraIndustrialBlockEntity.Estado.CONSTRUYENDO_ARMAZON) {
				avanzarArmazon(level, pos, be);
			} else if (be.estado == PerforadoraIndustrialBlockEntity.Estado.LIMPIEZA_INICIAL) {
				avanzarLimpieza(level, pos, be);
			} else if (be.estado == PerforadoraIndustrialBlockEntity.Estado.MINANDO) {
				avanzarMinado(level, pos, be, silkTouch);
			} else if (be.estado == PerforadoraIndustrialBlockEntity.Estado.DESARMANDO) {
				avanzarDesarmado(level, pos, be);
			}
		}

		// Sync happens only when at least one job ran this tick.
		if (cambio) {
			be.setChanged();
			// Sincronizar estado/progreso/energía al cliente.
			var bs = level.getBlockState(pos);
			level.sendBlockUpdated(pos, bs, bs, 3);
		}
	}

	// =========================================================================
	// ARMAZÓN
	// =========================================================================

	private record PiezaArmazon(BlockPos pos, ArmazonPerforadoraBlock.Tipo tipo, ArmazonPerforadoraBlock.Eje eje) {
	}

	/**
	 * Número de piezas del armazón que esta perforadora necesita: 4 postes
	 * verticales de ALTURA_ARMAZON bloques + una viga inferior y otra superior
	 * a lo largo de cada uno de los 4 lados del perímetro.
	 */
	public static int armazonTotal(PerforadoraIndustrialBlockEntity be) {
		// Must match the index layout in armazonPiezaEn. Example: minX=0, maxX=10, minZ=0, maxZ=6
		// gives bx=9 and bz=5, so 20 + 36 + 20 = 76 pieces. A side with maxX - minX <= 1
		// contributes no beams.
		int postes = 4 * ALTURA_ARMAZON;
		int bx = Math.max(0, be.maxX - be.minX - 1);
		int bz = Math.max(0, be.maxZ - be.minZ - 1);
		return postes + 4 * bx + 4 * bz;
	}

	/**
	 * Devuelve la pieza del armazón número `index`. El orden es: postes primero
	 * (índices 0..19, agrupados por esquina), y después las vigas en bloques
	 * de 4 grupos (inferior Norte, superior Norte, inferior Sur, superior Sur,
	 * inferior Oeste, superior Oeste, inferior Este, superior Este).
	 *
	 * Solo se construyen los bloques de minX+1..maxX-1 en X y minZ+1..maxZ-1 en Z
	 * porque los postes esquineros ya cubren los extremos de cada lado.
	 */
	private static PiezaArmazon armazonPiezaEn(PerforadoraIndustrialBlockEntity be, int index) {
		int postes = 4 * ALTURA_ARMAZON;
		if (index < postes) {
			// Corners go (minX,minZ), (minX,maxZ), (maxX,minZ), (maxX,maxZ). Index 7 gives corner
			// 1, (minX,maxZ), at startY + 2.
			int corner = index / ALTURA_ARMAZON;
			int dy = index % ALTURA_ARMAZON;
			int[] cx = {be.minX, be.minX, be.maxX, be.maxX};
			int[] cz = {be.minZ, be.maxZ, be.minZ, be.maxZ};
			return new PiezaArmazon(new BlockPos(cx[corner], be.startY + dy, cz[corner]),
					ArmazonPerforadoraBlock.Tipo.POSTE, ArmazonPerforadoraBlock.Eje.X);
		}
		index -= postes;
		int bx = Math.max(0, be.maxX - be.minX - 1);
		int bz = Math.max(0, be.maxZ - be.minZ - 1);
		int topY = be.startY + ALTURA_ARMAZON - 1;

		// North/South: z = minZ/maxZ, x de minX+1..maxX-1, eje X
		if (bx > 0) {
			if (index < bx)
				return new PiezaArmazon(new BlockPos(be.minX + 1 + index, be.startY, be.minZ),
						ArmazonPerforadoraBlock.Tipo.VIGA_INFERIOR, ArmazonPerforadoraBlock.Eje.X);
			index -= bx;
			if (index < bx)
				return new PiezaArmazon(new BlockPos(be.minX + 1 + index, topY, be.minZ),
						ArmazonPerforadoraBlock.Tipo.VIGA_SUPERIOR, ArmazonPerforadoraBlock.Eje.X);
			index -= bx;
			if (index < bx)
				return new PiezaArmazon(new BlockPos(be.minX + 1 + index, be.startY, be.maxZ),
						ArmazonPerforadoraBlock.Tipo.VIGA_INFERIOR, ArmazonPerforadoraBlock.Eje.X);
			index -= bx;
			if (index < bx)
				return new PiezaArmazon(new BlockPos(be.minX + 1 + index, topY, be.maxZ),
						ArmazonPerforadoraBlock.Tipo.VIGA_SUPERIOR, ArmazonPerforadoraBlock.Eje.X);
			index -= bx;
		}

		// West/East: x = minX/maxX, z de minZ+1..maxZ-1, eje Z
		if (bz > 0) {
			if (index < bz)
				return new PiezaArmazon(new BlockPos(be.minX, be.startY, be.minZ + 1 + index),
						ArmazonPerforadoraBlock.Tipo.VIGA_INFERIOR, ArmazonPerforadoraBlock.Eje.Z);
			index -= bz;
			if (index < bz)
				return new PiezaArmazon(new BlockPos(be.minX, topY, be.minZ + 1 + index),
						ArmazonPerforadoraBlock.Tipo.VIGA_SUPERIOR, ArmazonPerforadoraBlock.Eje.Z);
			index -= bz;
			if (index < bz)
				return new PiezaArmazon(new BlockPos(be.maxX, be.startY, be.minZ + 1 + index),
						ArmazonPerforadoraBlock.Tipo.VIGA_INFERIOR, ArmazonPerforadoraBlock.Eje.Z);
			index -= bz;
			if (index < bz)
				return new PiezaArmazon(new BlockPos(be.maxX, topY, be.minZ + 1 + index),
						ArmazonPerforadoraBlock.Tipo.VIGA_SUPERIOR, ArmazonPerforadoraBlock.Eje.Z);
		}

		// Fallback: en la esquina principal.
		return new PiezaArmazon(new BlockPos(be.minX, be.startY, be.minZ),
				ArmazonPerforadoraBlock.Tipo.POSTE, ArmazonPerforadoraBlock.Eje.X);
	}

	private static void avanzarArmazon(ServerLevel level, BlockPos maquina, PerforadoraIndustrialBlockEntity be) {
		// The phase change itself consumes one job and its energy.
		if (be.armazonIndex >= armazonTotal(be)) {
			// Armazón listo; pasar a limpieza inicial.
			be.estado = PerforadoraIndustrialBlockEntity.Estado.LIMPIEZA_INICIAL;
			be.cursorX = minarMinX(be);
			be.cursorZ = minarMinZ(be);
			be.limpiezaY = be.startY;
			return;
		}
		PiezaArmazon pieza = armazonPiezaEn(be, be.armazonIndex);
		// Skipping the drill's own cell keeps the frame from overwriting the machine. The index
		// still advances.
		if (pieza.pos().equals(maquina)) {
			be.armazonIndex++;
			return;
		}
		BlockState actual = level.getBlockState(pieza.pos());
		// Clearing a cell consumes the job without advancing armazonIndex, so the same piece is
		// placed on a later job.
		if (!actual.isAir() && !(actual.getBlock() instanceof LiquidBlock)
				&& actual.getDestroySpeed(level, pieza.pos()) >= 0) {
			// Despejar lo que haya en esa celda (tierra, piedra, …)
			// devolviendo drops al buffer para no perder recursos.
			var drops = Block.getDrops(actual, level, pieza.pos(), level.getBlockEntity(pieza.pos()));
			level.removeBlock(pieza.pos(), false);
			for (var drop : drops) {
				agregarABuffer(level, maquina, be, drop);
			}
			return;
		}
		// Colocar la pieza del armazón con su tipología/eje.
		level.setBlockAndUpdate(pieza.pos(), IndtustrialbuildCustomBlocks.ARMAZON_PERFORADORA.get().defaultBlockState()
				.setValue(ArmazonPerforadoraBlock.TIPO, pieza.tipo()).setValue(ArmazonPerforadoraBlock.EJE, pieza.eje()));
		be.armazonIndex++;
	}

	// =========================================================================
	// LIMPIEZA INICIAL
	// =========================================================================

	/**
	 * Borra los bloques no-aire del interior del armazón desde startY hacia
	 * arriba, columna por columna, hasta alcanzar el aire o un tope de altura.
	 * Al terminar todas las columnas, inicia el modo MINANDO.
	 */
	private static void avanzarLimpieza(ServerLevel level, BlockPos pos, PerforadoraIndustrialBlockEntity be) {
		BlockPos objetivo = new BlockPos(be.cursorX, be.limpiezaY, be.cursorZ);
		BlockState state = level.getBlockState(objetivo);

		// A column is cleared from startY up to startY + 64 inclusive, at most 65 cells. It stops
		// earlier at the first air.
		if (state.isAir() || be.limpiezaY - be.startY > ALTURA_MAX_LIMPIEZA) {
			// Columna limpia; pasar a la siguiente.
			siguienteColumna(level, pos, be, true);
			return;
		}
		// limpiezaY advances even when procesarBloque leaves the block in place or swaps a liquid
		// source for filler. Bedrock, flowing liquid, blocks in unloaded chunks and the placed
		// filler all stay in the column.
		procesarBloque(level, pos, be, objetivo, state, false);
		be.limpiezaY++;
	}

	// =========================================================================
	// MINADO
	// =========================================================================

	private static void avanzarMinado(ServerLevel level, BlockPos pos, PerforadoraIndustrialBlockEntity be,
			boolean silkTouch) {
		// ¿Hay algún bloque sólido/líquido sobre currentY en la columna actual?
		// Se rompe primero lo que haya encima, para que nada caiga por gravedad
		// sobre el hueco que se está minando. Cada detección consume un trabajo,
		// con un máximo de MAX_INTENTOS_ESTORBO seguidos.
		BlockPos estorbo = be.intentosEstorbo < MAX_INTENTOS_ESTORBO ? primerEstorboArriba(level, be) : null;
		if (estorbo != null) {
			be.intentosEstorbo++;
			procesarBloque(level, pos, be, estorbo, level.getBlockState(estorbo), silkTouch);
			// NO avanzar la columna; volver a verificar en este mismo cursor.
			return;
		}
		be.intentosEstorbo = 0;

		BlockPos objetivo = new BlockPos(be.cursorX, be.currentY, be.cursorZ);
		procesarBloque(level, pos, be, objetivo, level.getBlockState(objetivo), silkTouch);
		siguienteColumnaMinado(level, pos, be);
	}

	/**
	 * Devuelve, bajando desde min(startY, currentY + ALTURA_MAX_LIMPIEZA) hasta
	 * currentY (exclusivo), el primer bloque no-aire de la columna del cursor
	 * que sea rompible y no sea líquido en flujo. null si la columna arriba
	 * está libre.
	 */
	private static BlockPos primerEstorboArriba(ServerLevel level, PerforadoraIndustrialBlockEntity be) {
		// Scanning from the top down returns the highest obstruction first. Cells above startY, or
		// more than ALTURA_MAX_LIMPIEZA above currentY, are never checked.
		int desde = Math.min(be.startY, be.currentY + ALTURA_MAX_LIMPIEZA);
		for (int y = desde; y > be.currentY; y--) {
			BlockPos p = new BlockPos(be.cursorX, y, be.cursorZ);
			if (!level.isLoaded(p))
				continue;
			BlockState s = level.getBlockState(p);
			if (s.isAir())
				continue;
			// Líquidos solo se tratan si son fuentes.
			if (s.getBlock() instanceof LiquidBlock && !s.getFluidState().isSource())
				continue;
			// No intentar minar bloques irrompibles (bedrock).
			// getDestroySpeed < 0 = irrompible.
			if (s.getDestroySpeed(level, p) < 0)
				continue;
			return p;
		}
		return null;
	}

	private static void siguienteColumna(ServerLevel level, BlockPos pos, PerforadoraIndustrialBlockEntity be,
			boolean esLimpieza) {
		// Avanza el cursor de limpieza a la siguiente columna del interior; al
		// recorrer todo el área pasa a la fase de minado.
		be.limpiezaY = be.startY;
		be.cursorX++;
		if (be.cursorX > minarMaxX(be)) {
			be.cursorX = minarMinX(be);
			be.cursorZ++;
			if (be.cursorZ > minarMaxZ(be)) {
				// Empezar fase de minado desde arriba.
				be.cursorX = minarMinX(be);
				be.cursorZ = minarMinZ(be);
				// Mining restarts at startY, so the top layer already handled by the clearing pass
				// is walked again.
				be.currentY = be.startY;
				be.estado = PerforadoraIndustrialBlockEntity.Estado.MINANDO;
			}
		}
	}

	private static void siguienteColumnaMinado(ServerLevel level, BlockPos pos, PerforadoraIndustrialBlockEntity be) {
		be.cursorX++;
		if (be.cursorX > minarMaxX(be)) {
			be.cursorX = minarMinX(be);
			be.cursorZ++;
			if (be.cursorZ > minarMaxZ(be)) {
				// Capa horizontal completa: tapar las fuentes de líquido de
				// las paredes a esta altura antes de bajar.
				revisarFiltracionExterna(level, be, be.currentY);
				be.cursorZ = minarMinZ(be);
				be.currentY--;
				// The layer at getMinBuildHeight is still mined. Dismantling starts once currentY
				// falls below it.
				if (be.currentY < level.getMinBuildHeight()) {
					empezarDesarmado(be);
				}
			}
		}
	}

	private static void procesarBloque(ServerLevel level, BlockPos maquina, PerforadoraIndustrialBlockEntity be,
			BlockPos objetivo, BlockState state, boolean silkTouch) {
		if (state.isAir()) {
			// Nada que hacer; el trabajo se consume igual.
			return;
		}
		if (!level.isLoaded(objetivo)) {
			// Chunk descargado: se ignora el bloque.
			return;
		}
		// Agua/lava: si son fuentes se tapan con filler; el líquido en flujo
		// se deja como está.
		if (state.getBlock() instanceof LiquidBlock) {
			if (state.getFluidState().isSource()) {
				taparConFiller(level, be, objetivo);
			}
			return;
		}
		// Bloques irrompibles (bedrock del fondo): se ignoran.
		if (state.getDestroySpeed(level, objetivo) < 0) {
			return;
		}
		// Silk Touch si el tier lo ofrece, si no drops normales.
		List<ItemStack> drops;
		if (silkTouch) {
			// With silk touch the drop is one item of the block itself, ignoring its loot table
			// and any block entity contents.
			drops = List.of(new ItemStack(state.getBlock()));
		} else {
			// Without silk touch, drops are computed with no tool.
			drops = Block.getDrops(state, level, objetivo, level.getBlockEntity(objetivo));
		}
		// removeBlock spawns no drops, so items only reach the world through agregarABuffer.
		level.removeBlock(objetivo, false);
		for (ItemStack drop : drops) {
			agregarABuffer(level, maquina, be, drop);
		}
		// Logro para los jugadores cercanos.
		LogrosHelper.otorgarCerca(level, maquina, "procesamiento/perforadora");
	}

	/**
	 * Tapa un bloque con el primer BlockItem sólido del buffer (piedra, netherrack,
	 * deepslate, lo que haya). Si no hay ninguno en el buffer usa cobblestone.
	 */
	private static void taparConFiller(ServerLevel level, PerforadoraIndustrialBlockEntity be, BlockPos objetivo) {
		BlockState filler = sacarFillerDelBuffer(be);
		level.setBlockAndUpdate(objetivo, filler);
	}

	private static BlockState sacarFillerDelBuffer(PerforadoraIndustrialBlockEntity be) {
		// Takes the first solid BlockItem in slots 0-8 and places its default state. When
		// none is found, cobblestone is placed without consuming anything.
		for (int i = 0; i < 9; i++) {
			ItemStack stack = be.getItem(i);
			if (!stack.isEmpty() && stack.getItem() instanceof BlockItem bi
					&& bi.getBlock().defaultBlockState().isSolid()) {
				// The item is consumed by shrinking the stack returned by getItem in place.
				stack.shrink(1);
				be.setChanged();
				return bi.getBlock().defaultBlockState();
			}
		}
		return Blocks.COBBLESTONE.defaultBlockState();
	}

	/**
	 * Tras cerrar una capa horizontal, revisa a esa altura las paredes del
	 * perímetro (minX/maxX/minZ/maxZ) y tapa las fuentes de líquido que
	 * encuentre.
	 */
	private static void revisarFiltracionExterna(ServerLevel level, PerforadoraIndustrialBlockEntity be, int y) {
		for (int x = minarMinX(be); x <= minarMaxX(be); x++) {
			taparSiEsLiquido(level, be, new BlockPos(x, y, be.minZ));
			taparSiEsLiquido(level, be, new BlockPos(x, y, be.maxZ));
		}
		for (int z = minarMinZ(be); z <= minarMaxZ(be); z++) {
			taparSiEsLiquido(level, be, new BlockPos(be.minX, y, z));
			taparSiEsLiquido(level, be, new BlockPos(be.maxX, y, z));
		}
	}

	private static void taparSiEsLiquido(ServerLevel level, PerforadoraIndustrialBlockEntity be, BlockPos pos) {
		if (!level.isLoaded(pos))
			return;
		BlockState state = level.getBlockState(pos);
		if (state.getBlock() instanceof LiquidBlock
				&& state.getFluidState().isSource()) {
			taparConFiller(level, be, pos);
		}
	}

	// =========================================================================
	// VOLCADO DEL BUFFER
	// =========================================================================

	/**
	 * Cada 4 ticks vuelca el primer slot ocupado del buffer al inventario de un
	 * bloque adyacente (insertItemStacked), salvo a tuberías de madera o
	 * esmeralda. La dirección de inicio rota con el tiempo de juego.
	 */
	private static void volcarBuffer(ServerLevel level, BlockPos pos, PerforadoraIndustrialBlockEntity be) {
		// Runs only on ticks divisible by 4, so gameTime / 4 rises by one on each run and the
		// start direction cycles through all six faces.
		if (level.getGameTime() % 4 != 0) return;
		int slot = -1;
		// Only the first occupied slot is offered. Later slots wait until it empties.
		for (int i = 0; i < 9; i++) {
			if (!be.getItem(i).isEmpty()) {
				slot = i;
				break;
			}
		}
		if (slot < 0) return;
		ItemStack stack = be.getItem(slot);
		Direction[] dirs = Direction.values();
		// Rotación barata por tick para no favorecer un eje.
		int inicio = (int) ((level.getGameTime() / 4) % dirs.length);
		for (int k = 0; k < dirs.length; k++) {
			Direction dir = dirs[(inicio + k) % dirs.length];
			BlockPos vecino = pos.relative(dir);
			if (!level.isLoaded(vecino)) continue;

			Block bloque = level.getBlockState(vecino).getBlock();
			// Wood and emerald pipes are never fed from here.
			if (bloque instanceof TuberiaMaderaBlock || bloque instanceof TuberiaEsmeraldaBlock) continue;

			IItemHandler destino = level.getCapability(Capabilities.ItemHandler.BLOCK, vecino, dir.getOpposite());
			if (destino == null) continue;
			// Simulación para no mover nada inútilmente si está lleno.
			ItemStack resto = ItemHandlerHelper.insertItemStacked(destino, stack.copy(), true);
			if (resto.getCount() < stack.getCount()) {
				// Si el destino es una tubería de oro/piedra lisa vacía, se le
				// indica la dirección de entrada antes de insertar.
				BlockEntity tbe = destino.getStackInSlot(0).isEmpty() ? level.getBlockEntity(vecino) : null;
				if (tbe instanceof TuberiaOroBlockEntity oro)
					oro.setLastInputDir(dir.getOpposite());
				else if (tbe instanceof TuberiaPiedraLisaBlockEntity lisa)
					lisa.setLastInputDir(dir.getOpposite());
				resto = ItemHandlerHelper.insertItemStacked(destino, stack.copy(), false);
				int movidos = stack.getCount() - resto.getCount();
				if (movidos > 0) {
					ItemStack nuevo = stack.copy();
					nuevo.shrink(movidos);
					// An exhausted slot is stored as ItemStack.EMPTY.
					be.setItem(slot, nuevo.isEmpty() ? ItemStack.EMPTY : nuevo);
					be.setChanged();
					// At most one insertion per call, so one move every 4 ticks.
					return; // una inserción por tick
				}
			}
		}
	}

	private static void agregarABuffer(ServerLevel level, BlockPos maquina, PerforadoraIndustrialBlockEntity be,
			ItemStack drop) {
		if (drop.isEmpty()) return;
		// Copied so the caller's drop list is never modified.
		ItemStack restante = drop.copy();
		// Reparte en los 9 slots del buffer: en un slot vacío o apilando sobre
		// el mismo ítem. Lo que no quepa se suelta encima de la máquina.
		for (int i = 0; i < 9 && !restante.isEmpty(); i++) {
			ItemStack enSlot = be.getItem(i);
			// The first empty slot takes everything left and ends the loop, so a matching stack in
			// a later slot is not topped up.
			if (enSlot.isEmpty()) {
				be.setItem(i, restante);
				restante = ItemStack.EMPTY;
				break;
			}
			if (ItemStack.isSameItemSameComponents(enSlot, restante)) {
				int libre = enSlot.getMaxStackSize() - enSlot.getCount();
				int mover = Math.min(libre, restante.getCount());
				if (mover > 0) {
					enSlot.grow(mover);
					restante.shrink(mover);
					be.setChanged();
				}
			}
		}
		if (!restante.isEmpty()) {
			// Overflow is spawned as an item entity one block above the machine.
			ItemEntity ent = new ItemEntity(
					level, maquina.getX() + 0.5, maquina.getY() + 1, maquina.getZ() + 0.5, restante);
			level.addFreshEntity(ent);
		}
	}

	// =========================================================================
	// DESARMADO
	// =========================================================================

	private static void empezarDesarmado(PerforadoraIndustrialBlockEntity be) {
		be.estado = PerforadoraIndustrialBlockEntity.Estado.DESARMANDO;
		be.armazonIndex = 0;
	}

	private static void avanzarDesarmado(ServerLevel level, BlockPos maquina, PerforadoraIndustrialBlockEntity be) {
		if (be.armazonIndex >= armazonTotal(be)) {
			terminar(level, maquina, be);
			return;
		}
		PiezaArmazon pieza = armazonPiezaEn(be, be.armazonIndex);
		// Incremented before the checks so every index is visited exactly once, including the
		// drill's own cell.
		be.armazonIndex++;
		// Saltar la posición de la propia perforadora.
		if (pieza.pos().equals(maquina)) {
			return;
		}
		BlockState actual = level.getBlockState(pieza.pos());
		// Only cells still holding a frame block are removed, and no item is returned. Skipped or
		// replaced cells still cost a job.
		if (actual.is(IndtustrialbuildCustomBlocks.ARMAZON_PERFORADORA.get())) {
			// No devuelve drop al buffer.
			level.removeBlock(pieza.pos(), false);
		}
	}

	private static void terminar(ServerLevel level, BlockPos pos, PerforadoraIndustrialBlockEntity be) {
		// TERMINADO ends the job loop in execute. Later calls return right after dumping the
		// buffer.
		be.estado = PerforadoraIndustrialBlockEntity.Estado.TERMINADO;
		// Efecto único al terminar: sonido + partículas de nube.
		level.playSound(null, pos, SoundEvents.BEACON_DEACTIVATE, SoundSource.BLOCKS, 1.0F, 1.0F);
		level.sendParticles(ParticleTypes.CLOUD,
				pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
				20, 0.5, 0.5, 0.5, 0.05);
		// Mensaje al jugador más cercano dentro de 64 bloques.
		Player jugador = level.getNearestPlayer(pos.getX(), pos.getY(), pos.getZ(), 64, false);
		if (jugador != null) {
			jugador.displayClientMessage(
					Component.literal("§aPerforadora Industrial: area completa vaciada y armazon retirado"),
					false);
		}
	}
}
