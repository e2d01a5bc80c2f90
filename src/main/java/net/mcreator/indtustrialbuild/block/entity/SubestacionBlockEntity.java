package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import software.bernie.geckolib.animatable.GeoBlockEntity;

/**
 * SUBESTACIÓN: transformador multibloque entre el lado alto (TX, 2048 V) y
 * una tensión de salida elegible (AT 512, MT 128, BT 32).
 *
 * Coordenadas LOCALES (frente NORTH, antes de girar); y = altura sobre el
 * bloque de control.
 *
 * Modo: 0 = Bajar (ofrece la tensión de salida por la cara baja) — por defecto.
 *       1 = Subir (ofrece 2048 V por la cara alta).
 */
public class SubestacionBlockEntity extends BlockEntity implements MenuProvider, IGafasInfoProvider, GeoBlockEntity {
	// potencia nominal en EU/t
	public static final double POTENCIA_MAX = 8192;
	public static final double SOBRECARGA_MAX = 10240;
	public static final double BUFFER_MAX = 10240;
	public static final int TICKS_DISPARO = 60; // 3 s continuos = disparo
	public static final int VOLTAJE_TX = 2048; // tensión del lado alto (TX)
	/**
	 * VOLTAJES_SALIDA and NOMBRES_SALIDA are parallel arrays indexed by salida. Both must keep the
	 * same order and length 3.
	 */
	public static final int[] VOLTAJES_SALIDA = {512, 128, 32}; // AT, MT, BT
	public static final String[] NOMBRES_SALIDA = {"AT", "MT", "BT"};
	/** piezas del multibloque (offset local desde la base, sin ella) */
	public static final List<int[]> PIEZAS_LOCALES = new ArrayList<>();
	// caché de formas por celda, frente y tipo (colisión o no)
	private static final Map<Integer, VoxelShape> FORMAS = new ConcurrentHashMap<>();
	/** buffer de energía */
	public double energia = 0;

	/** 0 = Bajar (TX→salida, defecto), 1 = Subir (salida→TX) */
	public int modo = 0;
	/** selector de tensión de SALIDA: 0 = AT 512, 1 = MT 128, 2 = BT 32 */
	public int salida = 0;
	/** EU contados en el último segundo (animación del aceite, medidor) */
	public double euSegundo = 0;
	public double euAcum = 0;

	public boolean enServicio() {
		return cerrado && !disparado;
	}

	/** carga respecto a POTENCIA_MAX (>1.0 = sobrecarga) */
	public double carga() {
		// This is average EU/t over the last second divided by 8192. For example, euSegundo =
		// 200000 gives 10000 EU/t, which is a load of about 1.22.
		return euSegundo / 20.0 / POTENCIA_MAX;
	}

	/**
	 * mirando is not saved. Only puertaAbierta persists.
	 */
	public int mirando = 0; // cuántos miran la puerta; > 0 la abre
	public boolean puertaAbierta = false;
	/** interruptor: cerrado = en servicio (defecto) */
	public boolean cerrado = true;
	/** la protección ha disparado; se rearma con usarPalanca */
	public boolean disparado = false;
	public int ticksSobrecarga = 0;


