package net.mcreator.indtustrialbuild.worldgen;

import net.mcreator.indtustrialbuild.block.BloqueMineableCustom;
import net.mcreator.indtustrialbuild.block.RespiraderoBlock;
import net.mcreator.indtustrialbuild.block.RespiraderoMarinoBlock;
import net.mcreator.indtustrialbuild.block.RespiraderoMayorBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlocks;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Generador de yacimientos de petroleo. Cada {@link Tipo} usa una {@link PetroleoConfig.Variante}.
 */
public class YacimientoFeature extends Feature<NoneFeatureConfiguration> {

	/** Radio maximo de un deposito. */
	private static final int RADIO_MAX = 15;

	public enum Tipo {
		FILTRACION, GEISER, COLOSAL, MARINO
	}

	private final Tipo tipo;

	public YacimientoFeature(Tipo tipo) {
		super(NoneFeatureConfiguration.CODEC);
		this.tipo = tipo;
	}

	private PetroleoConfig.Variante config() {
		return switch (tipo) {
			case FILTRACION -> PetroleoConfig.FILTRACION;
			case GEISER -> PetroleoConfig.GEISER;
			case COLOSAL -> PetroleoConfig.COLOSAL;
			case MARINO -> PetroleoConfig.MARINO;
		};
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
		// Nothing is placed until the configuration has loaded.
		if (!PetroleoConfig.cargada())
			return false;
		PetroleoConfig.Variante cfg = config();
		if (!cfg.activa.get())
			return false;
		RandomSource r = ctx.random();
		// Places in about one chunk out of cadaChunks. A value of 1 places in every candidate
		// chunk, and the value must be at least 1 for nextInt.
		if (r.nextInt(cfg.cadaChunks.get()) != 0)
			return false;

		WorldGenLevel lv = ctx.level();
		// Snaps the origin to the centre of its 16-block chunk, so each chunk gets one deposit
		// column. For example, x = -20 gives (-32) + 8 = -24, and x = 37 gives 32 + 8 = 40.
		int x = (ctx.origin().getX() & ~15) + 8;
		int z = (ctx.origin().getZ() & ~15) + 8;
		// MARINO measures from the seabed rather than the water surface. The -1 selects the
		// topmost solid block instead of the first free one.
		Heightmap.Types hm = tipo == Tipo.MARINO ? Heightmap.Types.OCEAN_FLOOR_WG : Heightmap.Types.WORLD_SURFACE_WG;
		BlockPos suelo = new BlockPos(x, lv.getHeight(hm, x, z) - 1, z);
		// En terreno boscoso la altura cae sobre las copas: bajar hasta la tierra
		// antes de validar el bioma o abrir el crater.
		if (tipo == Tipo.COLOSAL)
			suelo = sinVegetacion(lv, suelo);

		if (!cfg.biomaValido(lv.getBiome(suelo)))
			return false;

		BlockState arriba = lv.getBlockState(suelo.above());
		if (tipo == Tipo.MARINO) {
			int profundidad = 3;
			// Requires water both 1 and 3 blocks above the seabed.
			if (!lv.getFluidState(suelo.above()).is(FluidTags.WATER)
					|| !lv.getFluidState(suelo.above(profundidad)).is(FluidTags.WATER))
				return false;
		} else if (!lv.getBlockState(suelo).getFluidState().isEmpty() || !arriba.getFluidState().isEmpty()) {
			return false;
		}
		// No generar sobre troncos u hojas.
		if (tipo != Tipo.MARINO && (lv.getBlockState(suelo).is(BlockTags.LEAVES) || lv.getBlockState(suelo).is(BlockTags.LOGS)))
			return false;

		// tamano scales volume, so each radius grows by its cube root. For example, tamano 8 gives
		// esc 2, so radio(3, 2) = 6.
		double esc = Math.cbrt(cfg.tamano.get());

		switch (tipo) {
			case FILTRACION -> filtracion(lv, r, suelo, esc);
			case GEISER -> geiser(lv, r, suelo, esc);
			case COLOSAL -> colosal(lv, r, suelo, esc);
			case MARINO -> marino(lv, r, suelo, esc);
		}
		// Returning true marks the chunk as having received a deposit.
		return true;
	}

