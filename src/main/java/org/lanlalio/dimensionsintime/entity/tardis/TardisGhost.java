/*
 * Short-lived entity that only swings its dematFrame counter between 3 and 33 each tick and is
 * killed by the server after 120 ticks, with no synched or saved state.
 */
package org.lanlalio.dimensionsintime.entity.tardis;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TardisGhost extends Entity {
    public int dematFrame = 4;
    private boolean dematUp = true;

    public TardisGhost(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        super.tick();
        // Starting at 4 and rising, the counter reaches 33 after 29 ticks, turns on the next tick,
        // and then falls to 3.
        if (this.dematUp) {
            if (this.dematFrame <= 32) {
                this.dematFrame++;
            }
            else {
                this.dematUp = false;
            }
        }
        else {
            if (this.dematFrame >= 4) {
                this.dematFrame--;
            }
            else {
                this.dematUp = true;
            }
        }
        // The kill runs only on the server, after 120 ticks, which is six seconds at 20 ticks per
        // second.
        if (!level().isClientSide() && this.tickCount >= 120) {
            this.kill();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {

    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compoundTag) {

    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compoundTag) {

    }
}
