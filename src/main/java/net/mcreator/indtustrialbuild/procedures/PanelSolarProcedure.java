/*
 * Runs one server tick of a solar panel. It fills a small internal buffer while the panel sees the
 * sky in daylight, charges a battery in the block's item slot 0 from that buffer, and, if anything
 * is left, calls EnergiaRedProcedure to emit 32V at 1A. puedeGenerar decides whether the panel may
 * generate from time, rain, biome and the column of blocks above it. getFactorSolar scales the
 * amount by the sun's position in the day. The block is resynced to clients every tick.
 */
package net.mcreator.indtustrialbuild.procedures;

import net.mcreator.indtustrialbuild.block.CableBlock;
import net.mcreator.indtustrialbuild.block.entity.PanelSolarBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.item.BateriaREItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class PanelSolarProcedure {

    /**
     * The peak gain per tick, reached at midday; getFactorSolar scales it down toward 0 at dawn
     * and dusk.
     */
    private static final double IE_POR_TICK_MAX = 1.0;
    private static final int VOLTAJE = 32;
    private static final int AMPERIOS = 1;

    public static void execute(LevelAccessor world, double x, double y, double z) {
        if (world.isClientSide()) return;
        if (!(world instanceof Level level)) return;
        BlockPos pos = BlockPos.containing(x, y, z);

        BlockEntity be = level.getBlockEntity(pos);
        if (!(be instanceof PanelSolarBlockEntity panelEntity)) return;

        // The flag is stored on the block entity on every tick, even when nothing is generated.
        boolean generando = puedeGenerar(level, pos);
        panelEntity.generando = generando;

        double factorSolar = getFactorSolar(level);

        // GENERA IE HASTA MAX 2. SI YA HAY 2, ESPERA A QUE SE VACÍE.
        double energia = panelEntity.energia;
        // At day time 6000 the factor is sin(π/2) = 1, so the buffer gains 1.0. At 3000 it gains
        // about 0.707. The result is clamped at 2.0.
        if (generando && factorSolar > 0 && energia < 2.0) {
            energia = Math.min(energia + IE_POR_TICK_MAX * factorSolar, 2.0);
            panelEntity.energia = energia;
        }

        // CARGA BATERIA RE DEL SLOT 0 DIRECTAMENTE DESDE LA IE GENERADA
        try {
            // The item handler is looked up at the panel's own position with a null side. Any
            // exception during charging is swallowed, so the rest of the tick still runs.
            IItemHandler cap =
                    level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
            if (cap != null) {
                ItemStack batSlot = cap.getStackInSlot(0);
                if (!batSlot.isEmpty() && batSlot.getItem() == IndtustrialbuildModItems.BATERIA_RE.get()) {
                    double cargaBat = BateriaREItem.getCarga(batSlot);
                    if (cargaBat < 10000 && energia > 0) {
                        // The amount is bounded by the buffer, which never exceeds 2.0 here, so
                        // the 100 cap is not reached. A battery gains at most 2 per tick.
                        double cargar = Math.min(100, Math.min(energia, 10000 - cargaBat));
                        BateriaREItem.setCarga(batSlot, cargaBat + cargar);
                        // The stack is written back only when the handler allows direct slot
                        // replacement.
                        if (cap instanceof IItemHandlerModifiable m) {
                            m.setStackInSlot(0, batSlot);
                        }
                        energia -= cargar;
                        panelEntity.energia = energia;
                    }
                }
            }
        } catch (Exception ignored) {}

        // EMITE LO QUE QUEDE A LA RED (32V, 1A)
        if (energia > 0) {
            // The call passes the block coordinates with the fixed voltage and amperage. The
            // buffer value is not reduced in this method.
            EnergiaRedProcedure.execute(level, x, y, z, VOLTAJE, AMPERIOS);
        }

        BlockState bs = level.getBlockState(pos);
        // Clients are resynced every tick with UPDATE_ALL, whether or not anything changed.
        level.sendBlockUpdated(pos, bs, bs, Block.UPDATE_ALL);
    }

    /**
     * Maps the first half of the 24000-tick day onto a half sine wave. It returns 0 from 12000
     * onward and at exactly 0.
     */
    private static double getFactorSolar(Level level) {
        long dayTime = level.getDayTime() % 24000;
        // Java's % keeps the sign of the dividend, so a negative day time is shifted back into
        // 0..23999.
        if (dayTime < 0) dayTime += 24000;
        if (dayTime >= 12000) return 0.0;
        return Math.max(0.0, Math.sin(Math.PI * dayTime / 12000.0));
    }

    private static boolean puedeGenerar(Level level, BlockPos pos) {
        // The checks short-circuit, so the sky scan and the biome lookup run only on days when
        // they are needed.
        if (!level.isDay()) return false;
        if (!tieneCieloAbierto(level, pos)) return false;
        if (level.isRaining() && !esBiomaSeco(level, pos)) return false;
        return true;
    }

    private static boolean tieneCieloAbierto(Level level, BlockPos pos) {
        BlockPos arriba = pos.above();
        // The scan starts one block above the panel and checks at most 256 blocks, stopping early
        // at the build height limit. Any block not accepted by esTransparente shades the panel.
        for (int i = 0; i < 256; i++) {
            BlockPos checkPos = arriba.above(i);
            if (checkPos.getY() >= level.getMaxBuildHeight()) break;
            Block block = level.getBlockState(checkPos).getBlock();
            if (!esTransparente(block)) return false;
        }
        return true;
    }

    /**
     * Cables, the three glass types, any leaves, snow layers and the three air blocks let light
     * through. Every other block counts as opaque.
     */
    private static boolean esTransparente(Block block) {
        if (block instanceof CableBlock) return true;
        if (block == Blocks.GLASS || block == Blocks.GLASS_PANE || block == Blocks.TINTED_GLASS) return true;
        if (block instanceof LeavesBlock) return true;
        if (block == Blocks.SNOW) return true;
        if (block == Blocks.AIR || block == Blocks.CAVE_AIR || block == Blocks.VOID_AIR) return true;
        return false;
    }

    /**
     * Rain stops generation except in biomes tagged as savanna or badlands.
     */
    private static boolean esBiomaSeco(Level level, BlockPos pos) {
        Holder<Biome> biomeHolder = level.getBiome(pos);
        return biomeHolder.is(BiomeTags.IS_SAVANNA) || biomeHolder.is(BiomeTags.IS_BADLANDS);
    }
}
