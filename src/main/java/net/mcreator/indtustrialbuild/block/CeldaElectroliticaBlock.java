/*
 * Machine block that creates a CeldaElectroliticaBlockEntity, takes the rest of its behaviour from
 * MaquinaFase0Block under the display name it passes up, and ticks only on the server.
 */
package net.mcreator.indtustrialbuild.block;

/**
 * Celda Electrolítica: máquina cuyo tick en el servidor lo lleva
 * {@code CeldaElectroliticaProcedure}.
 */
public class CeldaElectroliticaBlock extends MaquinaFase0Block {
    public CeldaElectroliticaBlock() { super("Celda Electrolítica"); }

    @Override public net.minecraft.world.level.block.entity.BlockEntity newBlockEntity(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
        return new net.mcreator.indtustrialbuild.block.entity.CeldaElectroliticaBlockEntity(pos, state);
    }

    @Override public <T extends net.minecraft.world.level.block.entity.BlockEntity> net.minecraft.world.level.block.entity.BlockEntityTicker<T> getTicker(
            net.minecraft.world.level.Level level, net.minecraft.world.level.block.state.BlockState state, net.minecraft.world.level.block.entity.BlockEntityType<T> type) {
        // Returns no ticker on the client or for any other block entity type, which is what makes
        // the cast in the lambda hold.
        if (level.isClientSide() || type != net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities.CELDA_ELECTROLITICA.get()) return null;
        return (lvl, pos, bs, be) -> net.mcreator.indtustrialbuild.procedures.CeldaElectroliticaProcedure.tick(lvl, pos, bs,
                (net.mcreator.indtustrialbuild.block.entity.CeldaElectroliticaBlockEntity) be);
    }
}
