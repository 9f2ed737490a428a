package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;

// Stand-in for Minecraft's packet buffer.
public class class_2540 extends DuplicatedByteBuf {
	public class_2540(ByteBuf buf) { super(buf); }

	public void method_10814(String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		// Writes a four-byte int length, where Minecraft writes a VarInt.
		writeInt(bytes.length).writeBytes(bytes);
	}

	public String method_10800(int maxLength) {
		String string = readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
		if (string.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
		return string;
	}
}
