// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.client.model.data;

/** A typed key of ModelData (compared by identity). */
public class ModelProperty<T> {
    public ModelProperty() {
    }
}
