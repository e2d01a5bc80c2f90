// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 string prefixed by its byte length as a VarInt, limited to maxLength characters.
 * Oversize strings are refused on both sides (IllegalArgumentException here; the game uses
 * netty's EncoderException/DecoderException, which are not on this classpath).
 */
public final class Utf8String {
    private Utf8String() {
    }

    public static String read(ByteBuf buf, int maxLength) {
        int maxBytes = maxLength * 3;
        int len = VarInt.read(buf);
        if (len > maxBytes) {
            throw new IllegalArgumentException("The received encoded string buffer length is longer than maximum allowed (" + len + " > " + maxBytes + ")");
        }
        if (len < 0) {
            throw new IllegalArgumentException("The received encoded string buffer length is less than zero! Weird string!");
        }
        if (len > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Not enough bytes in buffer, expected " + len + ", but got " + buf.readableBytes());
        }
        String s = buf.toString(buf.readerIndex(), len, StandardCharsets.UTF_8);
        buf.readerIndex(buf.readerIndex() + len);
        if (s.length() > maxLength) {
            throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        }
        return s;
    }

    public static void write(ByteBuf buf, CharSequence value, int maxLength) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxLength * 3) {
            throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength * 3 + ")");
        }
        VarInt.write(buf, bytes.length);
        buf.writeBytes(bytes);
    }
}
