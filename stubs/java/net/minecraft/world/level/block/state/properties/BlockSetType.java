// Stand-in for Minecraft: a material family of doors, trapdoors, buttons and plates.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * Only the name and door sounds are kept; Minecraft's record holds more fields.
 */
public record BlockSetType(String name, SoundEvent doorClose, SoundEvent doorOpen) {
    public static final BlockSetType IRON = new BlockSetType("iron", SoundEvents.IRON_DOOR_CLOSE, SoundEvents.IRON_DOOR_OPEN);
    public static final BlockSetType STONE = new BlockSetType("stone", SoundEvents.IRON_DOOR_CLOSE, SoundEvents.IRON_DOOR_OPEN);
}
