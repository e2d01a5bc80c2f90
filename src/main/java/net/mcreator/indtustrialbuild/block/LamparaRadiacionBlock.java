/*
 * Radiation lamp built on PiezaEstructuraBlock rather than the machine base, so it has no FACING
 * or LIT; its block entity factory is passed to the parent constructor. Its only state property is
 * ENCENDIDO, which also sets its light. It borrows the static enServidor helper to tick
 * LamparaRadiacionProcedure on the server.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.LamparaRadiacionBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModBlockEntities;
import net.mcreator.indtustrialbuild.procedures.LamparaRadiacionProcedure;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Lámpara de Radiación: prendida (ENCENDIDO) emite la misma zona radiactiva que un reactor activo.
 * Está prendida por defecto; una señal de redstone la apaga.
 */
public class LamparaRadiacionBlock extends PiezaEstructuraBlock {
	public static final BooleanProperty ENCENDIDO = BooleanProperty.create("encendido");

	public LamparaRadiacionBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(2f, 6f)
				.lightLevel(s -> s.hasProperty(ENCENDIDO) && s.getValue(ENCENDIDO) ? 10 : 0), LamparaRadiacionBlockEntity::new);
		// Defaults to on, so a freshly placed lamp is lit until something sets ENCENDIDO false.
		this.registerDefaultState(this.stateDefinition.any().setValue(ENCENDIDO, true));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Does not call super, so ENCENDIDO is the only property in this block's state definition.
		builder.add(ENCENDIDO);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return MaquinaFase0Block.enServidor(level, type, IndtustrialbuildModBlockEntities.LAMPARA_RADIACION.get(),
				(l, p, s, be) -> LamparaRadiacionProcedure.tick(l, p, s, (LamparaRadiacionBlockEntity) be));
	}
}
