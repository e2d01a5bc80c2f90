/*
 * Item handler that keeps a 16-slot inventory inside a stack's CUSTOM_DATA: the constructor
 * decodes the saved list into its slots once, and each content change re-encodes every non-empty
 * slot and writes the list back onto that same stack.
 */
package net.mcreator.indtustrialbuild.item.inventory;

import net.mcreator.indtustrialbuild.item.CajaDeHerramientasItem;
import net.minecraft.core.component.DataComponents;
import com.mojang.serialization.DynamicOps;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Inventario de 16 slots de la Caja de Herramientas. Vive en el propio ítem (lista "Herramientas"
 * de su CUSTOM_DATA): cada consulta de la capability lee el stack y cada cambio se escribe de vuelta.
 * Una caja no entra dentro de otra.
 */
public class CajaDeHerramientasInventoryCapability extends ItemStackHandler {
	public static final int SLOTS = 16;
	private static final String CLAVE = "Herramientas";

	private final ItemStack caja;

	public CajaDeHerramientasInventoryCapability(ItemStack caja) {
		super(SLOTS);
		this.caja = caja;
		CompoundTag datos = caja.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
		ListTag lista = datos.getList(CLAVE, Tag.TAG_COMPOUND);
		for (int i = 0; i < lista.size(); i++) {
			CompoundTag entrada = lista.getCompound(i);
			// The byte is read unsigned, giving 0..255; entries at 16 or above are skipped, and an
			// item that fails to decode leaves the slot empty.
			int slot = entrada.getByte("Slot") & 0xFF;
			if (slot < SLOTS)
				stacks.set(slot, ItemStack.OPTIONAL_CODEC.parse(ops(), entrada.getCompound("item")).result().orElse(ItemStack.EMPTY));
		}
	}

	/**
	 * Registry-aware ops are used while a server is running, so item data that needs registries
	 * can be encoded; with no server, plain NBT ops are used.
	 */
	private static DynamicOps<Tag> ops() {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		return server != null ? RegistryOps.create(NbtOps.INSTANCE, server.registryAccess()) : NbtOps.INSTANCE;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		// Refuses any toolbox item so boxes cannot nest; every other item fits any slot.
		return !(stack.getItem() instanceof CajaDeHerramientasItem);
	}

	@Override
	protected void onContentsChanged(int slot) {
		// The whole list is rebuilt on each change; empty slots are left out, and a missing entry
		// loads back as empty.
		ListTag lista = new ListTag();
		for (int i = 0; i < SLOTS; i++) {
			ItemStack s = stacks.get(i);
			if (s.isEmpty())
				continue;
			CompoundTag entrada = new CompoundTag();
			entrada.putByte("Slot", (byte) i);
			entrada.put("item", ItemStack.OPTIONAL_CODEC.encodeStart(ops(), s).result().orElseGet(CompoundTag::new));
			lista.add(entrada);
		}
		// Replaces only this key in the stack's custom data, leaving other keys as they were.
		CustomData.update(DataComponents.CUSTOM_DATA, caja, tag -> tag.put(CLAVE, lista));
	}
}
