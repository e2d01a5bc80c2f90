package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.TuberiaDiamanteV1Block;
import net.mcreator.indtustrialbuild.block.entity.TuberiaDiamanteV1BlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

// Conectividad logica de las tuberias: decide si un vecino es un destino valido y da
// acceso compartido a su inventario.
public class PipeConnectionHelper {
	// Solo es "conectable" si tiene capability de items por alguna cara o es
	// cualquier Container vanilla.
	public static boolean isConnectableInventory(LevelAccessor level, BlockPos pos) {
		// Capability lookup needs a full Level; any other LevelAccessor always reports not
		// connectable.
		if (!(level instanceof Level l))
			return false;
		BlockEntity be = l.getBlockEntity(pos);
		// Without a block entity the position is never connectable, even before capabilities are
		// queried.
		if (be == null)
			return false;
		// Any one of the six faces is enough; the null side is not queried.
		for (Direction side : Direction.values()) {
			if (l.getCapability(Capabilities.ItemHandler.BLOCK, pos, side) != null)
				return true;
		}
		return be instanceof Container;
	}

	// Handler del inventario vecino visto desde fromSide. Si no hay capability, un
	// Container se envuelve, salvo que sea otra tuberia.
	public static IItemHandler getHandlerAt(Level level, BlockPos pos, Direction fromSide) {
		if (level == null)
			return null;
		if (!level.isLoaded(pos))
			return null;
		// The opposite side is the neighbour's face touching the pipe: looking east from the pipe
		// queries the neighbour's west face.
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, fromSide.getOpposite());
		if (handler != null)
			return handler;
		BlockEntity be = level.getBlockEntity(pos);
		// Another pipe with no capability is never wrapped as a plain Container.
		if (be instanceof TuberiaDiamanteV1BlockEntity)
			return null;
		// WorldlyContainer is checked before Container because it is a subtype; the sided wrapper
		// keeps per-face slot rules.
		if (be instanceof WorldlyContainer sided)
			return new SidedInvWrapper(sided, fromSide.getOpposite());
		if (be instanceof Container container)
			return new InvWrapper(container);
		return null;
	}

	public static boolean shouldConnect(LevelAccessor level, BlockPos pos, Direction dir) {
		BlockPos neighborPos = pos.relative(dir);
		BlockState neighborState = level.getBlockState(neighborPos);
		// Pipes always join other pipes, whatever inventory they hold.
		if (neighborState.getBlock() instanceof TuberiaDiamanteV1Block)
			return true;
		return isConnectableInventory(level, neighborPos);
	}

	// Invalida las capabilities cacheadas en esta posicion (solo en el servidor).
	public static void notifyConnectionsChanged(Level level, BlockPos pos) {
		// On the client this does nothing.
		if (level == null || level.isClientSide)
			return;
		level.invalidateCapabilities(pos);
	}
}
