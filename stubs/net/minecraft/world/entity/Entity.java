// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final Level level;
	private double x, y, z;
	private float yaw;
	private Entity vehicle;
	public Entity(EntityType<?> type, Level level) { this.level = level; }
	public int m_19879_() { return id; }
	public Level m_9236_() { return level; }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public float m_146908_() { return yaw; }
	public void m_146922_(float yaw) { this.yaw = yaw; }
	public BlockPos m_20183_() { return new BlockPos((int) x, (int) y, (int) z); }
	public Entity m_20202_() { return vehicle; }
	public boolean m_20159_() { return vehicle != null; }
	/**
	 * Sets the vehicle and always returns true; unlike Minecraft, the vehicle keeps no passenger
	 * list.
	 */
	public boolean m_20329_(Entity vehicle) { this.vehicle = vehicle; return true; }
	public void m_8127_() { vehicle = null; }
	public void m_146870_() { level.entities.remove(id); }
	public void m_8119_() {}
}
