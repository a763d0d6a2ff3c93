// Stand-in for Minecraft: keeps a mob swimming up in liquids.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return mob.isInLiquid();
    }

    @Override
    public void tick() {
        // Pushes up every tick. Minecraft's jumps through the jump control with an 80% chance.
        mob.setDeltaMovement(mob.getDeltaMovement().add(0.0, 0.04, 0.0));
    }
}
