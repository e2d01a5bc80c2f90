package net.mcreator.indtustrialbuild.block;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Bloque simple que copia dureza, herramienta y demás ajustes de un bloque vainilla, con su propio
 * sonido y nombre fijo (menas de pizarra, bauxita, roca bituminosa, tierra y arena impregnadas...).
 */
public class BloqueMineableCustom extends Block {
	private final String nombre;

	public BloqueMineableCustom(Block base, SoundType sonido, String nombre) {
		super(BlockBehaviour.Properties.ofFullCopy(base).sound(sonido));
		this.nombre = nombre;
	}

	@Override
	public MutableComponent getName() {
		return Component.literal(nombre);
	}
}
