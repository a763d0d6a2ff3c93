/*
 * Defines a hostile mob that cannot be damaged, hunts server players, and stops moving whenever a
 * nearby player faces it with line of sight. registerGoals pairs a nearest-target goal with a
 * melee goal subclass. That subclass will not start or keep running while the angel is watched.
 * Its attack hurts the target and drops it onto the surface of a random column up to a thousand
 * blocks away. tick separately plays a grinding sound while the angel moves horizontally.
 */
package org.lanlalio.dimensionsintime.entity.mob;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.lanlalio.dimensionsintime.helper.Helper;

public class WeepingAngelEntity extends PathfinderMob implements Enemy {

    /**
     * Matches by exact runtime class, so only entities whose class is ServerPlayer itself are
     * chosen as targets, not subclasses of it.
     */
    private static final Predicate<LivingEntity> WEEPING_ANGEL_ENEMY_ENTITY_SELECTOR = entity -> entity.getClass().equals(ServerPlayer.class);
    /**
     * Counts ticks since the last walking sound; it keeps rising while the angel stands still, so
     * the first step after a pause of 15 or more ticks plays the sound at once.
     */
    int walkingSoundTimeout = 0;

    public WeepingAngelEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // After the class come a random check interval of 0, so the search runs every time the
        // goal is polled, then no requirement to see or reach the target, then the player-only
        // selector.
        this.goalSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 0, false, false, WEEPING_ANGEL_ENEMY_ENTITY_SELECTOR));
        // Speed modifier 1.5 scales movement while chasing, and true keeps the goal following a
        // target it cannot see.
        this.goalSelector.addGoal(1, new WeepingAngelMeleeAttackGoal(this, 1.5, true));

    }

    public static AttributeSupplier.Builder createAttributes() {
        // Attack damage is 0 here; the melee goal below calls hurt with a fixed 1.0 rather than
        // reading this attribute.
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 20D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.FOLLOW_RANGE, 50.0F)
                .add(Attributes.ATTACK_DAMAGE, 0.0D);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Rejects every hit without calling super, so no damage source lowers the angel's health
        // through this method.
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        // A squared horizontal speed of at least 0.01 means at least 0.1 blocks per tick on the
        // X-Z plane; e.g. x 0.08 and z 0.06 give 0.0064 + 0.0036 = 0.01, which counts as walking.
        if(((getDeltaMovement().x * getDeltaMovement().x) + (getDeltaMovement().z * getDeltaMovement().z)) >= 0.01)
            if(walkingSoundTimeout >= 15) {
                playSound(SoundEvents.GRINDSTONE_USE, 3F, getVoicePitch());
                walkingSoundTimeout = 0;
            }
        walkingSoundTimeout++;
    }

    private static class WeepingAngelMeleeAttackGoal extends MeleeAttackGoal {
        /**
         * Each goal instance draws teleport offsets from its own random source, not the level's.
         */
        RandomSource randomSource = RandomSource.create();

        public WeepingAngelMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
        }

        // The angel cannot move while any nearby player is looking at it
        @Override
        public boolean canUse() {
            Level level = this.mob.level();
            // Players are gathered from the angel's bounding box grown by 55 blocks on every side,
            // which reaches past the 50-block follow range.
            for(Player possibleTarget : level.getEntitiesOfClass(Player.class, this.mob.getBoundingBox().inflate(55.0D))) {
                double playerPitch;
                double playerYaw;
                // Unit vector from the player's position to the angel's; index 0 of the helper's
                // result is compared with the player's pitch and index 1 with the player's yaw.
                Vec3 vec3 = this.mob.getPosition(0).subtract(possibleTarget.getPosition(0)).normalize();
                playerPitch = Helper.vecToPitchYaw(vec3)[0] - possibleTarget.getXRot();
                // Java's % keeps the sign of its left operand, so the remainder lies in (-360,
                // 360) and adding 360 moves it into (0, 720).
                playerYaw = (Helper.vecToPitchYaw(vec3)[1] - possibleTarget.getYRot()) % 360 + 360;

                // Folds the yaw offset into (0, 360]: -30 becomes 330, 100 becomes 460 and then
                // 100, and exactly 360 stays 360.
                while (playerYaw > 360)
                    playerYaw -= 360;

                // The watching cone is within 70 degrees of yaw either side (70 or less, or 290 or
                // more) and a pitch offset from -55 to 35; e.g. yaw offset 330 with pitch offset
                // 10 counts as watched, while yaw offset 100 does not.
                if((playerYaw <= 70 || playerYaw >= 290) && (playerPitch <= 35 && playerPitch >= -55)) {
                    // Facing the angel freezes it only when the player has line of sight to it, so
                    // a player looking at a wall between them does not stop it.
                    if (possibleTarget.hasLineOfSight(this.mob)) {
                        return false;
                    }
                }
            }
            return super.canUse();
        }

        /**
         * Repeats the watched test so that a chase already under way stops the moment a player
         * looks, not only before it starts.
         */
        @Override
        public boolean canContinueToUse() {
            Level level = this.mob.level();
            for(Player possibleTarget : level.getEntitiesOfClass(Player.class, this.mob.getBoundingBox().inflate(55.0D))) {
                double playerPitch;
                double playerYaw;
                Vec3 vec3 = this.mob.getPosition(0).subtract(possibleTarget.getPosition(0)).normalize();
                playerPitch = Helper.vecToPitchYaw(vec3)[0] - possibleTarget.getXRot();
                playerYaw = (Helper.vecToPitchYaw(vec3)[1] - possibleTarget.getYRot()) % 360 + 360;

                while (playerYaw > 360)
                    playerYaw -= 360;

                if((playerYaw <= 70 || playerYaw >= 290) && (playerPitch <= 35 && playerPitch >= -55)) {
                    if (possibleTarget.hasLineOfSight(this.mob)) {
                        return false;
                    }
                }
            }
            return super.canContinueToUse();
        }

        // Sends the target onto the topmost solid or water block at a random spot nearby
        @Override
        protected void checkAndPerformAttack(LivingEntity target) {
            if (this.canPerformAttack(target)) {
                // The cooldown is reset before the column search, so an attack that finds no
                // surface still waits a full cooldown.
                this.resetAttackCooldown();
                System.out.println("POW");
                // X and Z offsets come from nextInt(-1000, 1000), which excludes the upper bound.
                // The start height is the maximum build height, so the scan covers the whole
                // column.
                BlockPos teleportPos = mob.getOnPos().offset(randomSource.nextInt(-1000, 1000), 0, randomSource.nextInt(-1000, 1000)).atY(mob.level().getMaxBuildHeight());
                // i runs from 0 to the full build span inclusive; for heights 320 down to -64 that
                // is 385 positions, ending at the minimum build height. If every block is
                // replaceable and none is water, the loop ends with no damage and no teleport.
                for(int i = 0; i <= mob.level().getMaxBuildHeight() - mob.level().getMinBuildHeight(); i++) {
                    if(!mob.level().getBlockState(teleportPos.below(i)).canBeReplaced() || mob.level().getBlockState(teleportPos.below(i)).is(Blocks.WATER)) {
                        target.hurt(mob.damageSources().mobAttack(this.mob), 1.0F);
                        // below(i-1) is the block space just above the one found, so the target
                        // lands centred on top of it.
                        Vec3 teleportPosVec3 = Vec3.atCenterOf(teleportPos.below(i-1));
                        target.teleportTo(teleportPosVec3.x, teleportPosVec3.y, teleportPosVec3.z);
                        // Returning here stops at the first hit from the top, so the target is
                        // placed on the highest non-replaceable or water block in the column.
                        return;
                    }
                }
            }
        }

    }
}
