/*
 * A rift entity that, on its first server tick, moves down onto the first non-replaceable block
 * beneath it. After that it sends dust particles from the server every tick. Using a glass bottle
 * on it turns one bottle into an artron energy bottle and lowers a charge counter that starts at
 * 16. The rift discards itself when the counter reaches zero. The counter and the first-tick flag
 * are written to and read back from NBT.
 */
package org.lanlalio.dimensionsintime.entity.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.lanlalio.dimensionsintime.item.ModItems;

public class ArtronRiftEntity extends Entity {
    /**
     * Remaining fills. Each bottle interaction lowers it by one, and the rift is discarded at zero
     * or below.
     */
    int energyCount = 16;
    RandomSource source = RandomSource.create();
    /**
     * Stays true until the first server tick has run the downward settling search. It is saved, so
     * a reloaded rift that has already settled does not search again.
     */
    boolean isNew = true;
    public long seed;

    public ArtronRiftEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.source.setSeed(this.getUUID().hashCode());
        this.seed = this.random.nextLong();
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) {
            if (isNew) {
                isNew = false;
                Vec3 spawnPos = this.getPosition(0);
                // settle onto the first solid block below
                for (int i = 0;i <= 500;i++) {
                    // Scans up to 500 blocks down from the block under the entity and stops at the
                    // first non-replaceable one found at offset i. The rift then moves to the
                    // block just above it (offset i - 1), centred on that block's bottom face.
                    // Example: if the block two below getOnPos is stone and the blocks above it
                    // are air, i = 2 and the rift lands at getOnPos().below(1). If nothing solid
                    // is found, the position is left unchanged.
                    if (!level().getBlockState(this.getOnPos().below(i)).canBeReplaced()) {
                        spawnPos = Vec3.atBottomCenterOf(this.getOnPos().below(i - 1));
                        this.setPos(spawnPos);
                        break;
                    }
                }
            }
            // Each server tick sends 40 dust particles, spread 0.4, 0.25 and 0.4 around the
            // entity, with an RGB float colour and size 0.75.
            ParticleOptions type = new DustParticleOptions(new Vector3f(0.86f, 0.82f, 0.0f), 0.75f);
            ((ServerLevel) level()).sendParticles(type, this.getX(), this.getY(), this.getZ(), 40, 0.4, 0.25, 0.4, 0);
        }
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only glass bottles consume charge; any other held item still reaches the SUCCESS return
        // below.
        if (stack.is(Items.GLASS_BOTTLE)) {
            int count = stack.getCount();
            // shrink glass bottles
            if (count == 1) {
                // A lone bottle is swapped in place for the filled one, so this case needs no free
                // inventory slot.
                player.setItemInHand(hand, new ItemStack(ModItems.ARTRON_ENERGY_BOTTLE.get()));
            }
            else {
                stack.shrink(1);
                player.setItemInHand(hand, stack);
                // if slot available, add to inventory, otherwise drop on ground.
                if (player.getInventory().getFreeSlot() != -1) {
                    player.getInventory().add(new ItemStack(ModItems.ARTRON_ENERGY_BOTTLE.get()));
                }
                else {
                    player.drop(new ItemStack(ModItems.ARTRON_ENERGY_BOTTLE.get()), true, false);
                }
            }
            energyCount--;
            if (energyCount <= 0) {
                this.discard();
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Spawner spawns always pass. Any other spawn reason needs the block below to accept a pig
     * spawn.
     */
    public static boolean checkRiftSpawnRules(EntityType<? extends ArtronRiftEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos blockpos = pos.below();
        return spawnType == MobSpawnType.SPAWNER || level.getBlockState(blockpos).isValidSpawn(level, blockpos, EntityType.PIG);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {

    }

    @Override
    protected void readAdditionalSaveData(CompoundTag nbt) {
        // A stored count of 0, which is also what getInt returns for a missing key, skips loading.
        // Both fields then keep their defaults, so the rift counts as new and full.
        if (nbt.getInt("energyCount") != 0) {
            energyCount = nbt.getInt("energyCount");
            isNew = nbt.getBoolean("isNew");
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag nbt) {
        nbt.putInt("energyCount", energyCount);
        nbt.putBoolean("isNew", isNew);
    }
}
