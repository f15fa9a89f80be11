/*
 * Runnable walk-through of one broom trip: give a player the broom item, summon it, send one
 * input, tick once, then summon again to recall it, printing the z coordinate and whether the
 * player still rides and holds the item. Each message goes through CHANNEL.sendToServer with the
 * player as sender, so it is fully handled before the next line runs.
 */
package dev.obvaro.majobroom;

import dev.obvaro.majobroom.init.ModItems;
import dev.obvaro.majobroom.network.packet.*;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Example {
	public static void main(String[] args) {
		new MajoBroom();
		ServerPlayer player = new ServerPlayer(new ServerLevel());
		player.m_150109_().m_36054_(new ItemStack(ModItems.BROOM.get()));
		MajoBroom.CHANNEL.sendToServer(player, new BroomSummonPacket());
		// Summoning seats the player, so the new broom is read back as the player's vehicle.
		Entity broom = player.m_20202_();
		MajoBroom.CHANNEL.sendToServer(player, new BroomInputPacket(broom.m_19879_(), (byte) 4));
		// Nothing ticks entities here, so the tick is called by hand to apply the input.
		broom.m_8119_();
		System.out.println("broom moved from z 0 to z " + broom.m_20189_());
		MajoBroom.CHANNEL.sendToServer(player, new BroomSummonPacket());
		System.out.println("riding " + player.m_20159_() + ", broom in slot 0 " + !player.m_150109_().m_8020_(0).m_41619_());
	}
}
