package net.mcreator.indtustrialbuild.block.entity;

import net.mcreator.indtustrialbuild.block.RespiraderoBlock;
import net.mcreator.indtustrialbuild.block.RespiraderoMarinoBlock;
import net.mcreator.indtustrialbuild.block.RespiraderoMayorBlock;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.worldgen.Erupcion;
import net.mcreator.indtustrialbuild.worldgen.PetroleoRegistros;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Respiradero de petróleo (normal, mayor o marino). Guarda el fin de la erupción actual;
 * la lógica de erupción corre en el servidor y las partículas en el cliente.
 */
public class RespiraderoBlockEntity extends BlockEntity implements IGafasInfoProvider {

	/** Tick de juego (game time) en el que termina la erupción actual. */
	public long finErupcion = 0L;
	/** Fuentes de petróleo bajo el respiradero (se cuentan al consultarlas; -1 = sin contar). */
	private int baldes = -1;
	/** Y del agua del estanque (Integer.MIN_VALUE = sin agua arriba o sin calcular). */
	private int superficieAgua = Integer.MIN_VALUE;

	public RespiraderoBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.RESPIRADERO.get(), pos, state);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(tag, lookupProvider);
		// Only the eruption end tick is saved. The oil count and water-surface cache are rebuilt
		// after load.
		tag.putLong("fin", this.finErupcion);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(tag, lookupProvider);
		this.finErupcion = tag.getLong("fin");
	}

	// ---- Sync servidor → cliente ----
	@Override
	public net.minecraft.nbt.CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
		// The update tag reuses the save format, so clients receive finErupcion under the same
		// "fin" key.
		saveAdditional(tag, lookupProvider);
		return tag;
	}

	@Override
	public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> getUpdatePacket() {
		return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this);
	}

	// ---- Servidor ----

	public void tickServidor(Level level, BlockPos pos, BlockState state) {
		Erupcion.tick(level, pos, state, this);
	}

	// ---- Cliente ----

	public void tickCliente(Level level, BlockPos pos, BlockState state) {
		net.minecraft.util.RandomSource random = level.random;
		long t = level.getGameTime();
		double cx = pos.getX(), cy = pos.getY(), cz = pos.getZ();

		// Respiradero marino: solo burbujea y deja mancha en la superficie mientras está anegado.
		if (state.getBlock() instanceof RespiraderoMarinoBlock) {
			// The marine vent emits nothing while not waterlogged, even if there is water above
			// it.
			if (!state.getValue(RespiraderoMarinoBlock.WATERLOGGED))
				return; // sin agua = sin partículas
			// Burbujeo bajo el grifo mientras hay agua.
			if (t % 3 == 0) {
				level.addParticle(ParticleTypes.BUBBLE_COLUMN_UP, cx + 0.34375, cy + 0.5, cz + 0.34375, 0.0, 0.05, 0.0);
				level.addParticle(ParticleTypes.BUBBLE_COLUMN_UP, cx + 0.65625, cy + 0.45, cz + 0.59375, 0.0, 0.05, 0.0);
			}
			if (t % 6 == 0) { // mancha sobre la superficie del agua
				// The surface is cached once water is found. Until then it is searched again on
				// every sixth tick.
				int sup = superficie(level, pos);
				if (sup != Integer.MIN_VALUE) {
					double ang = random.nextDouble() * Math.PI * 2.0;
					double ddr = random.nextDouble() * 3.5;
					// Slicks land within a 3.5-block radius of the block centre, 0.9 above the top
					// water block's base.
					level.addParticle((net.minecraft.core.particles.ParticleOptions) PetroleoRegistros.MANCHA.get(),
							true, cx + 0.5 + Math.cos(ang) * ddr, sup + 0.9, cz + 0.5 + Math.sin(ang) * ddr, 0.0, 0.0,
							0.0);
				}
			}
			return;
		}

		// Every non-marine vent state must carry ERUPCION, because getValue throws on a missing
		// property.
		boolean erupcion = state.getValue(RespiraderoBlock.ERUPCION);
		net.minecraft.core.particles.ParticleOptions gota = (net.minecraft.core.particles.ParticleOptions) PetroleoRegistros.GOTA.get();

		if (state.getBlock() instanceof RespiraderoMayorBlock) {
			if (erupcion) {
				// Boquilla del chorro, en la tapa del bloque.
				double bx = cx + 0.5, bz = cz + 0.5;
				// This is 0.875 above the block base.
				double byNozzle = cy + 0.6875 + 0.1875; // tapa del bloque rotado
				chorro(level, random, gota, bx, byNozzle, bz, /*n*/14, /*vMin*/1.1, /*vMax*/1.5, /*ancho*/0.07);
				// Desagües a ambos lados en X: chorritos más lentos que el principal.
				chorro(level, random, gota, cx - 0.4375, cy + 0.78125, cz + 0.5, /*n*/5, /*vMin*/0.6,
						/*vMax*/0.85, /*ancho*/0.04);
				// The two drains sit 0.9375 either side of the centre along X, mirroring the one
				// above.
				chorro(level, random, gota, cx + 1.4375, cy + 0.78125, cz + 0.5, /*n*/5, /*vMin*/0.6,
						/*vMax*/0.85, /*ancho*/0.04);
				// Gotas que caen desde arriba en un anillo alrededor del respiradero.
				for (int i = 0; i < 3; i++) {
					// Drops start in a ring 2–10 blocks out and 12–18 blocks up, falling at 0.05
					// per tick.
					double a = random.nextDouble() * Math.PI * 2.0, d = 2.0 + random.nextDouble() * 8.0;
					level.addParticle(gota, true, cx + 0.5 + Math.cos(a) * d, cy + 12.0 + random.nextDouble() * 6.0,
							cz + 0.5 + Math.sin(a) * d, 0.0, -0.05, 0.0);
				}
				if (t % 3 == 0) // humo fuerte mientras siga (se apaga con el estado)
					level.addParticle(ParticleTypes.LARGE_SMOKE, true, cx + 0.5, cy + 1.2, cz + 0.5, 0.0, 0.12, 0.0);
			} else if (random.nextInt(25) == 0) {
				// Reposo: de vez en cuando una gota sale por la boca del grifo.
				level.addParticle(gota, cx + 0.2 + random.nextDouble() * 0.6, cy + 0.6875, cz + 0.2 + random.nextDouble() * 0.6,
						0.0, 0.14, 0.0);
			}
			return;
		}
		if (erupcion) {
			// Chorro principal estrecho + unas gotas más abiertas, y humo fuerte.
			chorro(level, random, gota, cx + 0.5, cy + 0.85, cz + 0.5, /*n*/8, /*vMin*/0.85, /*vMax*/1.15, /*ancho*/0.035);
			chorro(level, random, gota, cx + 0.5, cy + 0.85, cz + 0.5, /*n*/2, /*vMin*/0.6, /*vMax*/0.9, /*ancho*/0.12);
			if (t % 2 == 0)
				level.addParticle(ParticleTypes.LARGE_SMOKE, true, cx + 0.5, cy + 1.10, cz + 0.5, 0.0, 0.18, 0.0);
		} else {
			// Reposo: alguna gota que sube y algo de humo.
			if (random.nextInt(40) == 0)
				level.addParticle(gota, cx + 0.5, cy + 0.85, cz + 0.5, (random.nextDouble() - 0.5) * 0.04, 0.12, (random.nextDouble() - 0.5) * 0.04);
			if (random.nextInt(70) == 0)
				level.addParticle(ParticleTypes.SMOKE, cx + 0.5, cy + 1.0, cz + 0.5, 0.0, 0.03, 0.0);
		}
	}

	/** Emite {@code n} partículas desde (bx,by,bz) con velocidad vertical uniforme en
	 *  [vMin,vMax] y horizontal en [-abre,abre]. */
	private static void chorro(Level level, net.minecraft.util.RandomSource random, net.minecraft.core.particles.ParticleOptions o,
			double bx, double by, double bz, int n, double vMin, double vMax, double abre) {
		// Each velocity component is drawn separately. With vMin 1.1 and vMax 1.5, upward speed is
		// in [1.1, 1.5). Horizontal spread is (r − 0.5)·2·abre, in [−abre, abre). n ≤ 0 emits
		// nothing.
		for (int i = 0; i < n; i++)
			level.addParticle(o, true, bx, by, bz, (random.nextDouble() - 0.5) * 2.0 * abre,
					vMin + random.nextDouble() * (vMax - vMin), (random.nextDouble() - 0.5) * 2.0 * abre);
	}

	/** Y del último bloque de agua de la columna sobre el respiradero (se calcula una vez
	 *  que se encuentra agua). */
	private int superficie(Level level, BlockPos pos) {
		if (superficieAgua == Integer.MIN_VALUE) {
			BlockPos.MutableBlockPos mp = pos.mutable();
			int y = pos.getY();
			// This climbs while the block above is water and stops below the build height limit.
			while (y < level.getMaxBuildHeight() && level.getFluidState(mp.setY(y + 1)).is(net.minecraft.tags.FluidTags.WATER))
				y++;
			// The cache is set only if at least one water block lies above. Once set, it is never
			// recomputed when the water level changes.
			if (y > pos.getY())
				superficieAgua = y;
		}
		return superficieAgua;
	}

	// ---- Lupa de obra (Gafas) ----
	@Override
	public String getGafasHeader() {
		BlockState s = getBlockState();
		if (s.getBlock() instanceof net.mcreator.indtustrialbuild.block.RespiraderoMayorBlock)
			return "RESPIRADERO MAYOR";
		if (s.getBlock() instanceof net.mcreator.indtustrialbuild.block.RespiraderoMarinoBlock)
			return "RESPIRADERO MARINO";
		return "RESPIRADERO DE PETRÓLEO";
	}

	@Override
	public void addGafasInfo(java.util.List<GafasRow> rows) {
		// The count is taken once per block entity, on first query with a level. It is not
		// refreshed as oil is removed.
		if (baldes < 0 && level != null)
			baldes = contarPetroleo();
		// Below 300 sources reads Chico, 300–2499 reads Grande, and 2500 or more reads Colosal.
		String tam = baldes < 300 ? "Chico" : (baldes < 2500 ? "Grande" : "Colosal");
		rows.add(GafasRow.kv("Yacimiento", tam, 0xFFFFAA00));
		rows.add(GafasRow.kv("Petróleo debajo", "≈ " + baldes + " baldes", 0xFFCCF0FF));
		BlockState s = getBlockState();
		// Guarded because the marine vent's state may lack ERUPCION.
		if (s.hasProperty(RespiraderoBlock.ERUPCION)) {
			boolean e = s.getValue(RespiraderoBlock.ERUPCION);
			rows.add(GafasRow.kv("Estado", e ? "EN ERUPCIÓN" : "En reposo", e ? 0xFFFF44AA : 0xFF3A5060));
		}
		rows.add(GafasRow.kv("Para sacarlo", "Bomba de Petróleo encima", 0xFF3D899F));
	}

	/** Cuenta las FUENTES de petróleo del yacimiento (±15 bloques en X/Z, hasta 50 bloques
	 *  por debajo del respiradero). */
	private int contarPetroleo() {
		BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();
		int n = 0;
		int x0 = worldPosition.getX(), z0 = worldPosition.getZ();
		// The scan runs from the vent's own Y down 50 layers, clamped to the world bottom. That is
		// at most 31×31×51 = 49,011 fluid lookups, all on the calling thread.
		int yMin = Math.max(level.getMinBuildHeight(), worldPosition.getY() - 50);
		for (int y = worldPosition.getY(); y >= yMin; y--)
			for (int dx = -15; dx <= 15; dx++)
				for (int dz = -15; dz <= 15; dz++) {
					net.minecraft.world.level.material.FluidState fs = level.getFluidState(mp.set(x0 + dx, y, z0 + dz));
					// Only source blocks count. Flowing oil is ignored.
					if (fs.isSource() && fs.getType() == net.mcreator.indtustrialbuild.init.IndtustrialbuildModFluids.PETROLEO_CRUDO.get())
						n++;
				}
		return n;
	}
}
