/*
 * Adds one line to the tooltip of each block item from the "indtustrialbuild" namespace, naming
 * the network voltage tier or tiers of that block. The handler takes the first case that matches,
 * in this order: the transformer table, the substation, the battery table, the source table, the
 * creative generator, and then any block that EnergiaRedProcedure reports as a consumer but not as
 * a transformer. red() turns each voltage into a colored label. The finished line goes right under
 * the item name.
 */
package net.mcreator.indtustrialbuild.client;

import java.util.Map;

import net.mcreator.indtustrialbuild.procedures.EnergiaRedProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Muestra debajo del nombre de cada item-bloque del mod su(s) voltaje(s) de RED:
 *   - Fuentes (generadores, paneles, motores, reactores): "Entrega" y su voltaje;
 *   - Transformadores y subestación: los voltajes que une ("Une BT 32 V ↔ MT 128 V");
 *   - Baterías y máquinas consumidoras: su voltaje ("Red MT 128 V").
 */
@EventBusSubscriber(modid = "indtustrialbuild", value = Dist.CLIENT)
public final class RedTooltipHandler {

	private RedTooltipHandler() {
	}

	/**
	 * Keys are block registry paths inside the mod namespace, not full ids. Each value is the
	 * voltage the block delivers.
	 */
	private static final Map<String, Integer> FUENTES = Map.ofEntries(
			Map.entry("generador", 32),
			Map.entry("generador_gas", 32),
			Map.entry("dinamo_vapor", 32),
			Map.entry("panel_solar", 32),
			Map.entry("convertidor_fe_eu", 32),
			Map.entry("convertidor_cinetico", 32),
			Map.entry("motor_salida_energia", 128),
			Map.entry("reactor_nuclear_salida_energia", 2048));

	private static final Map<String, Integer> BATERIAS = Map.of(
			"caja_bateria_madera", 32,
			"caja_bateria_bronce", 32,
			"caja_bateria_hierro", 128,
			"caja_bateria_avanzada", 512);

	/**
	 * Each array holds the two voltages the transformer joins, lower first, read as trafo[0] and
	 * trafo[1].
	 */
	private static final Map<String, int[]> TRAFOS = Map.of(
			"transformador_lv", new int[]{32, 128},
			"transformador_mv", new int[]{128, 512},
			"transformador_hv", new int[]{512, 2048});

	@SubscribeEvent
	public static void alTooltip(ItemTooltipEvent event) {
		// Items that do not place a block get no extra line.
		if (!(event.getItemStack().getItem() instanceof BlockItem block))
			return;
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block.getBlock());
		if (!"indtustrialbuild".equals(id.getNamespace()))
			return;
		String path = id.getPath();

		MutableComponent linea = null;
		// Transformers are checked first, so a path found in TRAFOS never reaches the later cases.
		int[] trafo = TRAFOS.get(path);
		if (trafo != null) {
			linea = Component.literal("Une ").withStyle(ChatFormatting.GRAY)
					.append(red(trafo[0])).append(Component.literal(" ↔ ").withStyle(ChatFormatting.GRAY))
					.append(red(trafo[1]));
		} else if (path.equals("subestacion")) {
			// The substation joins 2048 V to the three lower tiers. 2048 has no case in red(), so
			// it shows as "TX 2048 V".
			linea = Component.literal("Une ").withStyle(ChatFormatting.GRAY)
					.append(red(2048)).append(Component.literal(" ↔ ").withStyle(ChatFormatting.GRAY))
					.append(red(512)).append(Component.literal(" / ").withStyle(ChatFormatting.GRAY))
					.append(red(128)).append(Component.literal(" / ").withStyle(ChatFormatting.GRAY))
					.append(red(32));
		} else if (BATERIAS.containsKey(path)) {
			linea = Component.literal("Red ").withStyle(ChatFormatting.GRAY).append(red(BATERIAS.get(path)));
		} else if (FUENTES.containsKey(path)) {
			linea = Component.literal("Entrega ").withStyle(ChatFormatting.GRAY).append(red(FUENTES.get(path)));
		} else if (path.equals("generador_creativo")) {
			linea = Component.literal("Entrega la red que se elija en su panel").withStyle(ChatFormatting.GRAY);
		} else if (EnergiaRedProcedure.esConsumidor(block.getBlock()) && !EnergiaRedProcedure.esTransformador(block.getBlock())) {
			linea = Component.literal("Red ").withStyle(ChatFormatting.GRAY)
					.append(red(EnergiaRedProcedure.getMaxVoltajeMaquina(block.getBlock())));
		}

		// A block that matched no case leaves linea null and gets no extra line.
		if (linea != null) {
			// Debajo del nombre, justo tras la primera línea.
			event.getToolTip().add(Math.min(1, event.getToolTip().size()), linea);
		}
	}

	/** "BT 32 V" / "MT 128 V" / "AT 512 V" con color, o "TX x V". */
	private static MutableComponent red(int voltaje) {
		// Only 32, 128 and 512 have their own label and color. For example, 128 gives "MT 128 V"
		// in red, while any other value, such as 2048, gives "TX 2048 V" in purple.
		return switch (voltaje) {
			case 32 -> Component.literal("BT 32 V").withColor(0x5B8CFF);
			case 128 -> Component.literal("MT 128 V").withColor(0xE05050);
			case 512 -> Component.literal("AT 512 V").withColor(0xFF8C3A);
			default -> Component.literal("TX " + voltaje + " V").withColor(0xC084FC);
		};
	}
}
