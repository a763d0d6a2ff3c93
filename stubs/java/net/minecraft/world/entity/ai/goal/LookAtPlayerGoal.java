// Stand-in for Minecraft: now and then a mob looks at its target or the nearest entity of a kind.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;
    protected Entity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextFloat() >= 0.02F) {
            return false;
        }
        lookAt = mob.getTarget();
        if (lookAt == null) {
            double best = Double.MAX_VALUE;
            for (LivingEntity entity : mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance, 3.0, lookDistance))) {
                if (entity != mob && mob.distanceToSqr(entity) < best) {
                    best = mob.distanceToSqr(entity);
                    lookAt = entity;
                }
            }
        }
        return lookAt != null;
    }

    @Override
    public boolean canContinueToUse() {
        return lookAt.isAlive() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0;
    }

    @Override
    public void start() {
        lookTime = 40 + mob.getRandom().nextInt(40);
    }

    @Override
    public void stop() {
        lookAt = null;
    }

    /**
     * Turns the mob at once through Mob.lookAt in this stub; Minecraft instead aims the mob's look
     * control at the entity.
     */
    @Override
    public void tick() {
        mob.lookAt(lookAt, 10.0F, 10.0F);
        lookTime--;
    }
}
