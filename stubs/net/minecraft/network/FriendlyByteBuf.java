// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: UTF-8 strings on a Netty buffer.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    /**
     * Writes a 4-byte length where Minecraft writes a VarInt.
     */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(UTF_8);
        source.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String m_130277_() { return source.readCharSequence(source.readInt(), UTF_8).toString(); }
}
