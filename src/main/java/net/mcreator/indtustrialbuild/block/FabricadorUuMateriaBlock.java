/*
 * Fabricator machine that also lets a player fill an empty bucket from its fluid tank. A click
 * with anything else passes on to the base behaviour, which opens the block entity's menu. Ticking
 * goes to FabricadorUuMateriaProcedure.tick with the block entity, using the type registered in
 * IndtustrialbuildCustomBlockEntities rather than the mod's usual block entity registry.
 */
package net.mcreator.indtustrialbuild.block;

import net.mcreator.indtustrialbuild.block.entity.FabricadorUuMateriaBlockEntity;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildCustomBlockEntities;
import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.mcreator.indtustrialbuild.procedures.FabricadorUuMateriaProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Fabricador de UU-Materia: clic abre su pantalla; clic con un balde vacío saca 1000 mB de su
 * tanque como Balde de UU-Materia.
 */
public class FabricadorUuMateriaBlock extends MaquinaFase0Block {
	public FabricadorUuMateriaBlock() {
		super("Fabricador de UU-Materia");
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new FabricadorUuMateriaBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return enServidor(level, type, IndtustrialbuildCustomBlockEntities.FABRICADOR_UU_MATERIA.get(),
				(l, p, s, be) -> FabricadorUuMateriaProcedure.tick(l, p, s, (FabricadorUuMateriaBlockEntity) be));
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hit) {
		// Passing to the default interaction lets the click reach useWithoutItem, which opens the
		// menu.
		if (!stack.is(Items.BUCKET) || !(level.getBlockEntity(pos) instanceof FabricadorUuMateriaBlockEntity be))
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		// A full bucket needs 1000 mB; with 999 mB the bucket is not filled and the click opens
		// the menu instead.
		if (be.getTanque().getFluidAmount() < 1000)
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		// The client only reports success so the hand swings; the tank and inventories change on
		// the server alone.
		if (!level.isClientSide()) {
			be.getTanque().drain(1000, IFluidHandler.FluidAction.EXECUTE);
			// Marks the block entity dirty so the drained tank is saved.
			be.setChanged();
			ItemStack lleno = new ItemStack(IndtustrialbuildModItems.UU_MATER_BUCKET.get());
			// In survival one empty bucket is used: a lone bucket is swapped in hand for the full
			// one; from a larger stack the full bucket goes to the inventory, or is dropped by the
			// player if there is no room.
			if (!player.getAbilities().instabuild) {
				stack.shrink(1);
				if (stack.isEmpty())
					player.setItemInHand(hand, lleno);
				else if (!player.getInventory().add(lleno))
					player.drop(lleno, false);
			} else if (!player.getInventory().contains(lleno)) {
				// In creative the empty bucket is kept, and a full bucket is added only when the
				// inventory does not already hold one.
				player.getInventory().add(lleno);
			}
			// Sends the block change to clients after the drain so they see the new tank contents.
			level.sendBlockUpdated(pos, state, state, 3);
		}
		// Gives SUCCESS on the client and CONSUME on the server.
		return ItemInteractionResult.sidedSuccess(level.isClientSide());
	}
}
