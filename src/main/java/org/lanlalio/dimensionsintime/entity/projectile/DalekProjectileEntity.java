/*
 * Defines a heavier shot that starts at a given position and movement vector, faces its direction
 * of travel and trails large cyan dust on every tick. When it hits, the server deals 15 damage to
 * a struck entity, bursts the same cyan dust at the impact point and discards the shot, so it can
 * land only one hit. As in the red variant, the trail is drawn from realGetTrailParticle while
 * getTrailParticle returns null.
 */
package org.lanlalio.dimensionsintime.entity.projectile;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.lanlalio.dimensionsintime.entity.ModEntities;

public class DalekProjectileEntity extends AbstractHurtingProjectile {
    public DalekProjectileEntity(final Level level, final double x, final double y, final double z, final Vec3 movement) {
        // Constructor for spawning: takes its type from the mod registry and uses movement as the
        // starting velocity.
        super(ModEntities.DALEK_PROJECTILE.get(), x, y, z, movement, level);
    }

    public DalekProjectileEntity(final EntityType<DalekProjectileEntity> entityType, final Level level) {
        super(entityType, level);
    }

    public void tick() {
        super.tick();
        // With a factor of 1.0 the facing matches the velocity exactly on every tick.
        ProjectileUtil.rotateTowardsMovement(this, 1.0F);
        final ParticleOptions particleoptions = this.realGetTrailParticle();

        // The dust is placed at the shot's position with no velocity, leaving a stationary trail.
        if (particleoptions != null)
            this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        // Kept null so the inherited hook adds nothing; the visible trail comes from tick.
        return null;
    }

    protected ParticleOptions realGetTrailParticle() {
        // Cyan dust (0, 1, 1) at scale 1, more than three times the size of the red shot's 0.3.
        return new DustParticleOptions(new Vector3f(0, 1, 1), 1);
    }

    protected boolean shouldBurn() {
        // False stops the base class from setting this shot alight.
        return false;
    }

    protected void onHitBlock(final BlockHitResult result) {
        super.onHitBlock(result);
    }

    protected void onHitEntity(final EntityHitResult result) {
        // Runs on the server only; the owner is credited through mobProjectile, and 15.0 damage
        // equals seven and a half hearts.
        if (!this.level().isClientSide()) {
            final Entity entity = result.getEntity();
            final Entity shooter = this.getOwner();
            final DamageSource damageSource = this.damageSources().mobProjectile(this, (LivingEntity) shooter);
            entity.hurt(damageSource, 15.0F);
        }

        super.onHitEntity(result);
    }

    protected void onHit(final HitResult result) {
        // The base handler dispatches to onHitEntity or onHitBlock first.
        super.onHit(result);

        // Server side only: 30 cyan particles spread 0.1 per axis at speed 0.05, then discard ends
        // the shot on its first impact.
        if (!level().isClientSide) {
            ((ServerLevel) level()).sendParticles(new DustParticleOptions(new Vector3f(0, 1, 1), 1), getX(), getY(), getZ(), 30, 0.1, 0.1, 0.1, 0.05);
            discard();
        }
    }
}
