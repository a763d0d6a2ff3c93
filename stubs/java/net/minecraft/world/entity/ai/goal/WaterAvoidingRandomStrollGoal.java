// Stand-in for Minecraft: an idle mob now and then strolls (the stand-in has no pathfinding, so it only turns).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return mob.getTarget() == null && !mob.isInLiquid() && mob.getRandom().nextInt(120) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return false;
    }

    @Override
    public void start() {
        mob.setYRot(mob.getRandom().nextFloat() * 360.0F - 180.0F);
    }
}
