/*
 * A hostile mob that fights from range and closes to melee, picking targets whose exact class is
 * ServerPlayer, Dalek, Villager or WanderingTrader. A ranged attack only raises the shooting flag.
 * The server publishes that flag through synched data every tick, and clients copy it. Each tick,
 * setupAnimationStates advances shootTick while the flag is set, and tick fires projectiles when
 * shootTick reaches 20, 27 and 34. The cycle ends once shootTick passes 54. The two nested goal
 * classes split ranged and melee combat by distance to the target.
 */
package org.lanlalio.dimensionsintime.entity.mob;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.lanlalio.dimensionsintime.entity.projectile.CybermanProjectileEntity;
import org.lanlalio.dimensionsintime.sound.ModSounds;

public class CybermanEntity extends PathfinderMob implements RangedAttackMob, Enemy {
    public AnimationState idleAnimationState;
    public AnimationState shootAnimationState;
    /**
     * Rises from 0 to 24. On the call after it reaches 24 it resets to 0 and restarts the idle
     * animation, so the idle loop restarts every 25 calls.
     */
    public int idleAnimationTimeout;
    public boolean shooting = false;
    /**
     * Ticks into the current shooting cycle. At 0 the next cycle starts the shoot animation.
     */
    public int shootTick = 0;

    /**
     * Carries the server's shooting flag to clients so they run the same shoot cycle.
     */
    private static final EntityDataAccessor<Boolean> SHOOTING = SynchedEntityData.defineId(CybermanEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Compares exact runtime classes, so subclasses of these four types do not match.
     */
    private static final Predicate<LivingEntity> CYBERMAN_ENEMY_ENTITY_SELECTOR = (entity) -> entity.getClass().equals(ServerPlayer.class) || entity.getClass().equals(DalekEntity.class) || entity.getClass().equals(Villager.class) || entity.getClass().equals(WanderingTrader.class);

    public CybermanEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.idleAnimationState = new AnimationState();
        this.shootAnimationState = new AnimationState();
        this.idleAnimationState.start(this.tickCount);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this, CybermanEntity.class));
        // With mustSee true, a candidate must be visible, and it must also pass
        // CYBERMAN_ENEMY_ENTITY_SELECTOR.
        goalSelector.addGoal(1, new NearestAttackableTargetGoal(this, LivingEntity.class, 0, true, false, CYBERMAN_ENEMY_ENTITY_SELECTOR));
        // Attacks every 100 ticks within 20 blocks. The subclass also requires the target to be
        // more than 8 blocks away.
        goalSelector.addGoal(1, new CybermanRangedAttackGoal(this, 1.0, 100, 20.0f));
        // Runs at speed 1.5 and follows targets out of sight. The subclass stops it once the
        // target is 12 or more blocks away, so the ranged and melee distance rules overlap between
        // 8 and 12 blocks.
        goalSelector.addGoal(1, new CybermanMeleeAttackGoal(this, 1.5, true));
        goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 6f));
        goalSelector.addGoal(4, new RandomLookAroundGoal(this));
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("dimensionsintime", "entity/cyberman"));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 25D)
                .add(Attributes.MOVEMENT_SPEED, 1 / 4D)
                .add(Attributes.FOLLOW_RANGE, 30)
                .add(Attributes.ATTACK_DAMAGE, 5D);
    }

    public void setupAnimationStates() {
        if (idleAnimationTimeout <= 23) {
            this.idleAnimationTimeout++;
        } else {
            this.idleAnimationTimeout = 0;
            this.idleAnimationState.start(this.tickCount);
        }
        // Trace: performRangedAttack sets shooting. The first call here starts the animation and
        // moves shootTick from 0 to 1, and shots fire at 20, 27 and 34. shootTick climbs to 55,
        // and the next call resets it to 0 and clears shooting.
        if (shooting) {
            if (shootTick == 0) {
                this.shootAnimationState.start(this.tickCount);
            }
            if (shootTick <= 54) {
                this.shootTick++;
            } else {
                shootTick = 0;
                shooting = false;
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Clients overwrite their flag from synched data while the server writes its own each
        // tick, so clients follow the server's shooting state.
        if (level().isClientSide()) {
            shooting = entityData.get(SHOOTING);
        } else {
            entityData.set(SHOOTING, shooting);
        }
        this.setupAnimationStates();
        // three shots fired at fixed points of the shoot animation
        if (deathTime == 0) {
            if (shootTick == 20) {
                shoot();
            }
            if (shootTick == 20 + 7) {
                shoot();
            }
            if (shootTick == 20 + 14) {
                shoot();
            }
        }
    }

    @Nullable
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.METAL_CLANG.get();
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return ModSounds.CYBERMAN_DEATH.get();
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.PISTON_CONTRACT, 2, this.getVoicePitch());
    }

    @Override
    protected float getSoundVolume() {
        return 0.3f;
    }

    @Override
    public void performRangedAttack(LivingEntity livingEntity, float distanceFactor) {
        // Only starts the shooting cycle. Each projectile later goes along the view vector at the
        // moment it fires, not toward the given entity.
        shooting = true;
    }

    public void shoot() {
        Vec3 shootVec = this.getViewVector(0);
        // Crossing the flattened view direction with straight up gives a horizontal sideways
        // vector, which is then scaled to 0.45 blocks. Example: facing +Z, (0,0,1) × (0,1,0) =
        // (-1,0,0), so the shot starts 0.45 blocks toward -X and 1.5 blocks above the feet.
        Vec3 sideOffsetVec = new Vec3(shootVec.x, 0, shootVec.z).normalize().cross(new Vec3(0, 1, 0)).multiply(0.45, 0.45, 0.45);
        CybermanProjectileEntity projectile = new CybermanProjectileEntity(this.level(), this.getX() + sideOffsetVec.x, this.getY() + 1.5, this.getZ() + sideOffsetVec.z, Vec3.ZERO);
        projectile.setOwner(this);
        // Speed 1 with zero inaccuracy, along the full view vector including pitch.
        projectile.shoot(shootVec.x, shootVec.y, shootVec.z, 1f, 0);
        this.level().addFreshEntity(projectile);
        this.level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.CYBERMAN_GUN.get(), SoundSource.HOSTILE, 1f, 1f, 0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(SHOOTING, false);
        super.defineSynchedData(builder);
    }

    private class CybermanRangedAttackGoal extends RangedAttackGoal {
        private final Mob mob;

        public CybermanRangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
            super(rangedAttackMob, speedModifier, attackInterval, attackRadius);
            mob = (Mob) rangedAttackMob;
        }

        @Override
        public boolean canUse() {
            // super.canUse fails when there is no live target, and && stops there, so getTarget is
            // not null by the time the distance check runs.
            return super.canUse() && mob.getTarget().distanceTo(mob) > 8;
        }
    }

    private class CybermanMeleeAttackGoal extends MeleeAttackGoal {
        private final PathfinderMob mob;

        public CybermanMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(mob, speedModifier, followingTargetEvenIfNotSeen);
            this.mob = mob;
        }

        @Override
        public boolean canContinueToUse() {
            // MeleeAttackGoal.canContinueToUse fails without a target, so the distance check runs
            // only when a target exists.
            return super.canContinueToUse() && mob.getTarget().distanceTo(mob) < 12;
        }
    }
}
