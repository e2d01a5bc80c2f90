// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

/** A trader's list of offers. */
public class MerchantOffers extends ArrayList<MerchantOffer> {
    public MerchantOffers() {
    }

    public MerchantOffers copy() {
        MerchantOffers c = new MerchantOffers();
        for (MerchantOffer o : this) c.add(o.copy());
        return c;
    }
}
