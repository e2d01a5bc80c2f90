/*
 * Right-clicking a block with this single-stack tool runs a chain of checks in a fixed order, and
 * the first match ends the call. Sneaking on an iron pipe rotates its output. Sneaking on a wooden
 * or emerald pipe cycles its extraction mode and reports it. Any other click on an
 * IPipeBlockEntity toggles the clicked face. A block with a horizontal facing is rotated
 * clockwise, or removed and dropped as its item when sneaking. World changes and messages happen
 * only on the server, while both sides return sidedSuccess. A block that matches none of these
 * gets PASS.
 */
package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.block.entity.IPipeBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaEsmeraldaBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaHierroBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.TuberiaMaderaBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LlaveInglesaItem extends Item {

    public LlaveInglesaItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        Player player = context.getPlayer();
        Direction clickedFace = context.getClickedFace();

        // Shift + clic en tubería de hierro = rotar dirección única de salida
        if (player != null && player.isShiftKeyDown() && level.getBlockEntity(pos) instanceof TuberiaHierroBlockEntity hierroBE) {
            // The client skips the change and only returns success, so the server alone mutates
            // the block entity and sends the chat message.
            if (!level.isClientSide) {
                hierroBE.rotateFacing();
                // The old and new states are the same because only block entity data changed, and
                // this call makes clients resync that data.
                level.sendBlockUpdated(pos, state, state, 3);
                level.playSound(null, pos, SoundEvents.ITEM_FRAME_ROTATE_ITEM, SoundSource.BLOCKS, 0.8f, 1.0f);
                player.sendSystemMessage(Component.literal("§eDirección de salida: §f" + hierroBE.getFacing().getName()));
            }
            // The three sneaking checks come before the generic pipe check, so a sneaking click on
            // these pipe types never reaches the face toggle.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // Shift + clic en Tubería de Madera = ciclar modo de extracción (1/2/4 ítems)
        if (player != null && player.isShiftKeyDown() && level.getBlockEntity(pos) instanceof TuberiaMaderaBlockEntity maderaBE) {
            if (!level.isClientSide) {
                // The mode is cycled before the message is built, so the report shows the new
                // mode, not the old one.
                maderaBE.ciclarModo();
                level.playSound(null, pos, SoundEvents.ITEM_FRAME_ROTATE_ITEM, SoundSource.BLOCKS, 0.8f, 1.0f);
                String[] desc = {"1 ítem/ciclo (barato)", "2 ítems/ciclo (EU x2)", "Max: 4 ítems/ciclo (EU x4)"};
                // getModo() is a zero-based index into desc and, plus one, the shown counter: for
                // example, mode 1 prints "2/3" with the second description.
                player.sendSystemMessage(Component.literal("§eModo de extracción " + (maderaBE.getModo() + 1) + "/3: §f" + desc[maderaBE.getModo()]));
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // Shift + clic en Tubería de Esmeralda = ciclar modo de extracción (1/16/64 ítems)
        if (player != null && player.isShiftKeyDown() && level.getBlockEntity(pos) instanceof TuberiaEsmeraldaBlockEntity esmeraldaBE) {
            if (!level.isClientSide) {
                esmeraldaBE.ciclarModo();
                level.playSound(null, pos, SoundEvents.ITEM_FRAME_ROTATE_ITEM, SoundSource.BLOCKS, 0.8f, 1.0f);
                // Same layout as the wooden pipe branch, with its own three descriptions indexed
                // by getModo().
                String[] desc = {"1 ítem/ciclo (más rápido)", "16 ítems/ciclo (EU x2)", "Max: 64 ítems/ciclo (EU x4)"};
                player.sendSystemMessage(Component.literal("§eModo de extracción " + (esmeraldaBE.getModo() + 1) + "/3: §f" + desc[esmeraldaBE.getModo()]));
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // Clic en cualquier tipo de tubería = alternar bloqueo de cara clickeada
        if (level.getBlockEntity(pos) instanceof IPipeBlockEntity pipeEntity) {
            if (!level.isClientSide) {
                // The new value is the inverse of the current flag for the face that was clicked,
                // so each click flips it.
                boolean nowBlocked = !pipeEntity.isFaceBlocked(clickedFace);
                // The flag is stored before the shape is recomputed, so any recomputation that
                // reads the block entity sees the new value.
                pipeEntity.setFaceBlocked(clickedFace, nowBlocked);

                // Refrescar visual del bloque conector
                BlockState updated = state.updateShape(
                        clickedFace,
                        level.getBlockState(pos.relative(clickedFace)),
                        level, pos, pos.relative(clickedFace)
                );
                // Stores the state recomputed for the clicked side against that neighbor, so the
                // visible connection on that face refreshes right away.
                level.setBlockAndUpdate(pos, updated);

                // The click-on sound means the face is now blocked and the click-off sound means
                // it is open.
                level.playSound(null, pos,
                        nowBlocked ? SoundEvents.METAL_PRESSURE_PLATE_CLICK_ON : SoundEvents.METAL_PRESSURE_PLATE_CLICK_OFF,
                        SoundSource.BLOCKS, 1.0f, 1.2f);

                // The context can carry no player; the toggle still applies, but no chat message
                // is sent.
                if (player != null) {
                    player.sendSystemMessage(Component.literal(
                            nowBlocked ? "§cConexión bloqueada: " + clickedFace.getName()
                                    : "§aConexión desbloqueada: " + clickedFace.getName()
                    ));
                }
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // Clic normal: rotar dirección | Shift + Clic: remover bloque y soltar su ítem
        if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            if (!level.isClientSide) {
                if (player != null && player.isShiftKeyDown()) {
                    // Soltar el ítem de la máquina en la posición del bloque
                    ItemStack machineItem = new ItemStack(state.getBlock());
                    // The block is removed without its usual drops, and the next line spawns
                    // exactly one item of the block instead.
                    level.removeBlock(pos, false);
                    // Drops a single stack of the removed block's item at its former position.
                    Block.popResource(level, pos, machineItem);
                } else {
                    Direction current = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
                    // Clockwise order runs NORTH, EAST, SOUTH, WEST and back to NORTH, so four
                    // clicks restore the starting facing.
                    Direction next = current.getClockWise();
                    level.setBlockAndUpdate(pos, state.setValue(BlockStateProperties.HORIZONTAL_FACING, next));
                    level.playSound(null, pos, SoundEvents.ITEM_FRAME_ROTATE_ITEM, SoundSource.BLOCKS, 0.8f, 1.0f);
                }
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }

        // PASS lets normal handling go ahead when the clicked block is neither a pipe nor
        // horizontally facing.
        return InteractionResult.PASS;
    }
}
