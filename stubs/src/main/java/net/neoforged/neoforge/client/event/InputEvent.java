// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Client input events (game bus). */
public abstract class InputEvent extends Event {
    protected InputEvent() {
    }

    /**
     * Posted when the attack (button 0), use (1) or pick-block (2) key fires; cancelling stops the
     * vanilla action, and setSwingHand(false) suppresses the arm swing.
     */
    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        private final int button;
        private final KeyMapping keyMapping;
        private final InteractionHand hand;
        private boolean handSwing = true;

        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
            this.button = button;
            this.keyMapping = keyMapping;
            this.hand = hand;
        }

        public void setSwingHand(boolean value) {
            handSwing = value;
        }

        public boolean isAttack() {
            return button == 0;
        }
    }
}
