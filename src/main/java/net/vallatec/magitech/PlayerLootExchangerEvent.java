/*
 * A Forge player event that also carries the item stack that was sold, which listeners read
 * through getItemSold.
 */
package net.vallatec.magitech;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerLootExchangerEvent extends PlayerEvent {
    private ItemStack itemSold;

    public PlayerLootExchangerEvent(Player player, ItemStack itemSold) {
        super(player);

        this.itemSold = itemSold;
    }

    public ItemStack getItemSold() {
        return this.itemSold;
    }
}
