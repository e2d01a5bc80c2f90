package net.mcreator.indtustrialbuild.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.indtustrialbuild.block.BorneraBlock;
import net.mcreator.indtustrialbuild.block.CableadoBlock;
import net.mcreator.indtustrialbuild.energia.Enganches;
import net.mcreator.indtustrialbuild.energia.Enlaces;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

// Bornera: 3 terminales. Cada terminal guarda hasta dónde va su cable y de qué
// tipo es.
public class BorneraBlockEntity extends BlockEntity implements Enlaces.Dueno {
	public static final int TERMINALES = 3;
	// Largo máximo del cable.
	public static final double LARGO_MAX = 10.0;
	// Posición local de cada terminal en píxeles del modelo.
	public static final float[] TERMINAL_X = { 5.2f, 8.0f, 10.8f };
	public static final float TERMINAL_Y = 8.0f;
	public static final float TERMINAL_Z = 4.78f;

	// Destino y tipo de cable de cada terminal, indexados por terminal.
	private final BlockPos[] destino = new BlockPos[TERMINALES];
	private final CableadoBlock[] tipo = new CableadoBlock[TERMINALES];

	public BorneraBlockEntity(BlockPos position, BlockState state) {
		super(IndtustrialbuildCustomBlockEntities.BORNERA.get(), position, state);
	}

	public BlockPos destino(int i) {
		return destino[i];
	}

	public Direction frente() {
		return getBlockState().getValue(BorneraBlock.FACING);
	}

	public CableadoBlock tipo(int i) {
		// The tipo array keeps its old entry after a terminal is released, because only destino is
		// cleared. Reading through this method hides that stale entry, so a free terminal always
		// reports null.
		return destino[i] == null ? null : tipo[i];
	}

	// Válido si en el destino sigue el cable de ese tipo o un enganche.
	private boolean destinoValido(int i) {
		if (level == null || destino[i] == null || tipo[i] == null)
			return false;
		Block b = level.getBlockState(destino[i]).getBlock();
		return b == tipo[i] || Enganches.es(level, destino[i]);
	}

	// Distancia en bloques hasta el destino, mínimo 1.
	public double largo(int i) {
		// Adjacent blocks give 1.0, and so does the bornera's own position. A diagonal neighbour
		// gives sqrt(2) ≈ 1.41, which devolucion rounds up to 2 cables.
		return destino[i] == null ? 0
				: Math.max(1.0, Math.sqrt(worldPosition.distSqr(destino[i])));
	}

	@Override
	public List<Enlaces.Enlace> enlaces() {
		List<Enlaces.Enlace> l = new ArrayList<>(TERMINALES);
		for (int i = 0; i < TERMINALES; i++) {
			CableadoBlock c = tipo(i);
			if (c != null) {
				// El slot del enlace es el índice de la terminal.
				l.add(new Enlaces.Enlace(destino[i], largo(i) * c.cableType.lossPorBloque, true, i));
			}
		}
		return l;
	}

	// --- Conexión ---

	// La terminal elegida si está libre; si no, la primera libre, o -1 si no
	// queda ninguna.
	public int libre(int preferido) {
		if (preferido >= 0 && preferido < TERMINALES && destino[preferido] == null)
			return preferido;
		for (int i = 0; i < TERMINALES; i++) {
			if (destino[i] == null)
				return i;
		}
		return -1;
	}

	public boolean conectar(int i, BlockPos destino, CableadoBlock tipo) {
		// A -1 from libre() means no terminal is free, and it is rejected here without touching
		// anything.
		if (i < 0 || this.destino[i] != null)
			return false;
		this.destino[i] = destino.immutable();
		this.tipo[i] = tipo;
		cambio();
		return true;
	}

	// Suelta una terminal y devuelve el cable al jugador (o lo tira si no le
	// cabe).
	public boolean soltar(int i, Player p) {
		if (i < 0 || i >= TERMINALES || destino[i] == null)
			return false;
		// The returned stack must be built before destino is cleared. Once destino is null,
		// tipo(i) gives null and devolucion gives an empty stack.
		ItemStack st = devolucion(i);
		destino[i] = null;
		if (!st.isEmpty() && !p.getInventory().add(st))
			p.drop(st, false);
		cambio();
		return true;
	}

	// Suelta todas las terminales y tira su cable al suelo.
	public void soltarTodo() {
		for (int i = 0; i < TERMINALES; i++) {
			if (destino[i] != null) {
				ItemStack st = devolucion(i);
				if (level != null && !st.isEmpty()) {
					Containers.dropItemStack(level, worldPosition.getX() + 0.5,
							worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5, st);
				}
				destino[i] = null;
			}
		}
		// One change notification covers every terminal released in the loop.
		cambio();
	}

