// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		public final List<Runnable> work = new ArrayList<>();
		private final ServerPlayer sender;
		public Context(ServerPlayer sender) { this.sender = sender; }
		public ServerPlayer getSender() { return sender; }
		public void enqueueWork(Runnable work) { this.work.add(work); }
		/**
		 * Records nothing here, unlike Forge.
		 */
		public void setPacketHandled(boolean handled) {}
	}
}
