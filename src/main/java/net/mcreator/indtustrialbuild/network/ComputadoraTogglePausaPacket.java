/*
 * Defines a client-to-server packet carrying the position of a control computer; on the main
 * thread it finds the CNC that computer resolves to and flips that CNC's pause flag. Handling
 * stops silently when PacketGuard.nivelValido returns null, the block entity is not a
 * ComputadoraControlCncBlockEntity, or resolverCnc returns null. After the flip the CNC is marked
 * changed and a block update is sent for the CNC's position.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.CncBlockEntity;
import net.mcreator.indtustrialbuild.block.entity.ComputadoraControlCncBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Cliente -> servidor: alterna la pausa de la CNC asociada a la Computadora de
 * control.
 */
public record ComputadoraTogglePausaPacket(BlockPos pos) implements CustomPacketPayload {

	public static final Type<ComputadoraTogglePausaPacket> TYPE = new Type<>(
			ResourceLocation.parse("indtustrialbuild:computadora_toggle_pausa"));

	/**
	 * Only the position is encoded; the toggle itself needs no value.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ComputadoraTogglePausaPacket> CODEC = StreamCodec
			.composite(BlockPos.STREAM_CODEC, ComputadoraTogglePausaPacket::pos, ComputadoraTogglePausaPacket::new);

	@Override
	public Type<ComputadoraTogglePausaPacket> type() {
		return TYPE;
	}

	public static void handle(ComputadoraTogglePausaPacket packet, IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, packet.pos());
			if (level == null)
				return;
			BlockEntity be = level.getBlockEntity(packet.pos());
			if (!(be instanceof ComputadoraControlCncBlockEntity comp))
				return;
			// The target is the CNC the computer resolves, which may sit at a different position
			// from the packet's.
			CncBlockEntity cnc = comp.resolverCnc();
			if (cnc == null)
				return;
			// A flip, not a set, so two packets cancel out.
			cnc.pausado = !cnc.pausado;
			cnc.setChanged();
			// Uses the CNC's own level and position, not the computer's.
			Level blockUpdateLevel = cnc.getLevel();
			if (blockUpdateLevel != null) {
				BlockPos cncPos = cnc.getBlockPos();
				// Old and new state are passed the same because only block entity data changed;
				// flag 3 notifies neighbours and clients.
				blockUpdateLevel.sendBlockUpdated(cncPos, blockUpdateLevel.getBlockState(cncPos), blockUpdateLevel.getBlockState(cncPos), 3);
			}
		});
	}
}