	// ========================================================================================
	// Los cuatro tipos
	// ========================================================================================

	/**
	 * Filtracion: deposito pequeno con su veta, manchas de suelo impregnado alrededor y unos pocos
	 * charcos de crudo en la superficie.
	 */
	private void filtracion(WorldGenLevel lv, RandomSource r, BlockPos suelo, double esc) {
		int rx = radio(3, esc);
		int ry = radio(2, esc);
		// Depth 6 + ry puts the roof of the deposit 6 blocks below suelo unless the world-bottom
		// clamp lifts it.
		BlockPos centro = deposito(lv, suelo, 6 + ry, rx, ry, rx);
		veta(lv, centro.getY() + ry, suelo);
		manchasSuelo(lv, r, suelo, 3.5 + r.nextInt(2), 0.0);

		// Unos pocos charcos de crudo cerca del centro.
		int charcos = 1 + r.nextInt(3);
		for (int i = 0; i < charcos; i++) {
			charco(lv, superficie(lv, suelo.offset(r.nextInt(5) - 2, 0, r.nextInt(5) - 2)));
		}
	}

	/**
	 * Geiser: deposito mediano con su veta, un anillo de suelo impregnado y un cono de roca sobre el
	 * suelo con el respiradero en la punta.
	 */
	private void geiser(WorldGenLevel lv, RandomSource r, BlockPos suelo, double esc) {
		int rx = radio(7 + r.nextInt(2), esc);
		int ry = radio(4 + r.nextInt(2), esc);
		BlockPos centro = deposito(lv, suelo, 16 + ry, rx, ry, rx);
		veta(lv, centro.getY() + ry, suelo);

		manchasSuelo(lv, r, suelo, 6.0, 2.5);

		// Cono de roca sobre el suelo con el respiradero en la punta.
		BlockPos punta = cono(lv, suelo, 3 + r.nextInt(2), 2.6);
		lv.setBlock(punta, IndtustrialbuildCustomBlocks.RESPIRADERO_PETROLEO.get().defaultBlockState(), Block.UPDATE_CLIENTS);
	}

