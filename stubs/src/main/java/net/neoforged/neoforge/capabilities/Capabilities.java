// Stand-in for NeoForge, written from this mod's calls.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.items.IItemHandler;

/** The capabilities NeoForge defines (those this mod uses). */
public final class Capabilities {
    private Capabilities() {
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("neoforge", path);
    }

    /**
     * This stub gives EnergyStorage only BLOCK, while NeoForge's class also has ENTITY and ITEM
     * capabilities.
     */
    public static final class EnergyStorage {
        public static final BlockCapability<IEnergyStorage, net.minecraft.core.Direction> BLOCK =
                BlockCapability.createSided(id("energy"), IEnergyStorage.class);

        private EnergyStorage() {
        }
    }

    public static final class FluidHandler {
        public static final BlockCapability<IFluidHandler, net.minecraft.core.Direction> BLOCK =
                BlockCapability.createSided(id("fluid_handler"), IFluidHandler.class);
        public static final ItemCapability<IFluidHandlerItem, Void> ITEM =
                ItemCapability.createVoid(id("fluid_handler"), IFluidHandlerItem.class);

        private FluidHandler() {
        }
    }

    /**
     * NeoForge's ItemHandler also has ENTITY and ENTITY_AUTOMATION capabilities, which this stub
     * does not define.
     */
    public static final class ItemHandler {
        public static final BlockCapability<IItemHandler, net.minecraft.core.Direction> BLOCK =
                BlockCapability.createSided(id("item_handler"), IItemHandler.class);
        public static final ItemCapability<IItemHandler, Void> ITEM =
                ItemCapability.createVoid(id("item_handler"), IItemHandler.class);

        private ItemHandler() {
        }
    }
}
