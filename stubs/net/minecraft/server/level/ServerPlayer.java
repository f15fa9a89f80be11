// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Entity {
	private final Inventory inventory = new Inventory();
	public ServerPlayer(ServerLevel level) { super(null, level); }
	public Inventory m_150109_() { return inventory; }
	/**
	 * randomly is ignored; the item spawns at the player's exact position.
	 */
	public void m_36176_(ItemStack stack, boolean randomly) { m_9236_().m_7967_(new ItemEntity(this, stack)); }
}
