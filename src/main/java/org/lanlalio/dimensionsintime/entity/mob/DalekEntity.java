/*
 * A hostile mob that targets any living entity except Daleks and Weeping Angels and fights only at
 * range. It fires one projectile along its view direction. On spawn it picks one of six variants
 * at random, and new_paradigm also gets one of five colour suffixes. The variant lives in a public
 * field, is saved to NBT and is copied into synched data, and clients read it at the start of
 * every tick. A nested target goal class finds the nearest player, or the nearest entity of a
 * given class.
 */
package org.lanlalio.dimensionsintime.entity.mob;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

import org.lanlalio.dimensionsintime.entity.projectile.DalekProjectileEntity;
import org.lanlalio.dimensionsintime.sound.ModSounds;

public class DalekEntity extends PathfinderMob implements RangedAttackMob, Enemy {

    /**
     * Compares exact runtime classes. This excludes the Dalek itself and other Daleks, and every
     * other living class in range remains a candidate.
     */
    private static final Predicate<LivingEntity> DALEK_ENEMY_ENTITY_SELECTOR = (entity) -> !entity.getClass().equals(DalekEntity.class) && !entity.getClass().equals(WeepingAngelEntity.class);

    private static final EntityDataAccessor<String> VARIANT = SynchedEntityData.defineId(DalekEntity.class, EntityDataSerializers.STRING);

    /**
     * Server-side variant name. Clients replace it from VARIANT at the start of every tick.
     */
    public String variant = "bronze";

    /**
     * Spawn picks one of these six names uniformly, using the entity's random.
     */
    private List<String> variants = List.of("bronze", "skaro", "genesis", "remembrance", "new_paradigm", "revolution");

    /**
     * Suffixes drawn only for the new_paradigm variant.
     */
    private List<String> colors = List.of("white", "red", "orange", "yellow", "blue");

    public DalekEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 40D)
                .add(Attributes.MOVEMENT_SPEED, 3 / 20D)
                .add(Attributes.FOLLOW_RANGE, 40)
                .add(Attributes.ATTACK_DAMAGE, 15D);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new NearestAttackableTargetGoal(this, LivingEntity.class, 0, true, false, DALEK_ENEMY_ENTITY_SELECTOR));
        // Fires every 50 ticks at targets within 30 blocks.
        goalSelector.addGoal(1, new RangedAttackGoal(this, 1.0, 50, 30f));
        goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 6f));
        goalSelector.addGoal(4, new RandomLookAroundGoal(this));
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("dimensionsintime", "entity/dalek"));
    }

    @Override
    public void tick() {
        // Reading before super.tick means the rest of the client tick sees the current synched
        // variant.
        if (level().isClientSide()) {
            variant = entityData.get(VARIANT);
        }
        super.tick();
    }

    @Override
    public void performRangedAttack(LivingEntity livingEntity, float distanceFactor) {
        // Projectiles are created only on the server. Each starts at the entity's centre, 1.1
        // blocks above its feet, with speed 1 and no spread.
        if (!level().isClientSide()) {
            DalekProjectileEntity projectile = new DalekProjectileEntity(this.level(), this.getX(), this.getY() + 1.1f,
                    this.getZ(), Vec3.ZERO);
            projectile.setOwner(this);
            Vec3 shootVec = this.getViewVector(0);
            projectile.shoot(shootVec.x, shootVec.y, shootVec.z, 1f, 0);
            this.level().addFreshEntity(projectile);
            this.level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.DALEK_GUN.get(), SoundSource.HOSTILE, 1f, 1f, 0);
        }
    }

    public static class DalekNearestAttackableTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
        public DalekNearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
            super(mob, targetType, mustSee);
        }

        @Override
        protected void findTarget() {
            // Player types use the level's nearest-player query with targetConditions. Any other
            // class collects entities of that class inside the follow-range search box using an
            // accept-all filter. getNearestEntity then applies targetConditions and picks the one
            // closest to the mob's eye position.
            if (this.targetType == Player.class || this.targetType == ServerPlayer.class) {
                this.target = this.mob.level().getNearestPlayer(this.targetConditions, this.mob, this.mob.getX(), this.mob.getEyeY(), this.mob.getZ());
            } else {
                this.target = this.mob.level().getNearestEntity(this.mob.level().getEntitiesOfClass(
                        this.targetType, this.getTargetSearchArea(this.getFollowDistance()), (entity) -> {
                            return true;
                        }), this.targetConditions, this.mob, this.mob.getX(), this.mob.getEyeY(), this.mob.getZ());
            }
        }
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Example: if nextInt(6) returns 4, the variant is new_paradigm. If nextInt(5) then
        // returns 1, it becomes new_paradigm_red. Every other pick keeps its bare name.
        variant = variants.get(random.nextInt(variants.size()));
        if (variant.equals("new_paradigm")) {
            variant += "_" + colors.get(random.nextInt(colors.size()));
        }
        // Written to synched data so clients receive the chosen variant.
        entityData.set(VARIANT, variant);
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.METAL_CLANG.get();
    }

    @Override
    protected void playHurtSound(DamageSource source) {
        // Plays at half of getSoundVolume, which is 0.25.
        this.playSound(this.getHurtSound(source), this.getSoundVolume() / 2, this.getVoicePitch());
    }

    @Override
    protected float getSoundVolume() {
        return 0.5f;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.DALEK_DEATH.get();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // The default matches the field's initial value, so client and server agree before any
        // variant is chosen.
        builder.define(VARIANT, "bronze");
        super.defineSynchedData(builder);
    }


    @Override
    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        nbt.putString("variant", variant);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        // The loaded name replaces the field and is pushed to synched data, so a reloaded Dalek
        // keeps its variant on clients.
        this.variant = nbt.getString("variant");
        entityData.set(VARIANT, variant);
    }
}
