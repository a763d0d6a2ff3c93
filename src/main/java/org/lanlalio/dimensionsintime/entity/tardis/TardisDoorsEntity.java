/*
 * Models the inside doors of a tardis as an entity tied by UUID to a TardisEntity exterior, which
 * may be in another dimension. Each server tick it force-loads the exterior's chunk, finds the
 * exterior across all levels, copies its lock, yaw, door and water state, and publishes these
 * through synced entity data that the client copies back into the same public fields. While the
 * door is open or animating it also samples the blocks in front of the exterior and sends them to
 * nearby players. It teleports living entities and items touching a thin box at the door out
 * beside the exterior. Interacting toggles the door on the exterior itself, so both sides share
 * one open state.
 */
package org.lanlalio.dimensionsintime.entity.tardis;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.network.CShareExteriorBlockState;
import org.lanlalio.dimensionsintime.network.CStartTardisDoorAnimation;
import org.lanlalio.dimensionsintime.sound.ModSounds;

/**
 * The exterior TardisEntity owns the door state; this entity holds copies of it and pushes them to
 * clients.
 */
public class TardisDoorsEntity extends Entity {

    // The ID of the tardis entity corresponding to this door
    public UUID exteriorUUID;

    // Where the exterior currently is and whether the door is open
    public boolean isOpen = false;
    /**
     * Previous door state; it differs from isOpen only while the door is animating. On the server
     * both flags are overwritten from the exterior every tick.
     */
    public boolean wasOpen = true;
    public ChunkPos tardisChunkPos;
    /**
     * Set at construction or load, then read for chunk forcing and syncing; the tick sends it out
     * but never refreshes it from the exterior.
     */
    public Vec3 exteriorPos;
    public String exteriorDimension;
    /**
     * Exterior yaw in degrees, copied from the exterior each server tick; updateExteriorBlocks
     * matches it against exact cardinal values.
     */
    public float exteriorRot = 0F;

    // Where the tardis is flying to
    public Vec3 targetPos;
    public float targetRot = 0F;
    public String targetDimension;

    // What the tardis's flight timer says
    public int flightTime;

    // How long it's been since the door lever has been pulled
    public int timeSinceLeverPulled = 0;

    // Whether the tardis is locked
    public boolean isLocked = false;

    // Remaining ticks of the take-off timeout, counted down on the server
    public int takeOffTimeout = 140;

    // Whether the tardis' exterior is in water or not
    public boolean exteriorInWater = false;
    /**
     * Water two blocks up from the exterior's supporting block, where exteriorInWater looks one
     * block up.
     */
    public boolean exteriorDeepInWater = false;

    // Raw brightness of the light around the tardis exterior
    public int exteriorLight = 0;

    // The exterior blocks that are around the tardis, within its box.
    // These blocks are sent to players near the door via network packets
    // to make sure the correct blocks are being rendered.
    // All blocks in this list that are obstructed will be set to air.
    public List<BlockState> exteriorBlocks = new ArrayList<>();

    // Animations
    public int openingAnimationTimeout;
    public AnimationState openingAnimationState;

