/*
 * Plain metal block with strength 10 and no state, entity or behaviour beyond these properties.
 */
package net.mcreator.indtustrialbuild.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CuerpoPrincipalDeLaMaquinaBlock extends Block {

    public CuerpoPrincipalDeLaMaquinaBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL)
                .strength(10f)
        );
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // 15 is the most light a block can absorb, so no light passes through this one.
        return 15;
    }
}
