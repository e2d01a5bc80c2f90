package net.mcreator.indtustrialbuild.item;

import java.util.EnumMap;
import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Traje de Goma anti-radiación. Las cuatro piezas puestas protegen de la radiación del uranio
 * cargado y de la zona de un reactor o una lámpara; con una pieza menos no sirve. Protege poco de
 * los golpes y se repara con Goma de Mezquite.
 */
public abstract class CapuchaGomaItem extends ArmorItem {
	private static final String AYUDA = "Traje completo: inmune a la radiación";

	/** El material se arma una sola vez, al crear la primera pieza (ya registrados los ítems de goma). */
	private static Holder<ArmorMaterial> material;

	private final String nombre;

	protected CapuchaGomaItem(ArmorItem.Type tipo, String nombre) {
		super(material(), tipo, new Item.Properties().durability(tipo.getDurability(8)));
		this.nombre = nombre;
	}

	private static synchronized Holder<ArmorMaterial> material() {
		if (material == null) {
			EnumMap<ArmorItem.Type, Integer> defensa = new EnumMap<>(ArmorItem.Type.class);
			defensa.put(ArmorItem.Type.HELMET, 1);
			defensa.put(ArmorItem.Type.CHESTPLATE, 2);
			defensa.put(ArmorItem.Type.LEGGINGS, 2);
			defensa.put(ArmorItem.Type.BOOTS, 1);
			defensa.put(ArmorItem.Type.BODY, 2);
			material = Holder.direct(new ArmorMaterial(defensa, 12,
					DeferredHolder.create(Registries.SOUND_EVENT, ResourceLocation.withDefaultNamespace("item.armor.equip_leather")),
					() -> Ingredient.of(IndtustrialbuildModItems.GOMA_MEZQUITE.get()),
					List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "capucha_goma"))),
					0.0f, 0.0f));
		}
		return material;
	}

	@Override
	public Component getName(ItemStack stack) {
		return Component.literal(nombre);
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
		tip.add(Component.literal("§7" + AYUDA));
	}

	public static class Helmet extends CapuchaGomaItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, "Capucha de Goma");
		}
	}

	public static class Chestplate extends CapuchaGomaItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, "Chaqueta de Goma");
		}
	}

	public static class Leggings extends CapuchaGomaItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, "Pantalón de Goma");
		}
	}

	public static class Boots extends CapuchaGomaItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, "Botas de Goma");
		}
	}
}