	public void usarPalanca() {
		// A tripped breaker is rearmed and closed by the lever rather than toggled. Rearming also
		// clears the overload counter.
		if (disparado) {
			disparado = false;
			cerrado = true;
			ticksSobrecarga = 0;
		} else
			cerrado = !cerrado;
		setChanged();
		if (level != null)
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	private final software.bernie.geckolib.animatable.instance.AnimatableInstanceCache geoCache = software.bernie.geckolib.util.GeckoLibUtil
			.createInstanceCache(this);
	private boolean puertaSeAbrio = false;

	static {
		// piezas del multibloque = celdas de la forma, sin la base (0,0,0)
		for (float[] c : SubestacionForma.CELDAS)
			if (c[0] != 0 || c[1] != 0 || c[2] != 0)
				PIEZAS_LOCALES.add(new int[]{(int) c[0], (int) c[1], (int) c[2]});
	}

	/** forma de la celda local (x,y,z) girada al frente; en colisión las celdas marcadas suben a 24 */
	public static VoxelShape forma(int x, int y, int z, Direction facing, boolean solido) {
		// clave única por celda, frente y tipo de forma
		int clave = (((x + 8) * 16 + y) * 16 + (z + 8)) * 8 + facing.get2DDataValue() * 2 + (solido ? 1 : 0);
		// The key is unique only while x+8 and z+8 stay in 0..15 and y stays in 0..15. For
		// example, x=2, y=3, z=0, NORTH (2D value 2) and solid gives ((10*16+3)*16+8)*8+2*2+1 =
		// 20933. The Shapes.block() fallback is cached too.
		return FORMAS.computeIfAbsent(clave, k -> {
			for (float[] c : SubestacionForma.CELDAS) {
				if ((int) c[0] != x || (int) c[1] != y || (int) c[2] != z)
					continue;
				// The CELDAS row is {cell x, y, z, flag, minX, minY, minZ, maxX, maxY, maxZ} in
				// pixels. In the solid shape only, a flagged cell rises to 24 px (1.5 blocks).
				double techo = solido && c[3] == 1 ? 24 : c[8];
				// Corners are shifted by -8 so they turn about the cell centre and then shifted
				// back by +8. For example, a min corner (0,0) turned EAST becomes (16,0).
				double[] a = girar(c[4] - 8, c[6] - 8, facing);
				double[] b = girar(c[7] - 8, c[9] - 8, facing);
				// Min/max is needed because a rotation can swap which corner is smaller. Without
				// it Block.box would get min > max.
				return Block.box(Math.min(a[0], b[0]) + 8, c[5], Math.min(a[1], b[1]) + 8,
						Math.max(a[0], b[0]) + 8, techo, Math.max(a[1], b[1]) + 8);
			}
			return Shapes.block();
		});
	}

	// rotación de una esquina local (frente NORTH) al facing del bloque base
	public static double[] girar(double x, double z, Direction f) {
		return switch (f) {
			case SOUTH -> new double[]{-x, -z};
			case EAST -> new double[]{-z, x};
			case WEST -> new double[]{z, -x};
			default -> new double[]{x, z};
		};
	}

	// inversa de girar (mundo→local)
	public static double[] desgirar(double dx, double dz, Direction f) {
		// This must stay the exact inverse of girar. For EAST, (x,z) goes to (-z,x) and then back
		// to (x,z). aMundo and aLocal follow the same pair of rules.
		return switch (f) {
			case SOUTH -> new double[]{-dx, -dz};
			case EAST -> new double[]{dz, -dx};
			case WEST -> new double[]{-dz, dx};
			default -> new double[]{dx, dz};
		};
	}

	public boolean esPuerta(Vec3 punto) { // ¿el punto cae en el hueco de la puerta?
		double[] r = desgirar(punto.x - (worldPosition.getX() + 0.5), punto.z - (worldPosition.getZ() + 0.5),
				frente());
		double y = punto.y - worldPosition.getY();
		// The bounds are in blocks from the base centre, in the local frame. The door gap is |x|
		// <= 0.62, 0.55 to 1.95 above the base, and z from -2.05 to -1.8.
		return r[0] >= -0.62 && r[0] <= 0.62 && y >= 0.55 && y <= 1.95 && r[1] >= -2.05 && r[1] <= -1.8;
	}

	public int[] celdaLocal(BlockPos pos) {
		return local(pos);
	}

	public Direction getFrente() {
		return frente();
	}

	/** voltaje de SALIDA según el selector (siempre de un TIER: 512/128/32) */
	public int voltajeSalida() {
		// The clamp keeps an out-of-range salida, for example from NBT, from indexing past the 3
		// tiers.
		return VOLTAJES_SALIDA[Math.max(0, Math.min(2, salida))];
	}

	/** voltaje de ENTRADA según el modo: Bajar entra por el TX (2048),
	 *  Subir entra por la salida. */
	public int voltajeEntrada() {
		// Any modo other than 0 is treated as Subir.
		return modo == 0 ? VOLTAJE_TX : voltajeSalida();
	}

	private Direction frente() {
		BlockState st = getBlockState();
		// A state without FACING is treated as NORTH, the unrotated layout.
		return st.hasProperty(net.minecraft.world.level.block.HorizontalDirectionalBlock.FACING)
				? st.getValue(net.minecraft.world.level.block.HorizontalDirectionalBlock.FACING)
				: Direction.NORTH;
	}

	public static int[] aMundo(int x, int z, Direction f) { // local→mundo
		return switch (f) {
			case SOUTH -> new int[]{-x, -z};
			case EAST -> new int[]{-z, x};
			case WEST -> new int[]{z, -x};
			default -> new int[]{x, z};
		};
	}

	public static int[] aLocal(int dx, int dz, Direction f) { // offset mundo→local
		return switch (f) {
			case SOUTH -> new int[]{-dx, -dz};
			case EAST -> new int[]{dz, -dx};
			case WEST -> new int[]{-dz, dx};
			default -> new int[]{dx, dz};
		};
	}

	public static List<BlockPos> piezasMundo(BlockPos base, Direction f) {
		List<BlockPos> out = new ArrayList<>(PIEZAS_LOCALES.size());
		for (int[] p : PIEZAS_LOCALES) {
			int[] m = aMundo(p[0], p[2], f);
			out.add(base.offset(m[0], p[1], m[1]));
		}
		return out;
	}

	public List<BlockPos> piezas() {
		List<BlockPos> out = piezasMundo(worldPosition, frente());
		// The base goes last because PIEZAS_LOCALES excludes (0,0,0).
		out.add(worldPosition); // el bloque base
		return out;
	}

	private int[] local(BlockPos pos) {
		int[] r = aLocal(pos.getX() - worldPosition.getX(), pos.getZ() - worldPosition.getZ(), frente());
		// The result is ordered {x, y, z} local, with y measured from the base.
		return new int[]{r[0], pos.getY() - worldPosition.getY(), r[1]};
	}

	/** CARA ALTA: la cara UP de la fila local y = 3, z = 0, |x| <= 1. */
	public boolean esCaraAlta(BlockPos pos, Direction cara) {
		int[] l = local(pos);
		return cara == Direction.UP && l[1] == 3 && l[2] == 0 && Math.abs(l[0]) <= 1;
	}

	/** posición MUNDO del borne de SALIDA (local x = 2, y = 2, z = 0) */
	public BlockPos borneSalida() {
		int[] m = aMundo(2, 0, frente());
		return worldPosition.offset(m[0], 2, m[1]);
	}

	/** x local de la columna de bornes de SALIDA */
	public static final int BORNE_SALIDA_X = 2;

	/** ¿la posición está en el lado de salida (x local >= 2)? */
	public boolean ladoSalida(BlockPos pos) {
		return local(pos)[0] >= 2;
	}

	/** CARA BAJA (salida): la cara UP de los 3 bornes (2,2,|z|<=1), o la cara
	 *  hacia +x local de esos bornes y de la valla (4,0). */
	public boolean esCaraBaja(BlockPos pos, Direction cara) {
		int[] l = local(pos);
		if (cara == Direction.UP)
			return l[0] == 2 && l[1] == 2 && Math.abs(l[2]) <= 1; // 3 bornes
		if (cara.getAxis() == Direction.Axis.Y)
			return false;
		// The fence counts only at y 0. The bornes count at y 2 with |z| <= 1.
		boolean val = l[0] == 4 && l[1] == 0; // valla (y0)
		boolean bar = l[0] == 2 && l[1] == 2 && Math.abs(l[2]) <= 1;
		if (!val && !bar)
			return false;
		// The face normal is turned into the local frame, so "+x local" holds for any facing.
		int[] n = aLocal(cara.getStepX(), cara.getStepZ(), frente());
		return n[0] == 1 && n[1] == 0; // solo la cara hacia +x local
	}

	// === TICK =====================================================
	public static void tick(Level level, BlockPos pos, BlockState state, SubestacionBlockEntity be) {
		if (level.isClientSide())
			return;
		// medidor: EU del último segundo.
		if (level.getGameTime() % 20 == 0) {
			// euAcum is not saved, so the sum in progress is lost on reload.
			be.euSegundo = be.euAcum;
			be.euAcum = 0;
			// protección: sobrecarga sostenida TICKS_DISPARO ticks dispara el interruptor
			if (be.enServicio() && be.carga() > 1.0) {
				// The counter moves in steps of 20 once per second, so TICKS_DISPARO = 60 trips on
				// the third consecutive overloaded check. The counter then resets to 0.
				be.ticksSobrecarga += 20;
				if (be.ticksSobrecarga >= TICKS_DISPARO) {
					be.disparado = true;
					be.ticksSobrecarga = 0;
					level.playSound(null, pos, net.minecraft.sounds.SoundEvents.IRON_TRAPDOOR_CLOSE,
							net.minecraft.sounds.SoundSource.BLOCKS, 1f, 0.6f);
				}
			} else { // enfriamiento
				// Outside overload the counter cools by 20 per second and never goes below 0. This
				// branch also runs while tripped or open.
				be.ticksSobrecarga = Math.max(0, be.ticksSobrecarga - 20);
			}
			// This sends the meters and the protection state to clients once per second through
			// getUpdateTag.
			level.sendBlockUpdated(pos, state, state, 3); // sincroniza los medidores
		}
		// interruptor abierto o disparado: no se ofrece energía
		if (!be.enServicio()) {
			// setChanged still runs while out of service, so the cooled counter is saved.
			be.setChanged();
			return;
		}
		// Bajar offers the selected output voltage through the low face. Any other modo offers TX
		// through the high face.
		int volt = be.modo == 0 ? be.voltajeSalida() : VOLTAJE_TX;
		// Amps are rounded up so that volt * amp covers BUFFER_MAX: 512 V gives 20, 128 V gives
		// 80, 32 V gives 320, and 2048 V gives 5.
		int amp = (int) Math.ceil(BUFFER_MAX / volt);
		for (BlockPos pos2 : be.piezas()) {
			java.util.EnumSet<Direction> caras = java.util.EnumSet.noneOf(Direction.class);
			for (Direction c : Direction.values())
				if (be.modo == 0 ? be.esCaraBaja(pos2, c) : be.esCaraAlta(pos2, c))
					caras.add(c);
			if (!caras.isEmpty())
				net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure.ofrecerPorCaras(level, pos2, volt, amp, caras);
		}
		be.setChanged();
	}

	public void cambiarMirando(int delta) {
		// The clamp keeps extra decrements from going negative. An update is sent only when the
		// open/closed state flips.
		mirando = Math.max(0, mirando + delta);
		boolean abierta = mirando > 0;
		if (abierta != puertaAbierta && level != null) {
			puertaAbierta = abierta;
			setChanged();
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
		}
	}

	private static final String PREFIJO_ANIMACION = "animation.subestacion_9x9.";

	private static final software.bernie.geckolib.animation.RawAnimation ENERGIZADA = software.bernie.geckolib.animation.RawAnimation
			.begin().thenLoop(PREFIJO_ANIMACION + "energizada_idle");
	private static final software.bernie.geckolib.animation.RawAnimation ACEITE = software.bernie.geckolib.animation.RawAnimation
			.begin().thenLoop(PREFIJO_ANIMACION + "circulacion_aceite");
	private static final software.bernie.geckolib.animation.RawAnimation ABRIR = software.bernie.geckolib.animation.RawAnimation
			.begin().thenPlayAndHold(PREFIJO_ANIMACION + "puerta_abrir");
	private static final software.bernie.geckolib.animation.RawAnimation CERRAR = software.bernie.geckolib.animation.RawAnimation
			.begin().thenPlayAndHold(PREFIJO_ANIMACION + "puerta_cerrar");

	@Override
	public void registerControllers(software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar controllers) {
		// The energized idle animation stops at energia <= 1 or when the substation is not in
		// service.
		controllers.add(new software.bernie.geckolib.animation.AnimationController<>(this, "energia", 10,
				state -> (energia <= 1 || !enServicio()) ? software.bernie.geckolib.animation.PlayState.STOP
						: state.setAndContinue(ENERGIZADA)));
		controllers.add(new software.bernie.geckolib.animation.AnimationController<>(this, "aceite", 10,
				state -> euSegundo <= 0
						? software.bernie.geckolib.animation.PlayState.STOP
						: state.setAndContinue(ACEITE)));
		controllers.add(
				new software.bernie.geckolib.animation.AnimationController<>(this, "puerta", 0, state -> {
					if (puertaAbierta) {
						puertaSeAbrio = true;
						return state.setAndContinue(ABRIR);
					}
					// puertaSeAbrio stops the close animation from playing before the door has
					// ever opened, for example right after loading.
					return !puertaSeAbrio ? software.bernie.geckolib.animation.PlayState.STOP : state.setAndContinue(CERRAR);
				}));
	}

	@Override
	public software.bernie.geckolib.animatable.instance.AnimatableInstanceCache getAnimatableInstanceCache() {
		return geoCache;
	}

	@Override
	protected void loadAdditional(CompoundTag compound, HolderLookup.Provider lookup) {
		super.loadAdditional(compound, lookup);
		energia = compound.getDouble("energia");
		modo = compound.getInt("modo");
		salida = compound.getInt("salida");
		euSegundo = compound.getDouble("euSegundo");
		puertaAbierta = compound.getBoolean("puertaAbierta");
		// getBoolean gives false for a missing key, so a tag without "cerrado" loads as in
		// service.
		cerrado = !compound.contains("cerrado") || compound.getBoolean("cerrado");
		disparado = compound.getBoolean("disparado");
		ticksSobrecarga = compound.getInt("ticksSobrecarga");
	}

	@Override
	protected void saveAdditional(CompoundTag compound, HolderLookup.Provider lookup) {
		super.saveAdditional(compound, lookup);
		compound.putDouble("energia", energia);
		compound.putInt("modo", modo);
		compound.putInt("salida", salida);
		compound.putDouble("euSegundo", euSegundo);
		compound.putBoolean("puertaAbierta", puertaAbierta);
		compound.putBoolean("cerrado", cerrado);
		compound.putBoolean("disparado", disparado);
		compound.putInt("ticksSobrecarga", ticksSobrecarga);
	}

	public SubestacionBlockEntity(BlockPos pos, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.SUBESTACION.get(), pos, state);
	}

