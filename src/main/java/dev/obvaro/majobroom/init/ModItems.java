/*
 * Holds the item register with one plain "broom" item; BROOM.get() is usable only once the
 * MajoBroom constructor has registered ITEMS, which the tests rely on.
 */
package dev.obvaro.majobroom.init;

import dev.obvaro.majobroom.MajoBroom;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MajoBroom.MOD_ID);
	public static final RegistryObject<Item> BROOM = ITEMS.register("broom", () -> new Item(new Item.Properties()));
}
