// Stand-in for Minecraft: the note block sound a block gives.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    HARP, BASEDRUM, IRON_XYLOPHONE
}
