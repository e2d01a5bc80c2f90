/*
 * Keeps a battery item's charge as a double under the "energia" key of the stack's custom data,
 * clamped to 0–10,000 on every write. The interface accessors, durability bar, bar colour and
 * tooltip all read that one value through the static getCarga, so changes to charge should go
 * through setCarga to keep the clamp.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

public class BateriaREItem extends Item implements IElectricItem {

    public static final double CAPACIDAD_MAX      = 10_000.0;
    /**
     * Per-tick rate the item reports through getEuPorTick; nothing in this class applies it.
     */
    public static final double CARGA_POR_TICK     = 100.0;

    public BateriaREItem() {
        super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
    }

    // ── IElectricItem ─────────────────────────────────────────────────────

    @Override public double getCapacidadMax() { return CAPACIDAD_MAX;   }
    @Override public double getEuPorTick()     { return CARGA_POR_TICK;  }

    @Override public double getCargaItem(ItemStack stack)              { return getCarga(stack);  }
    @Override public void   setCargaItem(ItemStack stack, double c)    { setCarga(stack, c);      }

    // ── Helpers estáticos ─────────────────────────────────────────────────

    public static double getCarga(ItemStack stack) {
        // A stack with no custom data counts as empty, and a tag without the key also reads as 0.
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        if (data == null) return 0;
        return data.copyTag().getDouble("energia");
    }

    public static void setCarga(ItemStack stack, double carga) {
        // Clamps before storing: -50 becomes 0 and 12,000 becomes 10,000.
        double valor = Math.max(0, Math.min(carga, CAPACIDAD_MAX));
        CustomData existing = stack.get(DataComponents.CUSTOM_DATA);
        // Works on a copy of the existing tag so other keys in the custom data survive the write.
        CompoundTag tag = existing != null ? existing.copyTag() : new CompoundTag();
        tag.putDouble("energia", valor);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static boolean estaVacia(ItemStack stack) {
        return getCarga(stack) <= 0;
    }

    // ── Barra de durabilidad (indicador visual de carga) ───────────────────

    @Override
    public boolean isBarVisible(ItemStack stack) { return true; }

    @Override
    public int getBarWidth(ItemStack stack) {
        // Maps charge onto the 13-pixel bar: 5,000 EU gives 6.5, which rounds to 7.
        return (int) Math.round(getCarga(stack) / CAPACIDAD_MAX * 13);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        // Thresholds are strict: exactly 6,000 EU (0.6) gives orange, and exactly 3,000 EU gives
        // red.
        double pct = getCarga(stack) / CAPACIDAD_MAX;
        if (pct > 0.6) return 0x00AAFF;   // azul — carga alta
        if (pct > 0.3) return 0xFFAA00;   // naranja — carga media
        return 0xFF3300;                  // rojo — carga baja
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                 List<Component> tooltip, TooltipFlag tooltipFlag) {
        double carga = getCarga(stack);
        // Percent is rounded here, so 6,004 EU shows 60% in yellow while the bar, using the
        // unrounded 0.6004, is blue.
        int pct = (int) Math.round(carga / CAPACIDAD_MAX * 100);
        tooltip.add(Component.literal("Carga: " + (int) carga + " / " + (int) CAPACIDAD_MAX + " IE")
            .withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("(" + pct + "%)")
            .withStyle(pct > 60 ? ChatFormatting.AQUA : pct > 30 ? ChatFormatting.YELLOW : ChatFormatting.RED));
    }
}
