package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.mcreator.indtustrialbuild.util.LogrosHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Fusible: si la corriente pasa de su límite salta (ABIERTO) y corta la línea,
 * obligando a recalcular la red con EnergiaRedProcedure. Clic derecho lo abre
 * o lo rearma; shift+clic cambia el límite.
 */
public class FusibleBlock extends Block implements Proteccion {
	public static final DirectionProperty FACING = DirectionalBlock.FACING;
	// abierto = fusible saltado / línea cortada.
	public static final BooleanProperty ABIERTO = BooleanProperty.create("abierto");
	// Límite de amperios configurable con shift+clic: índice de AMPERIOS.
	public static final IntegerProperty LIMITE = IntegerProperty.create("limite", 0, 4);
	/**
	 * Must keep exactly as many entries as LIMITE has values (0..4), because LIMITE is used as the
	 * index.
	 */
	public static final int[] AMPERIOS = {1, 2, 4, 8, 16};
	public static final int TICKS_DISPARO = 10; // 0,5 s

	// Caja según la cara en la que está montado (FACING).
	private static final VoxelShape NORTE = Block.box(3.5, 0, 10.3, 12.5, 15.5, 16);
	private static final VoxelShape SUR = Block.box(3.5, 0, 0, 12.5, 15.5, 5.7);
	private static final VoxelShape ESTE = Block.box(0, 0, 3.5, 5.7, 15.5, 12.5);
	private static final VoxelShape OESTE = Block.box(10.3, 0, 3.5, 16, 15.5, 12.5);
	private static final VoxelShape ARRIBA = Block.box(3.5, 0, 0, 12.5, 5.7, 16);
	private static final VoxelShape ABAJO = Block.box(3.5, 10.3, 0, 12.5, 16, 16);