	/**
	 * Colosal: deposito grande con su veta y un crater talado con una cuenca redonda, un lago de crudo,
	 * el respiradero mayor de 3x3 en el centro y dos o tres conos menores en el borde.
	 */
	private void colosal(WorldGenLevel lv, RandomSource r, BlockPos suelo, double esc) {
		int rx = radio(12 + r.nextInt(2), esc);
		int ry = radio(6 + r.nextInt(2), esc);
		BlockPos centro = deposito(lv, suelo, 26 + ry, rx, ry, rx);
		veta(lv, centro.getY() + ry, suelo);

		BlockState roca = roca();
		BlockState crudo = petroleo();
		int y0 = suelo.getY();

		// Se talan arboles y vegetacion del crater.
		talarCrater(lv, suelo);

		// Must run before the basin loop. The basin rewrites the y0 layer out to 8.6, so only the
		// ring between 8.5 and 11 keeps the stains.
		manchasSuelo(lv, r, suelo, 11.0, 8.5);

		// Cuenca redonda: roca bajo el suelo, aire encima, plataforma central, lago de crudo
		// alrededor y borde elevado de roca.
		for (int dx = -9; dx <= 9; dx++) {
			for (int dz = -9; dz <= 9; dz++) {
				double d = Math.sqrt(dx * dx + dz * dz);
				if (d > 8.6)
					continue;
				int cx = suelo.getX() + dx, cz = suelo.getZ() + dz;
				// Plugs up to 6 blocks below the basin with rock, including cave air, but stops at
				// the first non-natural block.
				for (int y = y0 - 1; y >= y0 - 6; y--) {
					BlockPos p = new BlockPos(cx, y, cz);
					BlockState s = lv.getBlockState(p);
					if (!reemplazable(s) && !s.isAir())
						break; // no se rellena a traves de bloques no naturales
					lv.setBlock(p, roca, Block.UPDATE_CLIENTS);
				}
				// Clears 10 blocks of headroom over the whole basin.
				for (int y = y0 + 1; y <= y0 + 10; y++)
					lv.setBlock(new BlockPos(cx, y, cz), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
				// The central 3x3 stays rock at y0 and supports the respiradero mayor at y0 + 1.
				boolean plataforma = Math.abs(dx) <= 1 && Math.abs(dz) <= 1;
				if (plataforma) {
					lv.setBlock(new BlockPos(cx, y0, cz), roca, Block.UPDATE_CLIENTS);
				} else if (d < 6.4) {
					lv.setBlock(new BlockPos(cx, y0 - 1, cz), roca, Block.UPDATE_CLIENTS);
					lv.setBlock(new BlockPos(cx, y0, cz), crudo, Block.UPDATE_CLIENTS);
				} else {
					lv.setBlock(new BlockPos(cx, y0, cz), roca, Block.UPDATE_CLIENTS);
					lv.setBlock(new BlockPos(cx, y0 + 1, cz), roca, Block.UPDATE_CLIENTS);
					if (d < 7.6 || r.nextInt(3) == 0)
						lv.setBlock(new BlockPos(cx, y0 + 2, cz), roca, Block.UPDATE_CLIENTS);
				}
			}
		}

		// Respiradero mayor de 3x3 sobre la plataforma central.
		var mayor = IndtustrialbuildCustomBlocks.RESPIRADERO_MAYOR;
		for (int dz = -1; dz <= 1; dz++)
			for (int dx = -1; dx <= 1; dx++)
				lv.setBlock(suelo.offset(dx, 1, dz), mayor.get().defaultBlockState()
						.setValue(RespiraderoMayorBlock.PARTE, RespiraderoMayorBlock.parte(dx, dz)), Block.UPDATE_CLIENTS);

		// Respiraderos menores repartidos por el borde del crater.
		int conos = 2 + r.nextInt(2);
		double ang0 = r.nextDouble() * Math.PI * 2;
		for (int i = 0; i < conos; i++) {
			// Spreads the cones evenly, with up to 0.3 radians of jitter (for example, 120 degrees
			// apart for three cones). Radius 7.5 and y0 + 2 put each base on top of the rim.
			double a = ang0 + (Math.PI * 2 * i / conos) + (r.nextDouble() - 0.5) * 0.6;
			BlockPos base = new BlockPos(suelo.getX() + (int) Math.round(Math.cos(a) * 7.5), y0 + 2,
					suelo.getZ() + (int) Math.round(Math.sin(a) * 7.5));
			BlockPos punta = cono(lv, base, 2 + r.nextInt(2), 1.6);
			lv.setBlock(punta, IndtustrialbuildCustomBlocks.RESPIRADERO_PETROLEO.get().defaultBlockState(), Block.UPDATE_CLIENTS);
		}
	}

	/**
	 * Marino: deposito bajo el fondo marino con su veta, roca y arena impregnada alrededor y un
	 * respiradero marino anegado sobre el suelo.
	 */
	private void marino(WorldGenLevel lv, RandomSource r, BlockPos suelo, double esc) {
		int rx = radio(8, esc);
		int ry = radio(5, esc);
		BlockPos centro = deposito(lv, suelo, 12 + ry, rx, ry, rx);
		veta(lv, centro.getY() + ry, suelo);

		// Fondo marino alrededor: roca en el centro y arena impregnada en un anillo irregular.
		BlockState arena = IndtustrialbuildCustomBlocks.ARENA_IMPREGNADA.get().defaultBlockState();
		for (int dx = -4; dx <= 4; dx++) {
			for (int dz = -4; dz <= 4; dz++) {
				double d = Math.sqrt(dx * dx + dz * dz);
				int cx = suelo.getX() + dx, cz = suelo.getZ() + dz;
				// Each column reads its own ocean-floor height, so the ring follows an uneven
				// seabed.
				BlockPos p = new BlockPos(cx, lv.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, cx, cz) - 1, cz);
				if (!reemplazable(lv.getBlockState(p)))
					continue;
				if (d <= 1.6)
					lv.setBlock(p, roca(), Block.UPDATE_CLIENTS);
				else if (d <= 3.2 + r.nextFloat() * 1.2)
					lv.setBlock(p, arena, Block.UPDATE_CLIENTS);
			}
		}

		// Overwrites the seabed block even if it is not reemplazable, so the vent always stands on
		// rock. It is waterlogged because it sits in water.
		lv.setBlock(suelo, roca(), Block.UPDATE_CLIENTS);
		lv.setBlock(suelo.above(),
				IndtustrialbuildCustomBlocks.RESPIRADERO_MARINO.get().defaultBlockState()
						.setValue(BlockStateProperties.WATERLOGGED, true), Block.UPDATE_CLIENTS);
	}

