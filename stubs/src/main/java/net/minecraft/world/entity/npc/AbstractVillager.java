// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/** A trading mob: its offers are filled by updateTrades() the first time they are asked for. */
public abstract class AbstractVillager extends AgeableMob {
    @Nullable
    protected MerchantOffers offers;
    @Nullable
    private Player tradingPlayer;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    /** Adds this trader's offers to getOffers(). */
    protected abstract void updateTrades();

    public boolean isTrading() {
        return tradingPlayer != null;
    }
}
