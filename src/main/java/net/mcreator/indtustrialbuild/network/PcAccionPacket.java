/*
 * Sends one of two numbered actions for the digitizer PC at a position. After PacketGuard
 * validation on the server thread, the handler either toggles power or asks
 * PcDigitalizadorProcedure to start a scan and shows the player any error text it returns. Both
 * branches save and resync the block; any other action number is dropped with no change.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.PcDigitalizadorBlockEntity;
import net.mcreator.indtustrialbuild.procedures.PcDigitalizadorProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Cliente -> servidor: acciones fijas del PC (0 enciende/apaga, 1 digitaliza).
public record PcAccionPacket(BlockPos pos, int accion) implements CustomPacketPayload {
	public static final int ENCENDER_APAGAR = 0;
	public static final int DIGITALIZAR = 1;

	public static final Type<PcAccionPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:pc_accion"));
	public static final StreamCodec<RegistryFriendlyByteBuf, PcAccionPacket> CODEC = StreamCodec
			.composite(BlockPos.STREAM_CODEC, PcAccionPacket::pos, ByteBufCodecs.VAR_INT, PcAccionPacket::accion, PcAccionPacket::new);

	@Override
	public Type<PcAccionPacket> type() {
		return TYPE;
	}

	public static void handle(final PcAccionPacket p, final IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, p.pos());
			if (level == null)
				return;
			BlockEntity blockEntity = level.getBlockEntity(p.pos());
			if (!(blockEntity instanceof PcDigitalizadorBlockEntity pc))
				return;
			// The cast holds because nivelValido returns a level only when the context player is a
			// ServerPlayer.
			ServerPlayer jugador = (ServerPlayer) ctx.player();
			if (p.accion() == ENCENDER_APAGAR) {
				pc.encendido = !pc.encendido;
				// Turning off also clears the scan flag and progress, so a later power-on starts
				// from zero.
				if (!pc.encendido) {
					pc.escaneando = false;
					pc.progresoEscaneo = 0;
				}
				pc.setChanged();
				PacketGuard.sincronizar(level, p.pos());
			} else if (p.accion() == DIGITALIZAR) {
				String error = PcDigitalizadorProcedure.iniciarEscaneo(level, pc);
				// A non-null result is an error message; passing true shows it on the action bar
				// instead of in chat.
				if (error != null)
					jugador.displayClientMessage(Component.literal("§e" + error), true);
				pc.setChanged();
				PacketGuard.sincronizar(level, p.pos());
			}
		});
	}
}