	// El destino ya no es válido: se tira el cable al suelo.
	private void soltarCaido(int i) {
		// Same order as in soltar: build the stack first, then clear destino.
		ItemStack st = devolucion(i);
		if (level != null && !st.isEmpty()) {
			Containers.dropItemStack(level, worldPosition.getX() + 0.5,
					worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5, st);
		}
		destino[i] = null;
		cambio();
	}

	// Un cable por bloque de largo, redondeado hacia arriba.
	private ItemStack devolucion(int i) {
		CableadoBlock c = tipo(i);
		return c == null ? ItemStack.EMPTY
				: new ItemStack(c.asItem(), (int) Math.ceil(largo(i)));
	}

	// --- Geometría ---

	// Punto de anclaje de la terminal dentro del bloque, girado según el
	// frente.
	public Vec3 puntoTerminal(int i) {
		// Pixel coordinates become offsets from the block centre. For terminal 0, x = 5.2/16 - 0.5
		// = -0.175 and z = 4.78/16 - 0.5 ≈ -0.20; the result is then moved back to block
		// coordinates.
		return rotar((TERMINAL_X[i] / 16.0) - 0.5, 0.0, (TERMINAL_Z / 16.0) - 0.5, frente())
				.add(0.5, 0.5, 0.5);
	}

	// Gira un offset definido para el frente norte hacia la dirección dada.
	public static Vec3 rotar(double x, double y, double z, Direction f) {
		// North is the identity and SOUTH is a half turn. For example, with EAST the north offset
		// (x, z) becomes (-z, x).
		return switch (f) {
			case SOUTH -> new Vec3(-x, y, -z);
			case EAST -> new Vec3(-z, y, x);
			case WEST -> new Vec3(z, y, -x);
			case UP -> new Vec3(x, -z, y);
			case DOWN -> new Vec3(x, z, -y);
			default -> new Vec3(x, y, z);
		};
	}

	// --- Persistencia / sync ---

	private void cambio() {
		setChanged();
		if (level == null)
			return;
		// Avisa a los clientes para que redibujen el cable.
		level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
		// The link registry and the energy cache are only touched on the server. Clients only
		// redraw.
		if (!level.isClientSide()) {
			Enlaces.actualizar(this);
			EnergiaRedProcedure.invalidarCache(level, worldPosition);
		}
	}

	@Override
	public void onLoad() {
		super.onLoad();
		Enlaces.actualizar(this); // registra los enlaces al cargar
	}

	@Override
	public void setRemoved() {
		// Links are unregistered before the entity is marked removed.
		Enlaces.quitar(this);
		super.setRemoved();
	}

	// Cada 40 ticks: si el destino de una terminal está cargado y ya no es
	// válido, suelta su cable.
	public static void tick(Level level, BlockPos pos, BlockState state, BorneraBlockEntity be) {
		// The check runs on game time, so every bornera checks on the same tick.
		if (level.getGameTime() % 40L != 0L)
			return;
		for (int i = 0; i < TERMINALES; i++) {
			// Destinations in unloaded chunks are skipped, so an unloaded target is not treated as
			// gone.
			if (be.destino[i] != null && level.hasChunkAt(be.destino[i]) && !be.destinoValido(i))
				be.soltarCaido(i);
		}
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.saveAdditional(tag, lp);
		tag.putInt("n", TERMINALES);
		for (int i = 0; i < TERMINALES; i++) {
			if (destino[i] != null && tipo[i] != null) {
				tag.putLong("t" + i, destino[i].asLong());
				tag.putString("k" + i, BuiltInRegistries.BLOCK.getKey(tipo[i]).toString());
			}
		}
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider lp) {
		super.loadAdditional(tag, lp);
		for (int i = 0; i < TERMINALES; i++) {
			// Each terminal is reset from the tag, so a key that is absent frees that terminal. If
			// the id is unknown or is not a CableadoBlock, destino stays set with a null type.
			// That terminal gives no link, and the next check frees it without returning cable.
			destino[i] = tag.contains("t" + i) ? BlockPos.of(tag.getLong("t" + i)) : null;
			tipo[i] = tag.contains("k" + i)
					&& BuiltInRegistries.BLOCK.get(ResourceLocation.parse(tag.getString("k" + i)))
							instanceof CableadoBlock c ? c : null;
		}
	}

	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lp) {
		CompoundTag t = new CompoundTag();
		// The client gets the same keys as the save. Released terminals are absent from it and
		// come back as null.
		saveAdditional(t, lp);
		return t;
	}
}
