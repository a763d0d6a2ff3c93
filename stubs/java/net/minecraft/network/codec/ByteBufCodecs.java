// Stand-in for Minecraft: stream codecs for plain values over a netty ByteBuf.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.IdMap;

import org.joml.Vector3f;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = codec(ByteBuf::readBoolean, ByteBuf::writeBoolean);
    StreamCodec<ByteBuf, Integer> INT = codec(ByteBuf::readInt, ByteBuf::writeInt);
    StreamCodec<ByteBuf, Float> FLOAT = codec(ByteBuf::readFloat, ByteBuf::writeFloat);
    /**
     * No length limit is checked, while Minecraft's codec rejects strings over 32767 characters.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = codec(buffer -> {
        byte[] bytes = new byte[readVarInt(buffer)];
        buffer.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }, (buffer, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buffer, bytes.length);
        buffer.writeBytes(bytes);
    });
    StreamCodec<ByteBuf, Vector3f> VECTOR3F = codec(
            buffer -> new Vector3f(buffer.readFloat(), buffer.readFloat(), buffer.readFloat()),
            (buffer, value) -> buffer.writeFloat(value.x()).writeFloat(value.y()).writeFloat(value.z()));

    static <T> StreamCodec<ByteBuf, T> idMapper(IdMap<T> idMap) {
        return codec(buffer -> idMap.byId(readVarInt(buffer)), (buffer, value) -> writeVarInt(buffer, idMap.getId(value)));
    }

    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return element -> new StreamCodec<>() {
            @Override
            public List<V> decode(B buffer) {
                int size = readVarInt(buffer);
                List<V> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(element.decode(buffer));
                }
                return list;
            }

            @Override
            public void encode(B buffer, List<V> value) {
                writeVarInt(buffer, value.size());
                value.forEach(v -> element.encode(buffer, v));
            }
        };
    }

    private static <T> StreamCodec<ByteBuf, T> codec(Function<ByteBuf, T> reader,
                                                     BiConsumer<ByteBuf, T> writer) {
        return new StreamCodec<>() {
            @Override
            public T decode(ByteBuf buffer) {
                return reader.apply(buffer);
            }

            @Override
            public void encode(ByteBuf buffer, T value) {
                writer.accept(buffer, value);
            }
        };
    }

    /**
     * Reads with no five-byte cap, while Minecraft throws on a longer VarInt.
     */
    private static int readVarInt(ByteBuf buffer) {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    private static ByteBuf writeVarInt(ByteBuf buffer, int value) {
        while ((value & ~0x7F) != 0) {
            buffer.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return buffer.writeByte(value);
    }
}
