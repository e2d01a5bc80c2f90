package net.mcreator.indtustrialbuild.item;

import java.util.EnumMap;
import java.util.List;

import net.mcreator.indtustrialbuild.init.IndtustrialbuildModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Jetpack a Queroseno. El combustible (mB) vive en el CustomData del ítem, clave "combustible";
 * el vuelo y el gasto los maneja JetpackProcedure. Se recarga con el jetpack puesto, clic derecho
 * con un Balde de Queroseno (1000 mB por balde).
 */
public abstract class JetpackItem extends ArmorItem {
	public static final double TANQUE_MAX = 4000.0;
	public static final double MB_POR_BALDE = 1000.0;

	/** Se llena en el RegisterEvent de ARMOR_MATERIAL, que corre antes que el de ITEM. */
	public static Holder<ArmorMaterial> ARMOR_MATERIAL;

	protected JetpackItem(ArmorItem.Type type, Item.Properties properties) {
		super(ARMOR_MATERIAL, type, properties);
	}

	public static double getCombustible(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		return data == null ? 0 : data.copyTag().getDouble("combustible");
	}

	public static void setCombustible(ItemStack stack, double mb) {
		// JetpackProcedure puede pasar negativos (1 mB - 2 mB por tick): se guarda entre 0 y el tanque.
		double valor = Math.max(0, Math.min(mb, TANQUE_MAX));
		CustomData existente = stack.get(DataComponents.CUSTOM_DATA);
		CompoundTag tag = existente != null ? existente.copyTag() : new CompoundTag();
		tag.putDouble("combustible", valor);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	public static class Chestplate extends JetpackItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
		}

		@Override
		public Component getName(ItemStack stack) {
			return Component.literal("Jetpack a Queroseno");
		}

		@Override
		public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
			tooltip.add(Component.literal(String.format("Queroseno: %.0f / %.0f mB", getCombustible(stack), TANQUE_MAX))
					.withStyle(ChatFormatting.GRAY));
			tooltip.add(Component.literal("Puesto, clic derecho con un Balde de Queroseno para cargarlo")
					.withStyle(ChatFormatting.DARK_GRAY));
		}

		// La barra muestra el tanque, no la durabilidad.
		@Override
		public boolean isBarVisible(ItemStack stack) {
			return true;
		}

		@Override
		public int getBarWidth(ItemStack stack) {
			return (int) Math.round(getCombustible(stack) / TANQUE_MAX * 13.0);
		}

		@Override
		public int getBarColor(ItemStack stack) {
			return 0xE0A030;
		}
	}

	/** Material "jetpack": una pechera liviana. */
	@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.MOD)
	public static class Material {
		@SubscribeEvent
		public static void registrar(RegisterEvent event) {
			event.register(Registries.ARMOR_MATERIAL, helper -> {
				EnumMap<ArmorItem.Type, Integer> defensa = new EnumMap<>(ArmorItem.Type.class);
				defensa.put(ArmorItem.Type.HELMET, 1);
				defensa.put(ArmorItem.Type.CHESTPLATE, 3);
				defensa.put(ArmorItem.Type.LEGGINGS, 2);
				defensa.put(ArmorItem.Type.BOOTS, 1);
				defensa.put(ArmorItem.Type.BODY, 3);
				ResourceLocation id = ResourceLocation.fromNamespaceAndPath("indtustrialbuild", "jetpack");
				ArmorMaterial material = new ArmorMaterial(defensa, 9,
						DeferredHolder.create(Registries.SOUND_EVENT, ResourceLocation.withDefaultNamespace("item.armor.equip_iron")),
						() -> Ingredient.of(), List.of(new ArmorMaterial.Layer(id)), 0.0f, 0.0f);
				helper.register(id, material);
				ARMOR_MATERIAL = BuiltInRegistries.ARMOR_MATERIAL.wrapAsHolder(material);
			});
		}
	}

	/** Recarga: con el jetpack puesto, clic derecho con un Balde de Queroseno. */
	@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME)
	public static class Recarga {
		@SubscribeEvent
		public static void alClic(PlayerInteractEvent.RightClickItem event) {
			ItemStack balde = event.getItemStack();
			if (!balde.is(IndtustrialbuildModItems.QUEROSENO_BUCKET.get()))
				return;
			Player jugador = event.getEntity();
			ItemStack pecho = jugador.getItemBySlot(EquipmentSlot.CHEST);
			// Sin jetpack puesto, o lleno, el balde sigue su uso normal.
			if (!(pecho.getItem() instanceof JetpackItem) || getCombustible(pecho) >= TANQUE_MAX)
				return;
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.sidedSuccess(jugador.level().isClientSide()));
			if (jugador.level().isClientSide())
				return;
			// Lo que no entra en el tanque se pierde con el balde.
			setCombustible(pecho, getCombustible(pecho) + MB_POR_BALDE);
			if (!jugador.getAbilities().instabuild)
				jugador.setItemInHand(event.getHand(), new ItemStack(Items.BUCKET));
			jugador.displayClientMessage(Component.literal(String.format("§6Jetpack: %.0f / %.0f mB de queroseno",
					getCombustible(pecho), TANQUE_MAX)), true);
		}
	}
}
