// Stand-in for Minecraft: the vanilla spawn placement types.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    /**
     * Only replaceability is checked. Minecraft also tests the world border and the floor's
     * isValidSpawn.
     */
    SpawnPlacementType ON_GROUND = (level, pos, type) -> !level.getBlockState(pos.below()).canBeReplaced()
            && level.getBlockState(pos).canBeReplaced() && level.getBlockState(pos.above()).canBeReplaced();
}