	public FusibleBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1.5f).noOcclusion());
		// Default LIMITE 2 means a 4 A limit.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH)
				.setValue(ABIERTO, false).setValue(LIMITE, 2));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> constructor) {
		constructor.add(FACING, ABIERTO, LIMITE);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// FACING is the clicked face, so the fuse hangs from the block that was clicked.
		return this.defaultBlockState().setValue(FACING, ctx.getClickedFace());
	}

	@Override
	public BlockState rotate(BlockState estado, Rotation rotacion) {
		return estado.setValue(FACING, rotacion.rotate(estado.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState estado, Mirror espejo) {
		return estado.rotate(espejo.getRotation(estado.getValue(FACING)));
	}

	@Override
	public MutableComponent getName() {
		return Component.literal("Fusible");
	}

	@Override
	protected VoxelShape getShape(BlockState estado, BlockGetter lector, BlockPos posicion, CollisionContext contexto) {
		return switch (estado.getValue(FACING)) {
			case SOUTH -> SUR;
			case EAST -> ESTE;
			case WEST -> OESTE;
			case UP -> ARRIBA;
			case DOWN -> ABAJO;
			default -> NORTE;
		};
	}

	/** Eje en el que conduce: Y si está en una pared, Z si está en suelo o techo. */
	public static Direction.Axis eje(BlockState estado) {
		// A wall fuse conducts vertically. A floor or ceiling fuse conducts along Z only, never
		// along X.
		return estado.getValue(FACING).getAxis() == Direction.Axis.Y ? Direction.Axis.Z : Direction.Axis.Y;
	}

	/** Conduce por las dos direcciones de {@link #eje(BlockState)}. */
	public static boolean conectaPor(BlockState estado, Direction d) {
		return d.getAxis() == eje(estado);
	}

	/** Límite de amperios con el que salta. */
	public static int limiteAmperios(BlockState estado) {
		return AMPERIOS[estado.getValue(LIMITE)];
	}

	/** Contrato de {@link Proteccion}. */
	@Override
	public double limiteA(BlockState estado) {
		return limiteAmperios(estado);
	}

	@Override
	public boolean abierta(BlockState estado) {
		return estado.getValue(ABIERTO);
	}

	/** Contrato de {@link Proteccion}: hace saltar el fusible. */
	@Override
	public void disparar(ServerLevel nivel, BlockPos pos, double amperios) {
		saltar(nivel, pos, amperios);
	}

	/** Clic derecho = abrir o rearmar; shift+clic cicla el amperaje de
	 * disparo: 1, 2, 4, 8 o 16 A. */
	@Override
	protected InteractionResult useWithoutItem(BlockState estado, Level nivel, BlockPos posicion, Player jugador, BlockHitResult resultado) {
		// The client only returns SUCCESS. Every state change and message happens on the server.
		if (nivel.isClientSide())
			return InteractionResult.SUCCESS;
		if (jugador.isShiftKeyDown()) {
			// Cycles and wraps around: index 4 (16 A) becomes (4+1)%5 = 0, which is 1 A.
			BlockState nuevo = estado.setValue(LIMITE, (estado.getValue(LIMITE) + 1) % AMPERIOS.length);
			// Flag 3 notifies neighbours and sends the change to clients.
			nivel.setBlock(posicion, nuevo, 3);
			nivel.playSound(null, posicion, SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.BLOCKS, 0.4f, 1.6f);
			jugador.displayClientMessage(Component
					.literal("Fusible: salta con más de " + limiteAmperios(nuevo) + " A")
					.withStyle(ChatFormatting.AQUA), true);
			return InteractionResult.SUCCESS;
		}
		boolean abrir = !estado.getValue(ABIERTO);
		// Shift+click changes only the limit. A plain click toggles only ABIERTO.
		cambiar(nivel, posicion, estado, abrir);
		jugador.displayClientMessage(Component.literal(abrir
						? "Fusible abierto: la línea queda cortada."
						: "Fusible rearmado (salta con más de " + limiteAmperios(estado) + " A).")
				.withStyle(abrir ? ChatFormatting.GOLD : ChatFormatting.GREEN), true);
		return InteractionResult.SUCCESS;
	}

	/** Cambia el estado y obliga a recalcular toda la malla eléctrica. */
	public static void cambiar(Level nivel, BlockPos posicion, BlockState estado, boolean abrir) {
		nivel.setBlock(posicion, estado.setValue(ABIERTO, abrir), 3);
		nivel.playSound(null, posicion, abrir ? SoundEvents.IRON_TRAPDOOR_CLOSE : SoundEvents.IRON_TRAPDOOR_OPEN,
				SoundSource.BLOCKS, 0.8f, abrir ? 1.4f : 1.8f);
		// Every opening or closing, by hand or by tripping, invalidates the network cache so the
		// network is recalculated.
		EnergiaRedProcedure.invalidarCache(nivel, posicion);
	}

	/** Salto del fusible al superar su límite: abre la línea, suelta chispas y
	 *  avisa a los jugadores cercanos con la causa. */
	public static void saltar(ServerLevel nivel, BlockPos posicion, double amperios) {
		// The state is read again because the caller may hold an old one, or the block may no
		// longer be a fuse.
		BlockState estado = nivel.getBlockState(posicion);
		if (!(estado.getBlock() instanceof FusibleBlock) || estado.getValue(ABIERTO))
			return; // ya saltó, no se notifica dos veces
		// The fuse is opened before the sparks and the message. limiteAmperios(estado) still
		// matches, because opening does not change LIMITE.
		cambiar(nivel, posicion, estado, true);
		nivel.sendParticles(ParticleTypes.ELECTRIC_SPARK, posicion.getX() + 0.5, posicion.getY() + 0.5,
				posicion.getZ() + 0.5, 12, 0.2, 0.3, 0.2, 0.1);
		Component mensaje = Component.literal(String.format(
						"⚡ Saltó el fusible: pasaron %.1f A y su límite es %d A. Protegió los cables de quemarse; reduce la carga o usa un cable más grueso y rearmalo con clic derecho.",
						amperios, limiteAmperios(estado)))
				.withStyle(ChatFormatting.GOLD);
		// Solo a los jugadores a menos de 24 bloques.
		for (ServerPlayer jugador : nivel.players())
			if (jugador.blockPosition().closerThan(posicion, 24.0)) {
				// Every player in range gets the message and the achievement each time the fuse
				// trips.
				jugador.displayClientMessage(mensaje, false);
				LogrosHelper.otorgar(jugador, "energia/protegido");
			}
	}

}
