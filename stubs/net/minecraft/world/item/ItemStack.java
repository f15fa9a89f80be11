// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null);
	private final Item item;
	private int count;
	private CompoundTag tag;
	public ItemStack(Item item) { this.item = item; count = item == null ? 0 : 1; }
	public boolean m_41619_() { return count <= 0; }
	public boolean m_150930_(Item item) { return !m_41619_() && this.item == item; }
	public CompoundTag m_41783_() { return tag; }
	public void m_41751_(CompoundTag tag) { this.tag = tag; }
	public ItemStack m_41620_(int amount) {
		ItemStack split = new ItemStack(item);
		split.count = Math.min(amount, count);
		// Shares the tag object; Minecraft's split gives the new stack a copy.
		split.tag = tag;
		count -= split.count;
		return split;
	}
}