    // Synced Entity Data
    private static final EntityDataAccessor<Boolean> IS_OPEN = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> WAS_OPEN = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Vector3f> EXTERIOR_POS = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.VECTOR3);
    private static final EntityDataAccessor<Vector3f> TARGET_POS = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.VECTOR3);
    private static final EntityDataAccessor<Float> EXTERIOR_ROT = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> TARGET_ROT = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<String> TARGET_DIM = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Integer> FLIGHT_TIME = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<String> EXTERIOR_DIMENSION = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Boolean> EXTERIOR_IN_WATER = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> EXTERIOR_DEEP_IN_WATER = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> EXTERIOR_LIGHT = SynchedEntityData.defineId(TardisDoorsEntity.class, EntityDataSerializers.INT);

    /**
     * Times a 16-tick door transition. The counter drops only while wasOpen differs from isOpen.
     * Once it reaches 0, the next call resets it to 16 and, on the server, sets the exterior's
     * wasOpen to its isOpen, which ends the transition. Starting at 16, a toggle takes 16 counting
     * ticks plus one settling tick, and the following server tick copies the settled state into
     * this door.
     */
    private void updateOpenAnimation() {
        if (openingAnimationTimeout > 0) {
            if ((!wasOpen && isOpen) || (wasOpen && !isOpen)) {
                openingAnimationTimeout--;
            }
        } else {
            openingAnimationTimeout = 16;
            if (!level().isClientSide()) {
                TardisEntity exteriorTardis = getExteriorTardis();
                // getExteriorTardis returns null on the server once the exterior is gone.
                if (exteriorTardis != null) exteriorTardis.wasOpen = exteriorTardis.isOpen;
            }
        }
    }

    /**
     * Finds the server level whose dimension key, in its toString form, equals exteriorDimension,
     * so that field must hold exactly that form. With no match it falls back to this door's own
     * level. The cast and getServer() make this usable only on a server level.
     */
    public ServerLevel getExteriorLevel() {
        for (ServerLevel candidateLevel : level().getServer().getAllLevels()) {
            if (candidateLevel.dimension().toString().equals(exteriorDimension)) return candidateLevel;
        }
        return (ServerLevel) level();
    }

    /**
     * A position is valid when the 3x3 blocks directly below it are all non-replaceable, forming a
     * floor, and the 5x5x3 volume from pos upward is all replaceable and not lava. Lava is checked
     * separately because it counts as replaceable. The loops never stop early, so every block is
     * read even after a failure.
     */
    public boolean isValidLandingPos(BlockPos pos, Level level) {
        boolean isValid = true;

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (level.getBlockState(pos.below().offset(x, 0, z)).canBeReplaced()) {
                    isValid = false;
                }
            }
        }

        for (int y = 1; y <= 3; y++) {
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    if (!level.getBlockState(pos.below().offset(x, y, z)).canBeReplaced() || level.getBlockState(pos.below().offset(x, y, z)).is(Blocks.LAVA)) {
                        isValid = false;
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Searches for a spot that isValidLandingPos accepts, in three phases: straight down and up to
     * 30 blocks, then cubes of growing radius up to 25, then straight down and up from 31 to 320
     * blocks. Found spots come back as a block's bottom center, so x and z snap to the block
     * center. targetPos is returned unchanged only when it is already valid, and null when every
     * phase fails.
     */
    public Vec3 getValidLandingPos(Vec3 targetPos, Level level) {
        BlockPos bottomPos = Helper.blockPosFromVec3(targetPos);

        if (isValidLandingPos(bottomPos, level)) {
            return targetPos;
        } else {

            for (int dist = 1; dist <= 30; dist++) {
                // The step of 2*dist makes y take only -dist and then +dist, trying below before
                // above. Each check uses bottomPos shifted by y-1, and the result uses the same
                // y-1; for example, dist 3 tries offsets -4 and then +2.
                for (int y = -dist; y <= dist; y += 2 * dist) {
                    if (isValidLandingPos(bottomPos.below().offset(0, y, 0), level)) {
                        return bottomPos.getBottomCenter().add(0, y - 1, 0);
                    }
                }
            }

            for (int dist = 1; dist <= 25; dist++) {
                // Each radius rescans its whole cube, inner layers included; at radius 25 that is
                // 51*51*51 = 132651 candidates, visited with x lowest first.
                for (int x = -dist; x <= dist; x++) {
                    for (int y = -dist; y <= dist; y++) {
                        for (int z = -dist; z <= dist; z++) {
                            if (isValidLandingPos(bottomPos.below().offset(x, y, z), level)) {
                                return bottomPos.getBottomCenter().add(x, y - 1, z);
                            }
                        }
                    }
                }
            }

            // Continues the vertical probe where the first phase stopped, reached only after the
            // cube search has failed.
            for (int dist = 31; dist <= 320; dist++) {
                for (int y = -dist; y <= dist; y += 2 * dist) {
                    if (isValidLandingPos(bottomPos.below().offset(0, y, 0), level)) {
                        return bottomPos.getBottomCenter().add(0, y - 1, 0);
                    }
                }
            }

        }
        return null;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide()) {
            // Counts down to 0 and stays there; only the server copy changes, because it is not
            // synced.
            if (takeOffTimeout > 0) takeOffTimeout--;
        }
        // Once something sets it above 0, it rises by one each client tick and resets at 11;
        // starting from 1, it reaches 11 after ten ticks.
        if (level().isClientSide() && timeSinceLeverPulled > 0) {
            timeSinceLeverPulled++;
            if (timeSinceLeverPulled >= 11) {
                timeSinceLeverPulled = 0;
            }
        }
        updateOpenAnimation();

        // Forcing the exterior's chunk every tick keeps the exterior TardisEntity loaded, since
        // ServerLevel.getEntity finds only loaded entities.
        if (level() instanceof ServerLevel serverLevel) {
            ChunkPos exteriorChunkPos = new ChunkPos(Helper.blockPosFromVec3(exteriorPos));
            getExteriorLevel().setChunkForced(exteriorChunkPos.x, exteriorChunkPos.z, true);

            TardisEntity exteriorTardis = getExteriorTardis();
            if (exteriorTardis != null) {

                // If the exterior can't be found, all of the mirroring below is skipped, so
                // clients keep the last synced values.
                isLocked = exteriorTardis.isLocked;
                exteriorRot = exteriorTardis.getYRot();
                // getOnPos is the block under the tardis, so +1 is the block at its base and +2
                // the block above that.
                exteriorInWater = exteriorTardis.level().getBlockState(exteriorTardis.getOnPos().offset(0, 1, 0)).is(Blocks.WATER);
                exteriorDeepInWater = exteriorTardis.level().getBlockState(exteriorTardis.getOnPos().offset(0, 2, 0)).is(Blocks.WATER);

                isOpen = exteriorTardis.isOpen;
                wasOpen = exteriorTardis.wasOpen;
                entityData.set(IS_OPEN, isOpen);
                entityData.set(WAS_OPEN, wasOpen);
                entityData.set(EXTERIOR_POS, exteriorPos.toVector3f());
                entityData.set(TARGET_POS, targetPos.toVector3f());
                entityData.set(EXTERIOR_ROT, exteriorRot);
                entityData.set(TARGET_ROT, targetRot);
                entityData.set(TARGET_DIM, targetDimension);
                // The synced flight time comes from the exterior's dematFrame; the server's own
                // flightTime field is not written here.
                entityData.set(FLIGHT_TIME, exteriorTardis.dematFrame);
                entityData.set(EXTERIOR_DIMENSION, this.exteriorDimension);
                entityData.set(EXTERIOR_IN_WATER, exteriorInWater);
                entityData.set(EXTERIOR_DEEP_IN_WATER, exteriorDeepInWater);
                entityData.set(EXTERIOR_LIGHT, exteriorLight);

                // wasOpen differs from isOpen during a transition, so blocks keep streaming while
                // the door closes and stop once it has settled shut. Each packet gets a copy of
                // the list because the next scan clears the list in place. Recipients are players
                // within 50 blocks of the door's block box.
                if (isOpen || wasOpen) {
                    updateExteriorBlocks();
                    for (Player player : level().getEntitiesOfClass(Player.class, new AABB(getOnPos()).inflate(50))) {
                        PacketDistributor.sendToPlayer((ServerPlayer) player, new CShareExteriorBlockState(List.copyOf(exteriorBlocks)));
                    }
                }

                Vec3 exteriorExitPos = Vec3.ZERO;
                ServerLevel exteriorLevel = serverLevel;

                // Only an open door teleports. The exterior is looked up again across all levels
                // to learn both its position and its level.
                if (!serverLevel.getEntitiesOfClass(LivingEntity.class, teleportBox()).isEmpty() && isOpen) {
                    TardisEntity tardis = new TardisEntity(ModEntities.TARDIS.get(), level());

                    for (ServerLevel searchLevel : serverLevel.getServer().getAllLevels()) {
                        tardis = (TardisEntity) searchLevel.getEntity(this.exteriorUUID);
                        if (tardis != null) {
                            exteriorExitPos = tardis.getPosition(0F);
                            exteriorLevel = searchLevel;
                            break;
                        }
                    }
                    for (LivingEntity livingEntity : serverLevel.getEntitiesOfClass(LivingEntity.class, teleportBox())) {
                        Vec3 exitOffset = Vec3.ZERO;
                        float rotOffset = 0F;
                        // Yaw windows of ±10° around the four cardinal directions pick an exit
                        // point in front of the exterior, 2.5 times the entity's width away, and
                        // turn the entity's own yaw by rotOffset. A player 0.6 wide at yaw 0 lands
                        // 1.5 blocks toward +Z. Any other yaw, such as 45, leaves both offsets at
                        // zero, so the entity lands at the exterior's position without turning.
                        if (-10f <= tardis.getYRot() && tardis.getYRot() <= 10f) {
                            exitOffset = new Vec3(0, 0, 2.5 * livingEntity.getBbWidth());
                            rotOffset = -90F;
                        } else if (80f <= tardis.getYRot() && tardis.getYRot() <= 100f) {
                            exitOffset = new Vec3(-2.5 * livingEntity.getBbWidth(), 0, 0);
                            rotOffset = 0F;
                        } else if (-100f <= tardis.getYRot() && tardis.getYRot() <= -80f) {
                            exitOffset = new Vec3(2.5 * livingEntity.getBbWidth(), 0, 0);
                            rotOffset = 180F;
                        } else if (170f <= tardis.getYRot() || tardis.getYRot() <= -170f) {
                            exitOffset = new Vec3(0, 0, -2.5 * livingEntity.getBbWidth());
                            rotOffset = 90F;
                        }
                        Vec3 exitPos = exteriorExitPos.add(exitOffset);
                        livingEntity.teleportTo(exteriorLevel, exitPos.x, exitPos.y, exitPos.z, Set.of(), livingEntity.getYRot() + rotOffset, livingEntity.getXRot());
                    }
                }

                // Items follow the same yaw rules with a fixed 2-block offset instead of one
                // scaled by width.
                if (!serverLevel.getEntitiesOfClass(ItemEntity.class, teleportBox()).isEmpty() && isOpen) {
                    TardisEntity tardis = getExteriorTardis();
                    if (tardis != null) {
                        exteriorExitPos = tardis.getPosition(0F);
                        exteriorLevel = (ServerLevel) tardis.level();
                    }
                    for (ItemEntity itemEntity : serverLevel.getEntitiesOfClass(ItemEntity.class, teleportBox())) {
                        Vec3 exitOffset = Vec3.ZERO;
                        float rotOffset = 0F;
                        if (-10f <= tardis.getYRot() && tardis.getYRot() <= 10f) {
                            exitOffset = new Vec3(0, 0, 2);
                            rotOffset = -90F;
                        } else if (80f <= tardis.getYRot() && tardis.getYRot() <= 100f) {
                            exitOffset = new Vec3(-2, 0, 0);
                            rotOffset = 0F;
                        } else if (-100f <= tardis.getYRot() && tardis.getYRot() <= -80f) {
                            exitOffset = new Vec3(2, 0, 0);
                            rotOffset = 180F;
                        } else if (170f <= tardis.getYRot() || tardis.getYRot() <= -170f) {
                            exitOffset = new Vec3(0, 0, -2);
                            rotOffset = 90F;
                        }
                        Vec3 exitPos = exteriorExitPos.add(exitOffset);
                        itemEntity.teleportTo(exteriorLevel, exitPos.x, exitPos.y, exitPos.z, Set.of(), itemEntity.getYRot() + rotOffset, itemEntity.getXRot());
                    }
                }
            }
        }

        if (level().isClientSide()) {
            isOpen = entityData.get(IS_OPEN);
            wasOpen = entityData.get(WAS_OPEN);
            exteriorPos = new Vec3(entityData.get(EXTERIOR_POS));
            targetPos = new Vec3(entityData.get(TARGET_POS));
            exteriorRot = entityData.get(EXTERIOR_ROT);
            targetRot = entityData.get(TARGET_ROT);
            targetDimension = entityData.get(TARGET_DIM);
            flightTime = entityData.get(FLIGHT_TIME);
            exteriorDimension = entityData.get(EXTERIOR_DIMENSION);
            exteriorInWater = entityData.get(EXTERIOR_IN_WATER);
            exteriorDeepInWater = entityData.get(EXTERIOR_DEEP_IN_WATER);
            exteriorLight = entityData.get(EXTERIOR_LIGHT);
        }
    }

    /**
     * On the server, returns the exterior found by UUID in any level, or null when no level has
     * it. On the client the search is skipped and a new, unattached TardisEntity is returned, so
     * client callers get a placeholder rather than null.
     */
    public TardisEntity getExteriorTardis() {
        TardisEntity tardis = new TardisEntity(ModEntities.TARDIS.get(), level());
        if (level() instanceof ServerLevel serverLevel) {
            for (ServerLevel searchLevel : serverLevel.getServer().getAllLevels()) {
                tardis = (TardisEntity) searchLevel.getEntity(this.exteriorUUID);

                if (tardis != null) {
                    return tardis;
                }
            }
        }
        return tardis;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // Only main-hand clicks on a settled door (wasOpen equals isOpen) are accepted, which
        // blocks toggling mid-animation. The client returns SUCCESS without acting; the server
        // does the work.
        if (hand.equals(InteractionHand.MAIN_HAND) && wasOpen == isOpen) {
            if (!level().isClientSide()) {
                TardisEntity exteriorTardis = getExteriorTardis();
                if (exteriorTardis == null) return InteractionResult.FAIL;
                if (!exteriorTardis.inFlight && !isLocked) {
                    // The exterior's current value goes into its wasOpen before the flip, which
                    // starts a transition that updateOpenAnimation later settles.
                    exteriorTardis.wasOpen = exteriorTardis.isOpen;
                    exteriorTardis.isOpen = !exteriorTardis.isOpen;
                    isOpen = exteriorTardis.isOpen;
                    wasOpen = exteriorTardis.wasOpen;
                    entityData.set(IS_OPEN, isOpen);
                    entityData.set(WAS_OPEN, wasOpen);

                    // The sound plays at both the door and the exterior, each in its own level.
                    if (isOpen) {
                        level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.TARDIS_DOOR_OPEN.get(), SoundSource.BLOCKS, 1F, 1F, 0);
                        exteriorTardis.level().playSeededSound(null, exteriorTardis.getX(), exteriorTardis.getY(), exteriorTardis.getZ(), ModSounds.TARDIS_DOOR_OPEN.get(), SoundSource.BLOCKS, 1F, 1F, 0);
                    } else {
                        level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.TARDIS_DOOR_CLOSE.get(), SoundSource.BLOCKS, 1F, 1F, 0);
                        exteriorTardis.level().playSeededSound(null, exteriorTardis.getX(), exteriorTardis.getY(), exteriorTardis.getZ(), ModSounds.TARDIS_DOOR_CLOSE.get(), SoundSource.BLOCKS, 1F, 1F, 0);
                    }
                } else {
                    if (exteriorTardis.inFlight) {
                        player.displayClientMessage(Component.translatable("text.dimensionsintime.waitforlanding").withColor(0xFF0000), true);
                    } else {
                        player.displayClientMessage(Component.translatable("text.dimensionsintime.doorlocked").withColor(0xFF0000), true);
                    }
                }
                // Animation packets go out even when the toggle was refused, to players within 50
                // blocks of the door and of the exterior, each packet naming its own entity's
                // UUID.
                for (Player nearbyPlayer : level().getEntitiesOfClass(Player.class, new AABB(getOnPos()).inflate(50))) {
                    PacketDistributor.sendToPlayer((ServerPlayer) nearbyPlayer, new CStartTardisDoorAnimation(this.getUUID().toString()));
                }
                for (Player nearbyPlayer : exteriorTardis.level().getEntitiesOfClass(Player.class, new AABB(exteriorTardis.getOnPos()).inflate(50))) {
                    PacketDistributor.sendToPlayer((ServerPlayer) nearbyPlayer, new CStartTardisDoorAnimation(exteriorTardis.getUUID().toString()));
                }
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    /**
     * Starts 22 blocks from the block under the exterior in the direction it faces, matching exact
     * yaws -90 (+X), 0 (+Z), 90 (-X) and 180 (-Z). Any other yaw leaves the start at the
     * exterior's base. The exterior must exist, because getExteriorTardis can return null on the
     * server.
     */
    public void updateExteriorBlocks() {
        BlockPos startPos = getExteriorTardis().getOnPos();
        if (exteriorRot == -90F) {
            startPos = startPos.offset(22, 0, 0);
        } else if (exteriorRot == 0F) {
            startPos = startPos.offset(0, 0, 22);
        } else if (exteriorRot == 90F) {
            startPos = startPos.offset(-22, 0, 0);
        } else if (exteriorRot == 180F) {
            startPos = startPos.offset(0, 0, -22);
        }

        Level level = getExteriorLevel();

        // Obstructed positions still add an air entry, so the list keeps one entry per position in
        // the helper's order.
        exteriorBlocks.clear();
        for (BlockPos pos : Helper.blocksWithinBox(startPos, 21, 15)) {
            if (!Helper.isBlockObstructed(level, pos)) {
                exteriorBlocks.add(level.getBlockState(pos));
            } else {
                exteriorBlocks.add(Blocks.AIR.defaultBlockState());
            }
        }

        // Light is read at the start position with no sky darkening subtracted, and it reaches
        // clients on the next tick's sync.
        exteriorLight = level.getLightEngine().getRawBrightness(startPos, 0);
    }

    /**
     * A slab 0.1 wide on the +X side of the door position, 2.5 tall and 1 deep in Z. A door at
     * (10, 64, 20) gives x 10.5 to 10.6, y 64 to 66.5 and z 19.5 to 20.5.
     */
    private AABB teleportBox() {
        return new AABB(getPosition(0).add(0.5, 0, -0.5), getPosition(0).add(0.6, 2.5, 0.5));
    }

    /**
     * Lets players target the door, so interact can be reached.
     */
    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean canCollideWith(Entity entity) {
        return entity.canBeCollidedWith();
    }

    /**
     * Makes the door solid to any entity whose canCollideWith allows it.
     */
    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    /**
     * These are the values clients see before the first server update; the strings start empty
     * rather than null.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(IS_OPEN, false);
        builder.define(WAS_OPEN, false);
        builder.define(EXTERIOR_POS, Vec3.ZERO.toVector3f());
        builder.define(TARGET_POS, Vec3.ZERO.toVector3f());
        builder.define(EXTERIOR_ROT, 0F);
        builder.define(TARGET_ROT, 0F);
        builder.define(TARGET_DIM, "");
        builder.define(FLIGHT_TIME, 0);
        builder.define(EXTERIOR_DIMENSION, "");
        builder.define(EXTERIOR_IN_WATER, false);
        builder.define(EXTERIOR_DEEP_IN_WATER, false);
        builder.define(EXTERIOR_LIGHT, 0);

    }

    /**
     * The opening animation starts at construction, at the current tick count, with the transition
     * counter full at 16.
     */
    public TardisDoorsEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);

        this.openingAnimationTimeout = 16;
        this.openingAnimationState = new AnimationState();
        this.openingAnimationState.start(this.tickCount);
    }

    /**
     * A new door aims at its own exterior, with target position and dimension starting equal to
     * the exterior's; exteriorUUID is left for the caller to set.
     */
    public TardisDoorsEntity(Level level, Vec3 exteriorPos, String exteriorDimension) {
        this(ModEntities.TARDIS_DOORS.get(), level);
        this.exteriorPos = exteriorPos;
        this.targetPos = exteriorPos;
        this.exteriorDimension = exteriorDimension;
        this.targetDimension = exteriorDimension;
    }

    /**
     * A blank saved targetDimension leaves the current value in place. The open flags also go into
     * synced data so clients see them at once. Lock state, light, flight time and timers are not
     * read, so takeOffTimeout starts again at 140.
     */
    @Override
    protected void readAdditionalSaveData(CompoundTag nbt) {
        this.exteriorUUID = nbt.getUUID("exteriorUUID");
        this.isOpen = nbt.getBoolean("isOpen");
        entityData.set(IS_OPEN, this.isOpen);
        this.wasOpen = nbt.getBoolean("wasOpen");
        entityData.set(WAS_OPEN, this.wasOpen);
        this.exteriorPos = new Vec3(nbt.getDouble("exteriorPosX"), nbt.getDouble("exteriorPosY"), nbt.getDouble("exteriorPosZ"));
        this.exteriorDimension = nbt.getString("exteriorDimension");
        if (!nbt.getString("targetDimension").isBlank()) {
            this.targetDimension = nbt.getString("targetDimension");
        }
        this.exteriorRot = nbt.getFloat("exteriorRot");

        this.targetPos = new Vec3(nbt.getDouble("targetPosX"), nbt.getDouble("targetPosY"), nbt.getDouble("targetPosZ"));
        this.targetRot = nbt.getFloat("targetRot");
    }

    /**
     * Writes the same keys that readAdditionalSaveData reads, with each position stored as three
     * separate doubles.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag nbt) {
        nbt.putUUID("exteriorUUID", this.exteriorUUID);
        nbt.putBoolean("isOpen", this.isOpen);
        nbt.putBoolean("wasOpen", this.wasOpen);
        nbt.putDouble("exteriorPosX", this.exteriorPos.x);
        nbt.putDouble("exteriorPosY", this.exteriorPos.y);
        nbt.putDouble("exteriorPosZ", this.exteriorPos.z);
        nbt.putFloat("exteriorRot", this.exteriorRot);
        nbt.putString("exteriorDimension", this.exteriorDimension);
        nbt.putString("targetDimension", this.targetDimension);
        nbt.putDouble("targetPosX", this.targetPos.x);
        nbt.putDouble("targetPosY", this.targetPos.y);
        nbt.putDouble("targetPosZ", this.targetPos.z);
        nbt.putFloat("targetRot", this.targetRot);
    }
}
