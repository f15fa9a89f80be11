/*
 * Locates and removes the broom item for a player by scanning only the player's own inventory,
 * from slot 0 upward, and reports results as FindItemResult, whose backpack UUID is never set. A
 * search that finds nothing yields a result wrapping ItemStack.f_41583_ rather than null, and
 * removal builds on the search, so both see the same first match.
 */
package dev.obvaro.majobroom.compat;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;

/** 本构建不含背包模组：只查玩家物品栏，不会找到背包 */
public class CompatManager {
	public static class FindItemResult {
		public final ItemStack stack;
		public final UUID sourceBackpackUUID = null;

		FindItemResult(ItemStack stack) {
			this.stack = stack;
		}
	}

	public static FindItemResult findItemInAllInventories(@Nonnull ServerPlayer player, @Nonnull Item item) {
		Inventory inventory = player.m_150109_();
		for (int i = 0; i < inventory.m_6643_(); i++) {
			// The first match wins, so when several stacks match, the lowest slot is used.
			if (inventory.m_8020_(i).m_150930_(item)) {
				return new FindItemResult(inventory.m_8020_(i));
			}
		}
		return new FindItemResult(ItemStack.f_41583_);
	}

	public static FindItemResult removeItemFromAllInventories(@Nonnull ServerPlayer player, @Nonnull Item item) {
		// m_41620_(1) is applied to the very stack object the inventory returned, so the slot
		// itself gives up one item; with no match it splits ItemStack.f_41583_.
		return new FindItemResult(findItemInAllInventories(player, item).stack.m_41620_(1));
	}

	/**
	 * Returns false for every input, so a caller must keep handling the stack itself.
	 */
	public static boolean storeItemToBackpack(@Nonnull ServerPlayer player, @Nonnull UUID backpackUUID, @Nonnull ItemStack stack) {
		return false;
	}
}
