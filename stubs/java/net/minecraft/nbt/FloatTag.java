// Stand-in for Minecraft: an NBT float.
package net.minecraft.nbt;

public record FloatTag(float data) implements NumericTag {
    public static FloatTag valueOf(float data) {
        return new FloatTag(data);
    }

    @Override
    public byte getId() {
        return TAG_FLOAT;
    }

    @Override
    public Number getAsNumber() {
        return data;
    }

    @Override
    public String toString() {
        return data + "f";
    }
}
