// Stand-in for Minecraft: a mob faces its target and hits it whenever it is within reach and the cooldown is over.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private static final double REACH = Math.sqrt(2.04) - 0.6;
    protected final PathfinderMob mob;
    private int ticksUntilNextAttack;

    /**
     * Both the speed and follow arguments are ignored and the mob never paths toward its target,
     * unlike Minecraft, which chases it.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        ticksUntilNextAttack = 0;
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target != null) {
            mob.lookAt(target, 30.0F, 30.0F);
            ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
            checkAndPerformAttack(target);
        }
    }

    protected void checkAndPerformAttack(LivingEntity target) {
        if (canPerformAttack(target)) {
            resetAttackCooldown();
            mob.doHurtTarget(target);
        }
    }

    protected void resetAttackCooldown() {
        ticksUntilNextAttack = 20;
    }

    protected boolean canPerformAttack(LivingEntity target) {
        return ticksUntilNextAttack <= 0 && mob.getBoundingBox().inflate(REACH, 0.0, REACH).intersects(target.getBoundingBox())
                && mob.hasLineOfSight(target);
    }
}
