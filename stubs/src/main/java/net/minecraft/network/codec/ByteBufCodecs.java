// Stand-in for Minecraft (the game): stream codecs for basic values.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class ByteBufCodecs {
    /** An int byte count followed by the UTF-8 bytes. */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = of((buf, value) -> {
        // The game writes a VarInt length and caps strings at 32767 characters, so these bytes do
        // not match real packets.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }, buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
    public static final StreamCodec<ByteBuf, Float> FLOAT = of(ByteBuf::writeFloat, ByteBuf::readFloat);
    public static final StreamCodec<ByteBuf, Boolean> BOOL = of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final StreamCodec<ByteBuf, Integer> INT = of(ByteBuf::writeInt, ByteBuf::readInt);

    private ByteBufCodecs() {
    }

    private static <V> StreamCodec<ByteBuf, V> of(BiConsumer<ByteBuf, V> encoder, Function<ByteBuf, V> decoder) {
        return new StreamCodec<>() {
            @Override
            public V decode(ByteBuf buf) {
                return decoder.apply(buf);
            }

            @Override
            public void encode(ByteBuf buf, V value) {
                encoder.accept(buf, value);
            }
        };
    }
}
