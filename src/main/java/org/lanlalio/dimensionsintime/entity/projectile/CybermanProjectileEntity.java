/*
 * Defines a shot that starts at a given position and movement vector, turns to face where it is
 * going and leaves a small red dust trail on every tick. On impact the server deals 5 damage to a
 * struck entity, bursts red dust at the hit point and removes the shot, so each one lands at most
 * one hit. The trail comes from realGetTrailParticle rather than the inherited getTrailParticle
 * hook.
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

public class CybermanProjectileEntity extends AbstractHurtingProjectile {
    /**
     * Spawning constructor: the entity type comes from the mod's registry, and movement sets the
     * initial direction and speed.
     */
    public CybermanProjectileEntity(final Level level, final double x, final double y, final double z, final Vec3 movement) {
        super(ModEntities.CYBERMAN_PROJECTILE.get(), x, y, z, movement, level);
    }

    public CybermanProjectileEntity(final EntityType<CybermanProjectileEntity> entityType, final Level level) {
        super(entityType, level);
    }

    public void tick() {
        super.tick();
        // A factor of 1.0 snaps the rotation fully onto the current velocity each tick instead of
        // easing toward it.
        ProjectileUtil.rotateTowardsMovement(this, 1.0F);
        final ParticleOptions particleoptions = this.realGetTrailParticle();

        // Spawns the dust at the current position with zero velocity, so it hangs where the shot
        // passed.
        if (particleoptions != null)
            this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(), 0.0, 0.0, 0.0);
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        // Null leaves the inherited trail hook empty; tick draws the trail from
        // realGetTrailParticle instead.
        return null;
    }

    protected ParticleOptions realGetTrailParticle() {
        // Red dust (1, 0, 0) at scale 0.3.
        return new DustParticleOptions(new Vector3f(1, 0, 0), 0.3F);
    }

    protected boolean shouldBurn() {
        // False keeps the base class from setting the shot on fire.
        return false;
    }

    protected void onHitBlock(final BlockHitResult result) {
        super.onHitBlock(result);
    }

    protected void onHitEntity(final EntityHitResult result) {
        // Damage is applied only on the server; mobProjectile credits the hit to the owner, and
        // 5.0 is two and a half hearts.
        if (!this.level().isClientSide()) {
            final Entity entity = result.getEntity();
            final Entity shooter = this.getOwner();
            final DamageSource damageSource = this.damageSources().mobProjectile(this, (LivingEntity) shooter);
            entity.hurt(damageSource, 5.0F);
        }

        super.onHitEntity(result);
    }

    protected void onHit(final HitResult result) {
        // The inherited call routes the hit to onHitEntity or onHitBlock before the burst and
        // removal below.
        super.onHit(result);

        // Only the server broadcasts the burst of 30 particles (spread 0.1 per axis, speed 0.05)
        // and discards the entity; the cast relies on this non-client check.
        if (!level().isClientSide) {
            ((ServerLevel) level()).sendParticles(new DustParticleOptions(new Vector3f(1, 0, 0), 0.3F), getX(), getY(), getZ(), 30, 0.1, 0.1, 0.1, 0.05);
            discard();
        }
    }
}