	// ========================================================================================
	// Materiales y formas
	// ========================================================================================

	private static int radio(int base, double esc) {
		// The minimum of 1 keeps rx, ry and rz non-zero, since deposito divides by their squares.
		// The cap also bounds large scales: base 12 with esc 1.5 rounds to 18 and is clamped to
		// 15.
		return Math.max(1, Math.min(RADIO_MAX, (int) Math.round(base * esc)));
	}

	private static BlockState roca() {
		return IndtustrialbuildCustomBlocks.ROCA_BITUMINOSA.get().defaultBlockState();
	}

	private static BlockState petroleo() {
		return IndtustrialbuildModBlocks.PETROLEO_CRUDO.get().defaultBlockState();
	}

	/** Los suelos naturales que un yacimiento puede reemplazar al enterrarse. */
	private static boolean reemplazable(BlockState s) {
		return s.is(BlockTags.BASE_STONE_OVERWORLD) || s.is(BlockTags.DIRT) || s.is(BlockTags.SAND)
				|| s.is(BlockTags.TERRACOTTA) || s.is(Blocks.GRAVEL) || s.is(Blocks.CLAY)
				|| s.is(Blocks.SANDSTONE) || s.is(Blocks.RED_SANDSTONE) || s.is(Blocks.CALCITE)
				|| s.is(BlockTags.COAL_ORES) || s.is(BlockTags.IRON_ORES) || s.is(BlockTags.COPPER_ORES);
	}

	/**
	 * Talla un elipsoide de crudo con una cascara de roca de un bloque, centrado {@code profundidad}
	 * bloques bajo el suelo. Solo reemplaza suelos naturales. Devuelve el centro, punto de partida de
	 * la veta.
	 */
	private static BlockPos deposito(WorldGenLevel lv, BlockPos suelo, int profundidad,
			int rx, int ry, int rz) {
		// El deposito nunca baja del fondo del mundo.
		int cy = Math.max(lv.getMinBuildHeight() + ry + 2, suelo.getY() - profundidad);
		BlockPos centro = new BlockPos(suelo.getX(), cy, suelo.getZ());
		BlockState crudo = petroleo();
		BlockState roca = roca();
		for (int dx = -rx - 1; dx <= rx + 1; dx++) {
			for (int dy = -ry - 1; dy <= ry + 1; dy++) {
				for (int dz = -rz - 1; dz <= rz + 1; dz++) {
					// Crude fills the inner ellipsoid (e <= 1). The one-block rock shell is what
					// lies inside the ellipsoid enlarged by one on each axis but outside the inner
					// one. For example, with rx = 3 on the x axis, dx = 3 is crude and dx = 4 is
					// rock.
					double e = (double) (dx * dx) / (rx * rx) + (double) (dy * dy) / (ry * ry)
							+ (double) (dz * dz) / (rz * rz);
					double eCascara = (double) (dx * dx) / ((rx + 1) * (rx + 1))
							+ (double) (dy * dy) / ((ry + 1) * (ry + 1))
							+ (double) (dz * dz) / ((rz + 1) * (rz + 1));
					if (eCascara > 1.0)
						continue;
					BlockPos p = centro.offset(dx, dy, dz);
					// Air is not reemplazable, so caves crossing the deposit stay open and the
					// shell can have gaps.
					if (!reemplazable(lv.getBlockState(p)))
						continue;
					lv.setBlock(p, e <= 1.0 ? crudo : roca, Block.UPDATE_CLIENTS);
				}
			}
		}
		return centro;
	}

