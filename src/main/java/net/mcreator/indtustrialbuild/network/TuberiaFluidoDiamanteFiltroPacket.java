/*
 * Carries a position, a face index and a fluid id from client to server to set the filter on one
 * face of a TuberiaFluidoDiamanteBlockEntity. On the server thread, handle checks the level
 * through PacketGuard, then the face index, then the block entity type. An empty id clears that
 * face's filter. Any other id must parse and name a registered fluid other than the empty fluid,
 * and that fluid is stored as a one-unit FluidStack. If any check fails, the packet is dropped
 * without a reply.
 */
package net.mcreator.indtustrialbuild.network;

import net.mcreator.indtustrialbuild.block.entity.TuberiaFluidoDiamanteBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Cliente ➜ servidor: configura el filtro de una cara de la tubería de fluido
 * (diamante). Cada cara es independiente.
 */
public record TuberiaFluidoDiamanteFiltroPacket(BlockPos pos, int dir, String fluidId) implements CustomPacketPayload {
	public static final Type<TuberiaFluidoDiamanteFiltroPacket> TYPE =
			new Type<>(ResourceLocation.parse("indtustrialbuild:tuberia_fluido_diamante_filtro"));
	/**
	 * The fields are encoded in this order: position, face index as an int, then fluid id as a
	 * UTF-8 string.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TuberiaFluidoDiamanteFiltroPacket> CODEC =
			StreamCodec.composite(BlockPos.STREAM_CODEC, TuberiaFluidoDiamanteFiltroPacket::pos,
					ByteBufCodecs.INT, TuberiaFluidoDiamanteFiltroPacket::dir,
					ByteBufCodecs.STRING_UTF8, TuberiaFluidoDiamanteFiltroPacket::fluidId,
					TuberiaFluidoDiamanteFiltroPacket::new);

	@Override
	public Type<TuberiaFluidoDiamanteFiltroPacket> type() {
		return TYPE;
	}

	public static void handle(TuberiaFluidoDiamanteFiltroPacket packet, IPayloadContext ctx) {
		ctx.enqueueWork(() -> {
			ServerLevel level = PacketGuard.nivelValido(ctx, packet.pos());
			if (level == null) return;
			// The face index must fall between 0 and 5, the six Direction values; otherwise the
			// array lookup below would throw.
			if (packet.dir() < 0 || packet.dir() >= Direction.values().length) return;
			BlockEntity be = level.getBlockEntity(packet.pos());
			if (!(be instanceof TuberiaFluidoDiamanteBlockEntity tub)) return;
			Direction cara = Direction.values()[packet.dir()];
			// An empty id clears the filter and returns before any parsing is attempted.
			if (packet.fluidId().isEmpty()) {
				tub.setFiltro(cara, net.neoforged.neoforge.fluids.FluidStack.EMPTY);
				return;
			}
			// tryParse returns null on malformed text instead of throwing, so the null check below
			// handles bad input.
			ResourceLocation id = ResourceLocation.tryParse(packet.fluidId());
			if (id == null || !BuiltInRegistries.FLUID.containsKey(id)) return;
			Fluid fluid = BuiltInRegistries.FLUID.get(id);
			if (fluid == null || fluid == Fluids.EMPTY) return;
			// An amount of 1 is enough here, because the stack only records which fluid the filter
			// names.
			tub.setFiltro(cara, new FluidStack(fluid, 1));
		});
	}
}
