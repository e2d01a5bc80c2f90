// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

/** A kind of item-stack component; persistent ones have a codec used to save stacks. */
public interface DataComponentType<T> {
    /** The codec used to save the value, or null for a transient (never saved) component. */
    Codec<T> codec();

    static <T> Builder<T> builder() {
        return new Builder<>();
    }

    class Builder<T> {
        private Codec<T> codec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public DataComponentType<T> build() {
            Codec<T> c = codec;
            return new DataComponentType<T>() {
                @Override
                public Codec<T> codec() {
                    return c;
                }

                @Override
                public String toString() {
                    return "DataComponentType[" + net.minecraft.core.registries.BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this) + "]";
                }
            };
        }
    }
}
