// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent.Context;

public class SimpleChannel {
	private final Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> encoders = new HashMap<>();
	private final Map<Byte, BiConsumer<FriendlyByteBuf, Context>> handlers = new HashMap<>();
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<Context>> handler) {
		encoders.put(type, (msg, buf) -> encoder.accept(type.cast(msg), buf.writeByte(index)));
		handlers.put((byte) index, (buf, context) -> handler.accept(decoder.apply(buf), () -> context));
	}
	/**
	 * Handles the message and its queued work within this call, where Forge sends it over the
	 * network.
	 */
	public void sendToServer(ServerPlayer sender, Object msg) {
		FriendlyByteBuf buf = new FriendlyByteBuf();
		encoders.get(msg.getClass()).accept(msg, buf);
		Context context = new Context(sender);
		handlers.get(buf.readByte()).accept(buf, context);
		context.work.forEach(Runnable::run);
	}
}
