// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.Set;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Mod-bus events around model loading and baking. */
public abstract class ModelEvent extends Event implements IModBusEvent {
    protected ModelEvent() {
    }

    /** Asks for extra standalone models to be loaded; they go into the set the loader passed in. */
    public static class RegisterAdditional extends ModelEvent {
        private final Set<ModelResourceLocation> models;

        public RegisterAdditional(Set<ModelResourceLocation> models) {
            this.models = models;
        }

        public void register(ModelResourceLocation model) {
            if (!ModelResourceLocation.STANDALONE_VARIANT.equals(model.variant()))
                throw new IllegalArgumentException("Side-loaded models must use the standalone variant: " + model);
            models.add(model);
        }
    }

    /** Lets listeners read and replace baked models; the map is the model manager's own. */
    public static class ModifyBakingResult extends ModelEvent {
        private final Map<ModelResourceLocation, BakedModel> models;

        public ModifyBakingResult(Map<ModelResourceLocation, BakedModel> models) {
            this.models = models;
        }

        public Map<ModelResourceLocation, BakedModel> getModels() {
            return models;
        }
    }
}
