// Stand-in for Minecraft: hit tests and rotation for projectiles.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 motion = projectile.getDeltaMovement();
        Vec3 from = projectile.position();
        Vec3 to = from.add(motion);
        Level level = projectile.level();
        HitResult hit = level.clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (hit.getType() != HitResult.Type.MISS) {
            to = hit.getLocation();
        }
        float margin = Math.max(0.0F, Math.min(0.3F, (projectile.tickCount - 2) / 20.0F));
        EntityHitResult entityHit = getEntityHitResult(level, projectile, from, to,
                projectile.getBoundingBox().expandTowards(motion).inflate(1.0), filter, margin);
        return entityHit != null ? entityHit : hit;
    }

    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter, float margin) {
        double best = Double.MAX_VALUE;
        EntityHitResult result = null;
        for (Entity entity : level.getEntitiesOfClass(Entity.class, area, entity -> entity != projectile && filter.test(entity))) {
            AABB box = entity.getBoundingBox().inflate(margin);
            Optional<Vec3> clip = box.contains(from) ? Optional.of(from) : box.clip(from, to);
            if (clip.isPresent() && from.distanceToSqr(clip.get()) < best) {
                best = from.distanceToSqr(clip.get());
                result = new EntityHitResult(entity, clip.get());
            }
        }
        return result;
    }

    /**
     * rotationSpeed is ignored: the rotation snaps to the motion, where Minecraft blends it from
     * the previous rotation by that factor.
     */
    public static void rotateTowardsMovement(Entity entity, float rotationSpeed) {
        Vec3 motion = entity.getDeltaMovement();
        if (motion.lengthSqr() != 0.0) {
            entity.setYRot((float) (Math.atan2(motion.z, motion.x) * 180.0 / Math.PI) + 90.0F);
            entity.setXRot((float) (Math.atan2(motion.horizontalDistance(), motion.y) * 180.0 / Math.PI) - 90.0F);
        }
    }
}
