// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public int m_8767_(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		System.out.println(count + " " + particle + " particles at " + x + " " + y + " " + z);
		// Returns count, while Minecraft returns how many players were sent the particles.
		return count;
	}
}
