/*
 * Throwable dynamite: each use plays a throw sound, spawns the lit entity on the server only, then
 * starts the cooldown and uses up one item.
 */
package net.mcreator.indtustrialbuild.item;

import net.mcreator.indtustrialbuild.entity.DinamitaEncendidaEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Stacks to 64. Right-click throws a lit DinamitaEncendidaEntity, with 1 s (20 ticks) between
 * throws.
 */
public class DinamitaItem extends Item {

    public DinamitaItem() {
        super(new Properties()
                .stacksTo(64)
                .rarity(Rarity.COMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player jugador, InteractionHand hand) {
        ItemStack stack = jugador.getItemInHand(hand);
        // Passing null as the player sends the sound to every nearby listener, the thrower
        // included.
        level.playSound(null, jugador.getX(), jugador.getY(), jugador.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.NEUTRAL, 0.5F, 0.6F);
        // Only the server spawns the entity; the client still runs the sound, cooldown and consume
        // steps so its view matches.
        if (!level.isClientSide()) {
            DinamitaEncendidaEntity dinamita = new DinamitaEncendidaEntity(level, jugador);
            // Launches along the player's pitch and yaw, with no extra pitch offset, speed 1.0 and
            // inaccuracy 1.0.
            dinamita.shootFromRotation(jugador, jugador.getXRot(), jugador.getYRot(), 0.0F, 1.0F, 1.0F);
            level.addFreshEntity(dinamita);
        }
        jugador.getCooldowns().addCooldown(this, 20);
        stack.consume(1, jugador);
        // sidedSuccess reports success on the client, so the hand swings, and consume on the
        // server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
