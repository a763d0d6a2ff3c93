package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class SmokeTest {
    @Test
    void loads() {
        TestWorld world = new TestWorld();
        assertNotNull(world.moon());
        world.player(world.overworld, world.overworld.getSharedSpawnPos());
        world.tick(5);
    }
}
