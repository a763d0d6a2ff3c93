// Stand-in for Minecraft: a ranged mob faces its target and attacks it at an interval while in range and in sight.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private LivingEntity target;
    private int attackTime = -1;
    private final int attackIntervalMin;
    private final int attackIntervalMax;
    private final float attackRadius;

    /**
     * The speed modifier is ignored in this stub and the mob never moves, while Minecraft paths it
     * toward the target.
     */
    public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
        this(rangedAttackMob, speedModifier, attackInterval, attackInterval, attackRadius);
    }

    public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        this.rangedAttackMob = rangedAttackMob;
        this.mob = (Mob) rangedAttackMob;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
    }

    @Override
    public boolean canUse() {
        LivingEntity candidate = mob.getTarget();
        if (candidate != null && candidate.isAlive()) {
            target = candidate;
            return true;
        }
        return false;
    }

    @Override
    public void stop() {
        target = null;
        attackTime = -1;
    }

    @Override
    public void tick() {
        double distance = Math.sqrt(mob.distanceToSqr(target));
        mob.lookAt(target, 30.0F, 30.0F);
        // Leaving range or sight pauses the countdown in this stub; Minecraft keeps counting and,
        // if the target is seen, fires at any distance.
        if (distance > attackRadius || !mob.hasLineOfSight(target)) {
            return;
        }
        float ratio = (float) distance / attackRadius;
        if (--attackTime == 0) {
            rangedAttackMob.performRangedAttack(target, Math.max(0.1F, Math.min(ratio, 1.0F)));
            attackTime = (int) Math.floor(ratio * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = (int) Math.floor(ratio * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        }
    }
}
