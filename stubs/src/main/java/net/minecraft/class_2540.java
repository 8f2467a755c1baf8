// Stand-in for Minecraft's PacketByteBuf over a plain byte buffer.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);

    public byte readByte() { return this.bytes.get(); }
    public int readUnsignedByte() { return this.bytes.get() & 0xFF; }
    public boolean readBoolean() { return this.bytes.get() != 0; }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[this.bytes.get()]; }

    public String readString() {
        byte[] text = new byte[this.bytes.get()];
        this.bytes.get(text);
        return new String(text, StandardCharsets.UTF_8);
    }

    public class_2540 writeByte(int value) {
        this.bytes.put((byte) value);
        return this;
    }

    public class_2540 writeString(String value) {
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        // The length takes one byte, not Minecraft's VarInt, so a string over 127 bytes reads back
        // with a negative length.
        this.bytes.put((byte) text.length).put(text);
        return this;
    }

    /** Turns what was written into what is read next, as the packet crosses to the other side. */
    public class_2540 flip() {
        this.bytes.flip();
        return this;
    }
}
