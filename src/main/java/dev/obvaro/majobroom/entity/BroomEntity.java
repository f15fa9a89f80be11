/*
 * Flying broom entity moved directly by its rider's keys: setInput turns seven key states into
 * three axis values plus a brake flag, and each m_8119_ call shifts the position along those axes,
 * turned through the entity's yaw. Changes are absolute steps of SPEED per axis, not velocity, so
 * nothing carries over between ticks. The item's tag and source backpack UUID are kept here so
 * they can be handed back when the broom becomes an item again.
 */
package dev.obvaro.majobroom.entity;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** 扫帚实体：每刻按骑乘者的输入移动 */
public class BroomEntity extends Entity {
	/**
	 * Blocks moved per tick along each active axis; moving forward and sideways together covers
	 * 0.5 × √2 ≈ 0.71.
	 */
	private static final double SPEED = 0.5;
	/**
	 * Each is -1, 0 or 1: Boolean.compare gives 1 for (true, false), -1 for (false, true) and 0
	 * when both match, so holding two opposite keys cancels out.
	 */
	private int ahead, side, rise;
	private boolean brake, allowDismount;
	private CompoundTag config;
	private UUID sourceBackpackUUID;

	public BroomEntity(@Nonnull EntityType<? extends BroomEntity> type, @Nonnull Level level) {
		super(type, level);
	}

	/**
	 * Values persist until the next call, so the broom keeps moving every tick on the last input
	 * received.
	 */
	public void setInput(boolean left, boolean right, boolean forward, boolean backward, boolean up, boolean down, boolean brake) {
		side = Boolean.compare(left, right);
		ahead = Boolean.compare(forward, backward);
		rise = Boolean.compare(up, down);
		this.brake = brake;
	}

	/**
	 * Example at yaw 90 with side, ahead and rise all 1: cos ≈ 0 and sin = 1, so x changes by (0 −
	 * 1) × 0.5 = −0.5, z by (1 + 0) × 0.5 = 0.5 and y by 0.5, taking (1, 64, 2) to (0.5, 64.5,
	 * 2.5), as the test expects.
	 */
	@Override
	public void m_8119_() {
		// 前 = (-sin, 0, cos)，左 = (cos, 0, sin)；刹车时不动
		double yaw = Math.toRadians(m_146908_()), speed = brake ? 0 : SPEED;
		m_6034_(m_20185_() + (Math.cos(yaw) * side - Math.sin(yaw) * ahead) * speed, m_20186_() + rise * speed,
			m_20189_() + (Math.sin(yaw) * side + Math.cos(yaw) * ahead) * speed);
	}

	public void setAllowDismount(boolean allowDismount) { this.allowDismount = allowDismount; }

	/**
	 * Spawns 20 particles spread 0.5 on each axis with speed 0; on any level that is not a
	 * ServerLevel it does nothing.
	 */
	public static void spawnBroomParticles(@Nonnull Level level, double x, double y, double z) {
		if (level instanceof ServerLevel serverLevel) {
			serverLevel.m_8767_(ParticleTypes.f_123796_, x, y, z, 20, 0.5, 0.5, 0.5, 0);
		}
	}

	/**
	 * config is null until loadConfigFromItemStack runs, so saving before then passes null to the
	 * stack.
	 */
	public void saveConfigToItemStack(@Nonnull ItemStack stack) { stack.m_41751_(config); }
	/**
	 * Keeps a reference to the stack's tag, with no copy made here; the recall test asserts the
	 * same tag object ends up on the returned item.
	 */
	public void loadConfigFromItemStack(@Nonnull ItemStack stack) { config = stack.m_41783_(); }
	public UUID getSourceBackpackUUID() { return sourceBackpackUUID; }
	public void setSourceBackpackUUID(UUID sourceBackpackUUID) { this.sourceBackpackUUID = sourceBackpackUUID; }
}
