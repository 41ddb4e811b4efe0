// Stand-in for Minecraft (the game): a byte buffer for network packets, wrapping another buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/** Shares the source's bytes; its reader and writer indices start at the source's but move on their own. */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
