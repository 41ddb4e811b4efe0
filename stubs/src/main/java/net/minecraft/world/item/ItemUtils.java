// Stand-in for Minecraft (the game): helpers for drinks and other used items.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemUtils {
    public static InteractionResult startUsingInstantly(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    /**
     * Uses one of the stack and hands back the result: in creative nothing is used and the result is
     * given once; otherwise the result replaces an emptied stack or goes to the inventory.
     */
    public static ItemStack createFilledResult(ItemStack used, Player player, ItemStack result) {
        if (player.isCreative()) {
            if (!player.getInventory().contains(result)) player.getInventory().add(result);
            return used;
        }
        used.shrink(1);
        if (used.isEmpty()) return result;
        if (!player.getInventory().add(result)) player.drop(result);
        return used;
    }
}
