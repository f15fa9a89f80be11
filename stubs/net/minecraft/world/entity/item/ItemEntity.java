// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
	private final ItemStack stack;
	public ItemEntity(Entity at, ItemStack stack) {
		// The entity type is null here, while Minecraft passes EntityType.ITEM.
		super(null, at.m_9236_());
		m_6034_(at.m_20185_(), at.m_20186_(), at.m_20189_());
		this.stack = stack;
	}
	public ItemStack m_32055_() { return stack; }
}