	// === SYNC ===========================================================
	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookup) {
		CompoundTag compound = new CompoundTag();
		// The client receives every saved field, including energia and ticksSobrecarga.
		saveAdditional(compound, lookup);
		return compound;
	}

	// === MENU PROVIDER ===================================================
	@Override
	public Component getDisplayName() {
		return Component.literal("Subestación");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		return new net.mcreator.indtustrialbuild.world.inventory.SubestacionMenu(id, inventory,
				new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}

	// === GAFAS =====================================================
	@Override
	public String getGafasHeader() {
		// This uses the same 0..2 clamp as voltajeSalida, so the name and the voltage always
		// match.
		return "SUBESTACION  (TX <-> " + NOMBRES_SALIDA[Math.max(0, Math.min(2, salida))] + ")";
	}

	@Override
	public void addGafasInfo(List<GafasRow> rows) {
		rows.add(GafasRow.kv("MODO", modo == 0 ? "Bajar: TX " + VOLTAJE_TX + "V -> " + voltajeSalida() + "V"
				: "Subir: " + voltajeSalida() + "V -> TX " + VOLTAJE_TX + "V", 0xFF00FF41));
		rows.add(GafasRow.kv("LADO ALTO", "Bornes de arriba (TX)", 0xFFC084FC));
		rows.add(GafasRow.kv("LADO BAJO", "Bornes naranjas (o la valla) de salida", 0xFFFF9A2E));
		rows.add(GafasRow.kv("ESTADO",
				disparado ? "PROTECCION DISPARADA" : cerrado ? "EN SERVICIO" : "INTERRUPTOR ABIERTO",
				enServicio() ? 0xFF00FF99 : 0xFFE5533D));
		rows.add(GafasRow.kv("CARGA", (Math.round(carga() * 100)) + " %",
				carga() > 1.0 ? 0xFFE5533D : carga() > 0.8 ? 0xFFF2B233 : 0xFF00FF99));
		rows.add(GafasRow.bar("BUFFER", (int) energia, (int) BUFFER_MAX, "EU", 0xFFFFAA00));
		rows.add(GafasRow.kv("POTENCIA", String.format("%.0f EU/t", euSegundo / 20.0), 0xFFFFAA00));
	}

}
