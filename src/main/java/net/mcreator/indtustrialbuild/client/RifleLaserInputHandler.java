package net.mcreator.indtustrialbuild.client;

import net.mcreator.indtustrialbuild.item.RifleLaserItem;
import net.mcreator.indtustrialbuild.network.RifleLaserDispararPacket;
import net.mcreator.indtustrialbuild.network.RifleLaserModoPacket;
import net.mcreator.indtustrialbuild.network.RifleLaserRecargarPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

import org.joml.Vector3f;

/**
 * Maneja input del cliente para el RifleLaser:
 *  - Click izquierdo: dispara (manual o sostenido según el modo actual)
 *  - Tecla de ciclar modo: cambia el modo de disparo
 *  - Tecla de recarga: recarga
 * Bloquea el ataque melee con el rifle en mano principal y aplica el zoom al apuntar.
 */
@EventBusSubscriber(modid = "indtustrialbuild", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class RifleLaserInputHandler {

    /** Tick anterior - para detectar el "primer frame de click" (manual). */
    private static boolean ataqueApretadoAntes = false;

    /**
     * DEBUG: estado de la partícula que marca la boca del cañón
     * (ver /riflelaser muzzledebug). Activarla es 100% visual, no
     * dispara ni manda nada al servidor.
     */
    public static boolean muzzleDebugVisible = false;

    /** Partícula de polvo verde claro. */
    private static final DustParticleOptions PARTICULA_DEBUG = new DustParticleOptions(
            new Vector3f(0.2f, 1.0f, 0.3f), 1.4f
    );

    /**
     * Runs once per client tick after the tick logic. This only sends packets; firing, mode
     * changes and reloading are decided by their handlers.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // Resetting to false means an attack button still held when the screen closes counts as a
        // fresh click in manual mode.
        if (player == null || mc.screen != null) {
            // Sin input ni disparos cuando hay una GUI abierta,
            // para que un click en un botón no cuente como disparo del arma.
            ataqueApretadoAntes = false;
            return;
        }

        ItemStack manoPrincipal = player.getMainHandItem();
        boolean tieneRifle = manoPrincipal.getItem() instanceof RifleLaserItem;

        // === Disparo ===
        // ataqueApretadoAhora se guarda SIEMPRE para detectar el flanco de subida
        // en modo manual.
        boolean ataqueApretadoAhora = mc.options.keyAttack.isDown();
        // Only mode 3 is automatic. Every other mode value fires once per click.
        boolean modoAutomatico = tieneRifle
                && RifleLaserItem.getModo(manoPrincipal) == 3;
        boolean debeDisparar;

        if (!tieneRifle) {
            debeDisparar = false;
        } else if (modoAutomatico) {
            // Auto: dispara mientras el botón siga apretado.
            debeDisparar = ataqueApretadoAhora;
        } else {
            // Manual: solo cuenta el click NUEVO (rising edge), no mantenerlo.
            debeDisparar = ataqueApretadoAhora && !ataqueApretadoAntes;
        }

        if (debeDisparar) {
            RifleLaserDispararPacket.enviar();
        }
        // This is stored even without the rifle. If the player switches to the rifle while holding
        // the button, manual mode will not fire until the button is released and pressed again.
        ataqueApretadoAntes = ataqueApretadoAhora;

        // === Teclas ===
        // The loops drain every queued press, so two presses in one tick send two packets.
        // Presses made without the rifle in the main hand are dropped, not kept for later.
        while (RifleLaserKeyBinds.CICLAR_MODO.consumeClick()) {
            if (tieneRifle) RifleLaserModoPacket.enviar();
        }
        while (RifleLaserKeyBinds.RECARGAR.consumeClick()) {
            if (tieneRifle) RifleLaserRecargarPacket.enviar();
        }

        // === DEBUG: partícula en la boca del cañón (/riflelaser muzzledebug) ===
        if (muzzleDebugVisible && tieneRifle && mc.level != null) {
            Vec3 punto = RifleLaserItem.calcularOrigenCanon(player);
            mc.level.addParticle(PARTICULA_DEBUG, punto.x, punto.y, punto.z, 0, 0, 0);
        }
    }

    // === Bloqueo de click izquierdo (ataque melee) al llevar el rifle ===
    // Se bloquea siempre que se tenga el rifle en la mano principal.
    @SubscribeEvent
    public static void onAttackClick(InputEvent.InteractionKeyMappingTriggered event) {
        // Only the attack key is intercepted. The use key still goes through, and aiming depends
        // on it through isUsingItem.
        if (!event.isAttack()) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        ItemStack manoPrincipal = mc.player.getMainHandItem();
        if (manoPrincipal.getItem() instanceof RifleLaserItem) {
            // Sin animación de swing del brazo.
            event.setSwingHand(false);
            // Cancelling stops the vanilla hit or block break. Firing still works because
            // onClientTick reads keyAttack.isDown() directly, not this event.
            event.setCanceled(true);
        }
    }

    /**
     * Zoom al apuntar con el rifle: multiplica la FOV calculada por
     * {@link RifleLaserItem#adsFovMultiplier}.
     */
    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null) return;

        // getUseItem covers whichever hand is in use, so a rifle being used from either hand
        // applies the zoom.
        boolean apuntando = player.isUsingItem()
                && player.getUseItem().getItem() instanceof RifleLaserItem;

        // Aplicamos el multiplicador SOLO si está apuntando.
        if (apuntando) {
            // Example: an FOV of 70 with a multiplier of 0.5 becomes 35. Values below 1 zoom in.
            event.setFOV(event.getFOV() * RifleLaserItem.adsFovMultiplier);
        }
    }
}
