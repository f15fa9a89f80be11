/*
 * Mod entry point: constructing it fills the item and entity-type registers and binds both broom
 * messages to one shared channel. Other classes read ModItems.BROOM, ModEntities.BROOM or CHANNEL,
 * so this constructor has to run once before any of them is used, which is why the tests and
 * Example create it first.
 */
package dev.obvaro.majobroom;

import dev.obvaro.majobroom.init.*;
import dev.obvaro.majobroom.network.packet.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(MajoBroom.MOD_ID)
public class MajoBroom {
	public static final String MOD_ID = "majobroom";
	/**
	 * Each side accepts a peer only when its protocol string equals "1", so the supplier and both
	 * predicates must change together.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
		new ResourceLocation(MOD_ID, "main"), () -> "1", "1"::equals, "1"::equals);

	public MajoBroom() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		ModItems.ITEMS.register(modEventBus);
		ModEntities.ENTITY_TYPES.register(modEventBus);
		// The numbers 0 and 1 are the message discriminators; each must stay unique on this
		// channel and match between client and server.
		CHANNEL.registerMessage(0, BroomInputPacket.class, BroomInputPacket::encode, BroomInputPacket::decode, BroomInputPacket::handle);
		CHANNEL.registerMessage(1, BroomSummonPacket.class, BroomSummonPacket::encode, BroomSummonPacket::decode, BroomSummonPacket::handle);
	}
}
