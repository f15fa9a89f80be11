/*
 * JUnit tests drive summon, steering and recall end to end through CHANNEL. Each test gets a fresh
 * level and a player at (1, 64, 2) facing yaw 90 who has already summoned a broom from a tagged
 * item. steer sends flags aimed at a target, ticks that broom and returns "x y z yaw", so an
 * ignored message shows up as an unchanged string.
 */
package dev.obvaro.majobroom;

import static org.junit.Assert.*;

import dev.obvaro.majobroom.init.ModItems;
import dev.obvaro.majobroom.network.packet.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.junit.Test;

public class MajoBroomTest {
	static {
		new MajoBroom();
	}

	private final ServerLevel level = new ServerLevel();
	private final ServerPlayer player = new ServerPlayer(level);
	private final ItemStack item = new ItemStack(ModItems.BROOM.get());
	private final Entity broom;

	public MajoBroomTest() {
		player.m_6034_(1, 64, 2);
		player.m_146922_(90);
		// An empty tag is set so the recall test can check by identity that the tag object
		// survives the round trip.
		item.m_41751_(new CompoundTag());
		player.m_150109_().m_36054_(item);
		broom = summon(player);
	}

	private Entity summon(ServerPlayer sender) {
		MajoBroom.CHANNEL.sendToServer(sender, new BroomSummonPacket());
		return player.m_20202_();
	}

	private String steer(ServerPlayer sender, Entity target, int flags) {
		MajoBroom.CHANNEL.sendToServer(sender, new BroomInputPacket(target.m_19879_(), (byte) flags));
		// Always ticks the field broom rather than target, so a message aimed elsewhere must leave
		// its position unchanged.
		broom.m_8119_();
		return broom.m_20185_() + " " + broom.m_20186_() + " " + broom.m_20189_() + " " + broom.m_146908_();
	}

	@Test
	public void summonSeatsPlayerOnBroomOnlyWithItem() {
		// Zero flags leave the broom at the player's position and yaw, and summoning consumed the
		// item; the player is never added to this level, so the one entity is the broom, and a
		// player without the item spawns nothing.
		assertEquals("1.0 64.0 2.0 90.0", steer(player, broom, 0));
		assertTrue(item.m_41619_());
		summon(new ServerPlayer(level));
		assertEquals(1, level.entities.size());
	}

	@Test
	public void riderInputMovesBroomOnTickAndBrakeHoldsIt() {
		// Added so the player's own id resolves to a real entity, making the later message at the
		// player a wrong target rather than an unknown id.
		level.m_7967_(player);
		// Sent by a player who is not riding it; the next assertion shows the broom did not move.
		steer(new ServerPlayer(level), broom, 4);
		assertEquals("1.0 64.0 2.0 90.0", steer(player, player, 4));
		// 左+前+上，再加刹车
		assertEquals("0.5 64.5 2.5 90.0", steer(player, broom, 0x15));
		// 0x40 on top of 0x15 sets brake, so speed is 0 and the position stays put.
		assertEquals("0.5 64.5 2.5 90.0", steer(player, broom, 0x55));
	}

	@Test
	public void recallReturnsItemOrDropsItWhenInventoryIsFull() {
		// Summoning while riding recalls: the player dismounts, the broom leaves the level and
		// slot 0 gets an item with the same tag.
		assertNull(summon(player));
		assertNull(level.m_6815_(broom.m_19879_()));
		assertSame(item.m_41783_(), player.m_150109_().m_8020_(0).m_41783_());
		// Remounts, taking the item out of slot 0 again.
		summon(player);
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			player.m_150109_().m_6836_(i, new ItemStack(ModItems.BROOM.get()));
		}
		// The test expects exactly one entity afterwards, matching its name: the broom gone and
		// the item dropped.
		summon(player);
		assertEquals(1, level.entities.size());
	}
}