	/** Veta de roca del techo del deposito a la superficie. */
	private static void veta(WorldGenLevel lv, int desdeY, BlockPos suelo) {
		// Fills only between the deposit roof and suelo, never the surface block itself. It places
		// nothing when the roof reaches suelo.
		for (int y = desdeY + 1; y < suelo.getY(); y++) {
			BlockPos p = new BlockPos(suelo.getX(), y, suelo.getZ());
			BlockState s = lv.getBlockState(p);
			if (reemplazable(s))
				lv.setBlock(p, roca(), Block.UPDATE_CLIENTS);
		}
	}

	/**
	 * Cono de roca sobre {@code base}: la base se rellena hacia abajo hasta dar con suelo solido y el
	 * cuerpo se estrecha al subir. Devuelve la posicion de la punta, encima del cono.
	 */
	private static BlockPos cono(WorldGenLevel lv, BlockPos base, int alto, double radioBase) {
		BlockState roca = roca();

		int rb = (int) Math.ceil(radioBase);
		for (int dx = -rb; dx <= rb; dx++)
			for (int dz = -rb; dz <= rb; dz++) {
				if (dx * dx + dz * dz > radioBase * radioBase)
					continue;
				// Base sin cavidades: se rellena hacia abajo hasta tocar el primer bloque solido.
				for (int y = base.getY(); y >= base.getY() - 4; y--) {
					BlockPos p = new BlockPos(base.getX() + dx, y, base.getZ() + dz);
					BlockState s = lv.getBlockState(p);
					if (!s.isAir() && !s.canBeReplaced())
						break;
					lv.setBlock(p, roca, Block.UPDATE_CLIENTS);
				}
			}

		// Cuerpo: el radio cae linealmente con la altura.
		for (int h = 0; h < alto; h++) {
			// The radius shrinks linearly, but never below 0.5, so every layer keeps at least its
			// centre. For example, radioBase 2.6 with alto 3 gives 1.95, 1.3 and 0.65; the +0.25
			// tolerance rounds out the circle.
			double rad = Math.max(0.5, radioBase * (1.0 - (double) (h + 1) / (alto + 1)));
			int ri = (int) Math.ceil(rad);
			for (int dx = -ri; dx <= ri; dx++)
				for (int dz = -ri; dz <= ri; dz++)
					if (dx * dx + dz * dz <= rad * rad + 0.25)
						lv.setBlock(base.offset(dx, 1 + h, dz), roca, Block.UPDATE_CLIENTS);
		}
		// Body layers occupy base+1 through base+alto, so the tip is the first free block above
		// the last one.
		return base.above(alto + 1);
	}

