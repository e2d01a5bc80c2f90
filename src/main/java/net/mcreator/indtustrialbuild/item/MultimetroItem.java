/*
 * Single-stack measuring tool with a fixed name, a gray usage tooltip and GeckoLib animation
 * support. Its one controller stays stopped by default and plays only the triggerable "medir"
 * animation. Nothing in this class triggers it; the trigger name must match the key registered
 * here. The per-item cache holds GeckoLib's animation state and is handed back to the library on
 * request.
 */
package net.mcreator.indtustrialbuild.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Multímetro: herramienta portátil para medir la red eléctrica.
 *
 * Animado con GeckoLib; tiene una animación disparable "medir".
 */
public class MultimetroItem extends Item implements GeoItem {

    /**
     * The trigger key "medir" in registerControllers maps to this animation, so both names must
     * stay in step with the animation file.
     */
    public static final RawAnimation MEDIR    = RawAnimation.begin().thenPlay("animation.multimetro.medir");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MultimetroItem() {
        super(new Item.Properties().stacksTo(1));
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("Multímetro");
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.literal("Clic derecho en un cable, fusible o máquina: mide la red")
            .withStyle(ChatFormatting.GRAY));
    }

    /**
     * Plays the re-equip animation only when the slot changed or the new stack is not a
     * multimeter, so data changes on the held stack do not replay it.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack old, ItemStack now, boolean slot) {
        return slot || !(now.getItem() instanceof MultimetroItem);
    }

    // ── GeckoLib ──

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Sin animación por defecto; solo reproduce la animación disparada "medir".
        controllers.add(
            new AnimationController<>(this, "main", 2, s -> PlayState.STOP)
                .triggerableAnim("medir",    MEDIR)
                .receiveTriggeredAnimations()
        );
    }

    /**
     * Returns the cache created once per item instance, which GeckoLib uses for all animation
     * state of this item.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
