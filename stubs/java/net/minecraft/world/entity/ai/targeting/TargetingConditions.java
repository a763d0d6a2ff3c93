// Stand-in for Minecraft: the tests a mob applies to a possible target.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private Predicate<LivingEntity> selector;

    public static TargetingConditions forCombat() {
        return new TargetingConditions();
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        checkLineOfSight = false;
        return this;
    }

    public TargetingConditions selector(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    /**
     * Unlike Minecraft, this stub skips the canAttack, team and invisibility checks, so the range
     * is never scaled by how visible the target is.
     */
    public boolean test(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.isAlive() || selector != null && !selector.test(target)) {
            return false;
        }
        if (attacker != null) {
            if (range > 0 && attacker.distanceToSqr(target.getX(), target.getY(), target.getZ()) > Math.max(range, 2.0) * Math.max(range, 2.0)) {
                return false;
            }
            return !checkLineOfSight || !(attacker instanceof Mob) || attacker.hasLineOfSight(target);
        }
        return true;
    }
}
