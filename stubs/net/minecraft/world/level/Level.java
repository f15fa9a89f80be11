// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;

public class Level {
	public final Map<Integer, Entity> entities = new HashMap<>();
	public boolean m_7967_(Entity entity) { return entities.put(entity.m_19879_(), entity) == null; }
	public Entity m_6815_(int id) { return entities.get(id); }
	/**
	 * Only prints the sound and position; nothing is played.
	 */
	public void m_5594_(Entity player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { System.out.println(sound + " at " + pos); }
}
