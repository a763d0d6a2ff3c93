// Stand-in for Minecraft: a numeric NBT value, readable as any number type.
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number getAsNumber();
}