	/**
	 * Impregna la arena y la tierra de la superficie en un anillo irregular entre {@code radioMin} y
	 * {@code radioMax}.
	 */
	private static void manchasSuelo(WorldGenLevel lv, RandomSource r, BlockPos centro, double radioMax, double radioMin) {
		BlockState tierra = IndtustrialbuildCustomBlocks.TIERRA_IMPREGNADA.get().defaultBlockState();
		BlockState arena = IndtustrialbuildCustomBlocks.ARENA_IMPREGNADA.get().defaultBlockState();
		int ri = (int) Math.ceil(radioMax);
		for (int dx = -ri; dx <= ri; dx++) {
			for (int dz = -ri; dz <= ri; dz++) {
				// Jitters each distance by up to 0.8 either way, which roughens both edges of the
				// ring.
				double d = Math.sqrt(dx * dx + dz * dz) + (r.nextDouble() - 0.5) * 1.6;
				if (d > radioMax || d < radioMin)
					continue;
				if (r.nextInt(4) == 0) // huecos: evita un circulo perfecto
					continue;
				BlockPos pos = superficie(lv, centro.offset(dx, 0, dz));
				BlockState s = lv.getBlockState(pos);
				// Only sand and dirt are stained; other surfaces are left as they are.
				if (s.is(BlockTags.SAND))
					lv.setBlock(pos, arena, Block.UPDATE_CLIENTS);
				else if (s.is(BlockTags.DIRT))
					lv.setBlock(pos, tierra, Block.UPDATE_CLIENTS);
			}
		}
	}

	// Coloca crudo solo si hay aire encima y el hueco queda rodeado de bloques solidos.
	private static void charco(WorldGenLevel lv, BlockPos p) {
		// The target is the surface block itself. It becomes crude only if the block above is air
		// and the four sides and below are solid and fluid-free.
		if (!lv.getBlockState(p.above()).isAir())
			return;
		for (BlockPos v : new BlockPos[] { p.north(), p.south(), p.east(), p.west(), p.below() }) {
			BlockState s = lv.getBlockState(v);
			if (s.isAir() || !s.getFluidState().isEmpty() || !s.isSolid())
				return;
		}
		lv.setBlock(p, petroleo(), Block.UPDATE_CLIENTS);
	}

	/**
	 * Baja desde {@code p} atravesando aire, <b>troncos, hojas</b> y bloques reemplazables hasta el
	 * primer bloque solido. {@code Heightmap.WORLD_SURFACE_WG} cae encima de las copas en terreno
	 * boscoso.
	 */
	private static BlockPos sinVegetacion(WorldGenLevel lv, BlockPos p) {
		BlockPos.MutableBlockPos m = p.mutable();
		// Stops at the build floor, so an all-replaceable column returns the lowest position.
		while (m.getY() > lv.getMinBuildHeight()) {
			BlockState s = lv.getBlockState(m);
			if (s.isAir() || s.is(BlockTags.LOGS) || s.is(BlockTags.LEAVES) || s.canBeReplaced()) {
				m.move(0, -1, 0);
				continue;
			}
			break;
		}
		return m.immutable();
	}

	/**
	 * Elimina troncos, hojas y vegetacion reemplazable sin fluido en un radio de 11 bloques alrededor
	 * del crater.
	 */
	private static void talarCrater(WorldGenLevel lv, BlockPos suelo) {
		for (int dx = -11; dx <= 11; dx++)
			for (int dz = -11; dz <= 11; dz++) {
				// 121 is 11 squared, which makes the cleared area a circle of radius 11.
				if (dx * dx + dz * dz > 121)
					continue;
				// Reaches 24 blocks up to take whole tall trees, and 2 blocks down to take roots
				// and low vegetation.
				for (int y = suelo.getY() - 2; y <= suelo.getY() + 24; y++) {
					BlockPos p = new BlockPos(suelo.getX() + dx, y, suelo.getZ() + dz);
					BlockState s = lv.getBlockState(p);
					if (s.is(BlockTags.LOGS) || s.is(BlockTags.LEAVES)
							|| (s.canBeReplaced() && s.getFluidState().isEmpty() && !s.isAir()))
						lv.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
				}
			}
	}

	private static BlockPos superficie(WorldGenLevel lv, BlockPos p) {
		// Returns the topmost non-air block of the column, not the free block above it.
		return new BlockPos(p.getX(), lv.getHeight(Heightmap.Types.WORLD_SURFACE_WG, p.getX(), p.getZ()) - 1, p.getZ());
	}
}
