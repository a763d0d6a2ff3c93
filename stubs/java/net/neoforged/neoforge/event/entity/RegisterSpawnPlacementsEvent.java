// Stand-in for NeoForge: mods register spawn placements; they go into SpawnPlacements.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // When an entry is already present, OR and AND change nothing here; NeoForge combines the
        // two predicates.
        if (operation == Operation.REPLACE || !SpawnPlacements.DATA_BY_TYPE.containsKey(entityType)) {
            SpawnPlacements.DATA_BY_TYPE.put(entityType, new SpawnPlacements.Data(placementType, heightmap, predicate));
        }
    }

    public enum Operation {
        OR,
        AND,
        REPLACE
    }
}
