/*
 * Defines an empty client-to-server request that toggles vision mode on whichever helmet the
 * sender wears. enviar sends it, registrar passes type, codec and handler to
 * IndtustrialbuildMod.addNetworkMessage, and handle runs on the main thread via enqueueWork,
 * choosing the toggle by the head item's class.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.IndtustrialbuildMod;
import net.mcreator.indtustrialbuild.item.CascoCarbonoItem;
import net.mcreator.indtustrialbuild.item.CascoQuantumItem;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Cliente -> servidor: pide alternar el modo vision del casco equipado.
 * Despacha segun el tipo real del casco en el slot de cabeza:
 * CascoCarbonoItem o CascoQuantumItem.
 */
public record ArmaduraVisionPacket() implements CustomPacketPayload {
	public static final Type<ArmaduraVisionPacket> TYPE = new Type<>(ResourceLocation.parse("indtustrialbuild:armadura_vision"));
	/**
	 * Unit codec: the payload carries no fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ArmaduraVisionPacket> CODEC = StreamCodec.unit(new ArmaduraVisionPacket());

	@Override
	public Type<ArmaduraVisionPacket> type() {
		return TYPE;
	}

	public static void handle(ArmaduraVisionPacket packet, IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			if (!(ctx.player() instanceof ServerPlayer jugador))
				return;
			// The head slot is read when the packet is handled, not when it was sent.
			Item casco = jugador.getItemBySlot(EquipmentSlot.HEAD).getItem();
			// CascoCarbonoItem is checked first; any other head item, or an empty slot, leaves
			// everything unchanged.
			if (casco instanceof CascoCarbonoItem)
				CascoCarbonoItem.toggleVision(jugador);
			else if (casco instanceof CascoQuantumItem)
				CascoQuantumItem.toggleVision(jugador);
		});
	}

	public static void registrar() {
		IndtustrialbuildMod.addNetworkMessage(TYPE, CODEC, ArmaduraVisionPacket::handle);
	}

	public static void enviar() {
		PacketDistributor.sendToServer(new ArmaduraVisionPacket());
	}
}
