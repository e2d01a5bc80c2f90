package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.mcreator.indtustrialbuild.entity.TorretaLaserAsientoEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Mando de la torreta láser. El asiento del Puesto de Operador se lo pone al jugador en la mano
 * secundaria y se lo saca al bajarse. Mientras se mantiene apretado el uso, cada tick pide un
 * disparo a la Cabeza (que respeta su recarga y su energía).
 */
public class TorretaLaserControlItem extends Item {
	public TorretaLaserControlItem(Item.Properties propiedades) {
		super(propiedades);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack mando = player.getItemInHand(hand);
		// Solo sirve sentado en un puesto de operador.
		if (!(player.getVehicle() instanceof TorretaLaserAsientoEntity))
			return InteractionResultHolder.pass(mando);
		player.startUsingItem(hand);
		return InteractionResultHolder.consume(mando);
	}

	@Override
	public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int restante) {
		if (!(entity.getVehicle() instanceof TorretaLaserAsientoEntity asiento)) {
			entity.stopUsingItem();
			return;
		}
		if (!level.isClientSide())
			asiento.disparoSolicitado = true;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 72000;
	}

	@Override
	public Component getName(ItemStack stack) {
		return Component.literal("Control de Torreta Láser");
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
		tip.add(Component.literal("§7Mantené apretado para disparar"));
	}
}
