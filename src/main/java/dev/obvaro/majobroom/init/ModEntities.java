/*
 * Holds the entity-type register and its single "broom" entry; BROOM.get() works only after the
 * MajoBroom constructor has called ENTITY_TYPES.register.
 */
package dev.obvaro.majobroom.init;

import dev.obvaro.majobroom.MajoBroom;
import dev.obvaro.majobroom.entity.BroomEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.*;

public class ModEntities {
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MajoBroom.MOD_ID);
	public static final RegistryObject<EntityType<BroomEntity>> BROOM = ENTITY_TYPES.register("broom", EntityType::new);
}
