// Stand-in for Minecraft: an NBT double.
package net.minecraft.nbt;

public record DoubleTag(double data) implements NumericTag {
    public static DoubleTag valueOf(double data) {
        return new DoubleTag(data);
    }

    @Override
    public byte getId() {
        return TAG_DOUBLE;
    }

    @Override
    public Number getAsNumber() {
        return data;
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
