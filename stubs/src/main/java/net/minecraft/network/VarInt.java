// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Variable-length int: 7 bits per byte, high bit = more bytes follow (at most 5 bytes). */
public final class VarInt {
    private VarInt() {
    }

    public static int read(ByteBuf buf) {
        int result = 0;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            result |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) {
                throw new IllegalArgumentException("VarInt too big");
            }
        } while ((b & 0x80) != 0);
        return result;
    }

    public static ByteBuf write(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
        return buf;
    }
}
