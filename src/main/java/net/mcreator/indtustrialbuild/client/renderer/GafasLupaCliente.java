package net.mcreator.indtustrialbuild.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** Estado cliente de las Gafas de Ingeniería (usa net.minecraft.client.*: solo cargar en cliente). */
public final class GafasLupaCliente {
	private GafasLupaCliente() {}

	/** True si la entidad es el jugador local y está apuntando a un bloque con BlockEntity. */
	public static boolean inspeccionando(Entity e) {
		Minecraft mc = Minecraft.getInstance();
		// Only the local player counts; any other entity, or no loaded player or level, gives
		// false.
		if (e == null || mc.player == null || e != mc.player || mc.level == null) return false;
		HitResult hit = mc.hitResult;
		if (hit == null || hit.getType() != HitResult.Type.BLOCK) return false;
		// The BLOCK type check above makes this cast hold.
		return mc.level.getBlockEntity(((BlockHitResult) hit).getBlockPos()) != null;
	}
}
