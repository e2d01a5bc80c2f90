package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.mcreator.indtustrialbuild.block.TipoTendido;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** Rollo de cable: pool de metros en la durabilidad (32m). Se tiende entre
 *  un par de enganches en altura. */
public class RolloCableItem extends Item {
	/**
	 * Also the durability, so each point of damage is one metre spent.
	 */
	public static final int METROS = 32;

	public final TipoTendido tipo;

	public RolloCableItem(TipoTendido tipo) {
		super(new Item.Properties().stacksTo(1).durability(METROS));
		this.tipo = tipo;
	}

	/** Metros que quedan en un rollo. */
	public static int metros(ItemStack st) {
		// For example, damage 12 leaves 32 - 12 = 20 metres.
		return st.getMaxDamage() - st.getDamageValue();
	}

	@Override
	public Component getName(ItemStack st) {
		return Component.literal("Rollo de Cable " + tipo.nombre);
	}

	@Override
	public boolean isRepairable(ItemStack st) {
		// Not repairable, so metres are never restored by repair.
		return false;
	}

	@Override
	public void appendHoverText(ItemStack st, Item.TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
		tip.add(Component.literal("§7" + metros(st) + " / " + METROS + " m · hasta "
				+ tipo.voltajeMax + " V y " + tipo.amperiosMax + " A"));
		tip.add(Component.literal("§7Tramo máximo: " + tipo.largoMax + " bloques · cable desnudo (va en altura)"));
		tip.add(Component.literal("§8Clic en un enganche y después en otro"));
	}

	/** Gasta metros de CUALQUIER rollo de este tipo del inventario
	 *  (creativo exento). */
	public static boolean gastar(Player p, TipoTendido tipo, int metros) {
		// Creative players always succeed and spend nothing.
		if (p.getAbilities().instabuild) return true;
		int total = 0;
		for (ItemStack st : p.getInventory().items)
			if (st.getItem() instanceof RolloCableItem r && r.tipo == tipo) total += metros(st);
		// All or nothing: if the total is short, no roll is touched.
		if (total < metros) return false;
		// Primero el de la mano, luego el resto.
		int falta = metros;
		ItemStack mano = p.getMainHandItem();
		falta = descontar(mano, tipo, falta);
		for (ItemStack st : p.getInventory().items) {
			if (falta <= 0) break;
			// Compared by identity because the held roll was already charged.
			if (st == mano) continue;
			falta = descontar(st, tipo, falta);
		}
		return true;
	}

	private static int descontar(ItemStack st, TipoTendido tipo, int falta) {
		if (falta <= 0 || !(st.getItem() instanceof RolloCableItem r) || r.tipo != tipo) return falta;
		int usa = Math.min(falta, metros(st));
		// A roll used up is removed, not left at full damage.
		if (usa >= metros(st)) st.shrink(1);
		else st.setDamageValue(st.getDamageValue() + usa);
		return falta - usa;
	}

	/** Rollo con {@code metros} restantes. */
	public static ItemStack conMetros(Item rollo, int metros) {
		ItemStack st = new ItemStack(rollo);
		// 10 metres gives damage 22; any value above 32 gives a full roll.
		st.setDamageValue(Math.max(0, METROS - Math.min(METROS, metros)));
		return st;
	}
}
