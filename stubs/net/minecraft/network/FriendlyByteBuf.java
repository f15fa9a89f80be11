// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	/**
	 * Fixed at 64 bytes; Minecraft's FriendlyByteBuf grows as written.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(64);
	private int read;
	public FriendlyByteBuf writeByte(int value) { bytes.put((byte) value); return this; }
	public byte readByte() { return bytes.get(read++); }
	public FriendlyByteBuf m_130130_(int value) { bytes.putInt(value); return this; }
	public int m_130242_() { read += 4; return bytes.getInt(read - 4); }
}
