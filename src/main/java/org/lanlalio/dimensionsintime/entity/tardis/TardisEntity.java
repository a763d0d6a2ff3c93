/*
 * Acts as the outside of a TARDIS. On the server it builds a matching interior once in a separate
 * dimension and keeps that interior's chunk forced. Each tick the server copies its door, flight
 * and spawn state into synched entity data, and the client copies it back into the same public
 * fields. A right-click is traced along the player's view to decide whether the door was hit: a
 * key toggles a lock that is mirrored onto door-locker blocks near the interior doors, and any
 * other hand opens or closes the door and tells nearby clients to animate both sides. While the
 * door is open, living entities and dropped items in the box in front of it are teleported inside,
 * and the doors entity found by getInteriorDoors links the two sides for sounds and packets.
 */
package org.lanlalio.dimensionsintime.entity.tardis;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.lanlalio.dimensionsintime.block.DoorLocker;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.network.CStartTardisDoorAnimation;
import org.lanlalio.dimensionsintime.particle.ModParticles;
import org.lanlalio.dimensionsintime.sound.ModSounds;

public class TardisEntity extends Entity {
    /**
     * Set once the interior structure and doors have been placed; it is saved so that a reloaded
     * exterior does not build a second interior.
     */
    boolean hasInterior = false;
    /**
     * Yaw added to entities teleported inside. teleportBox sets it as a side effect and leaves it
     * unchanged when the yaw falls in none of its bands.
     */
    float rotOffset;
    public boolean isOpen = false;
    /**
     * wasOpen trails isOpen by the length of the door animation, and while the two differ,
     * interact ignores clicks. Because it starts true against isOpen false, a new entity runs one
     * countdown before the two agree.
     */
    public boolean wasOpen = true;
    public AnimationState openingAnimationState;
    /**
     * Ticks left before wasOpen catches up with isOpen; updateOpenAnimation counts it down from
     * 16.
     */
    public int openingAnimationTimeout;
    /**
     * Flight effect counter: the server counts it from 0 to 120 for a flight, while the client
     * swings it between 3 and 33.
     */
    public int dematFrame = 0;
    private boolean dematUp = false;
    public boolean inFlight = false;
    public Vec3 formerPos;
    public float formerRot;
    public String interiorStructure = "tardis_15_interior";
    /**
     * Ticks of the spawn effect. tick stops it at 101, and a value of 100 or more also lets door
     * interaction through.
     */
    public int spawnTicks = 0;
    /**
     * Has no synched entry, so the client's copy is never updated from the server's lock state.
     */
    public boolean isLocked = false;
    /**
     * Synched copies of the public fields. The server writes them every tick and the client reads
     * them back, so the server's field values are the ones that count.
     */
    private static final EntityDataAccessor<Boolean> IS_OPEN = SynchedEntityData.defineId(TardisEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> WAS_OPEN = SynchedEntityData.defineId(TardisEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> IN_FLIGHT = SynchedEntityData.defineId(TardisEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Vector3f> FORMER_POS = SynchedEntityData.defineId(TardisEntity.class, EntityDataSerializers.VECTOR3);
    private static final EntityDataAccessor<Float> FORMER_ROT = SynchedEntityData.defineId(TardisEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> SPAWN_TICKS = SynchedEntityData.defineId(TardisEntity.class, EntityDataSerializers.INT);

    /**
     * Offset from getInteriorPos to where the interior doors stand, per interior; teleported
     * entities land a little beside that spot. The keys match interiorStructures, and
     * interiorStructure must be one of them, or the lookups in tick return null.
     */
    private Map<String, Vec3> interiorToTeleportOffset = Map.of(
        "tardis_15_interior", new Vec3(-1.5d, 7d, 9.5d),
        "tardis_9_10_interior", new Vec3(-1.5d, 2d, 6.5d),
        "tardis_12_interior", new Vec3(-1.5d, 4d, 7.5d),
        "tardis_11_interior", new Vec3(-1.5d, 3d, 3.5d),
        "tardis_13_interior", new Vec3(-1.5d, 1d, 10.5d)
    );

    /**
     * Pool that the first constructor picks from at random.
     */
    public static List<String> interiorStructures = List.of(
        "tardis_9_10_interior",
        "tardis_11_interior",
        "tardis_12_interior",
        "tardis_13_interior",
        "tardis_15_interior"
    );

    /**
     * Serves both fresh spawns and loading. The random interior chosen here is replaced by
     * readAdditionalSaveData whenever the saved name is not blank.
     */
    public TardisEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        // Stops blocks from being placed inside the entity's box.
        this.blocksBuilding = true;
        this.openingAnimationState = new AnimationState();
        this.openingAnimationTimeout = 16;
        this.formerPos = getPosition(0);
        this.formerRot = getYRot();
        this.openingAnimationState.start(this.tickCount);

        Random random = new Random();
        this.interiorStructure = interiorStructures.get(random.nextInt(interiorStructures.size()));

        // Starts the client's flight effect near the top of its 3 to 33 range, so the swing begins
        // by counting down.
        if (level.isClientSide()) {
            this.dematFrame = 32;
        }
    }
    /**
     * Used when the interior is already known; unlike the first constructor, it leaves the
     * client's flight frame at 0.
     */
    public TardisEntity(EntityType<?> entityType, Level level, String interiorType) {
        super(entityType, level);
        this.blocksBuilding = true;
        this.openingAnimationState = new AnimationState();
        this.openingAnimationTimeout = 16;
        this.formerPos = getPosition(0);
        this.formerRot = getYRot();
        this.openingAnimationState.start(this.tickCount);

        this.interiorStructure = interiorType;
    }


    /**
     * Picks the box just outside the door from the yaw, allowing 10 degrees either side of 0, 90,
     * -90 and 180, and records the matching rotOffset. For a yaw of 90, the box spans x from -1 to
     * -0.75 and z from -0.5 to 0.5 around the entity, and rotOffset becomes 0. Any other yaw
     * reuses the yaw-0 box.
     */
    private AABB teleportBox() {
        if (-10 <= getYRot() && getYRot() <= 10) {
            rotOffset = 90;
            return new AABB(getPosition(0).add(-0.5d, 0d, 0.75d), getPosition(0).add(0.5d, 2.5d, 1d));
        }
        else if (80 <= getYRot() && getYRot() <= 100) {
            rotOffset = 0;
            return new AABB(getPosition(0).add(-0.75d, 0d, -0.5d), getPosition(0).add(-1d, 2.5d, 0.5d));
        }
        else if (-100 <= getYRot() && getYRot() <= -80) {
            rotOffset = 180;
            return new AABB(getPosition(0).add(0.75d, 0d, -0.5d), getPosition(0).add(1d, 2.5d, 0.5d));
        }
        else if (170 <= getYRot() || getYRot() <= -170) {
            rotOffset = -90;
            return new AABB(getPosition(0).add(-0.5d, 0d, -0.75d), getPosition(0).add(0.5d, 2.5d, -1d));
        }
        else {
            return new AABB(getPosition(0).add(-0.5d, 0d, 0.75d), getPosition(0).add(0.5d, 2.5d, 1d));
        }
    }

    /**
     * Derives the interior spot from the UUID hash, so the same exterior always finds the same
     * interior; x and z share one formula, which puts interiors on the x = z diagonal at a chunk
     * centre. A hash of 123456 gives 123, then 7, so the spot is (120, 60, 120). A hash of -1500
     * gives -2, then -1, so the spot is (-8, 60, -8).
     */
    public Vec3 getInteriorPos() {
        UUID uuid = this.getUUID();

        int x = Math.floorDiv(Math.floorDiv(uuid.hashCode(), 1000), 16) * 16 + 8;
        int y = 60;
        int z = Math.floorDiv(Math.floorDiv(uuid.hashCode(), 1000), 16) * 16 + 8;

        return new Vec3(x, y, z);
    }

    /**
     * Matches the dimension by the text of its key and falls back to the exterior's own level when
     * no level matches. The cast and getServer need the server side, and every caller in this
     * class reaches this only there.
     */
    public ServerLevel getInteriorLevel() {
        for (ServerLevel level : this.level().getServer().getAllLevels()) {
            if (level.dimension().toString().equals("ResourceKey[minecraft:dimension / dimensionsintime:tardis_interior]")) {
                return level;
            }
        }
        return (ServerLevel) this.level();
    }

    /**
     * Searches within 20 blocks of the interior position. getFirst throws if no doors entity is
     * there, so callers rely on tick having placed one.
     */
    public TardisDoorsEntity getInteriorDoors() {
        AABB box = new AABB(Helper.blockPosFromVec3(getInteriorPos())).inflate(20d);
        return getInteriorLevel().getEntitiesOfClass(TardisDoorsEntity.class, box).getFirst();
    }

    /**
     * Once a toggle makes isOpen differ from wasOpen, counts 16 ticks down. On the next tick it
     * copies isOpen into wasOpen and resets the timer, so the pair stays apart for 17 ticks.
     */
    private void updateOpenAnimation() {
        if (this.openingAnimationTimeout > 0) {
            if (!wasOpen && isOpen || wasOpen && !isOpen) this.openingAnimationTimeout--;
        }
        else {
            this.openingAnimationTimeout = 16;
            this.wasOpen = this.isOpen;
            entityData.set(WAS_OPEN, this.wasOpen);
        }
    }

    @Override
    public void tick() {
        super.tick();
        updateOpenAnimation();
        if (spawnTicks == 1) level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.TARDIS_TAKEOFF.get(), SoundSource.AMBIENT, 1f, 1f, 0);
        if (spawnTicks == 100) level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.TARDIS_LANDING.get(), SoundSource.AMBIENT, 1f, 1f, 0);

        // Checked after the sound tests above, so the take-off sound plays when spawnTicks reads 1
        // and landing when it reads 100. The counter then stops at 101, ending the particles.
        if (spawnTicks <= 100) {
            spawnTicks++;
            animateSpawning();
        }

        if (this.inFlight) {
            // The server runs the flight clock: dematFrame climbs for 120 ticks, and then the
            // TARDIS lands, clearing inFlight and playing the landing sound at the exterior and,
            // louder, at the interior doors.
            if (!level().isClientSide()) {
                if (this.dematFrame <= 119) {
                    this.dematFrame++;
                }
                else {
                    this.dematFrame = 0;
                    this.inFlight = false;
                    level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.TARDIS_LANDING.get(), SoundSource.AMBIENT, 1f, 1f, 0);
                    if (!level().isClientSide()) {
                        TardisDoorsEntity doors = getInteriorDoors();
                        doors.level().playSeededSound(null, doors.getX(), doors.getY(), doors.getZ(), ModSounds.TARDIS_LANDING.get(), SoundSource.AMBIENT, 2f, 1f, 0);
                    }
                }
            }
            else {
                // The client only animates: dematFrame rises to 33, turns, falls to 3 and turns
                // again for as long as the synched inFlight stays true.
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
            }
        }
        // Runs after the flight step, so on the client that step uses the previous tick's synched
        // values.
        if (level().isClientSide()) {
            this.isOpen = entityData.get(IS_OPEN);
            this.wasOpen = entityData.get(WAS_OPEN);
            this.inFlight = entityData.get(IN_FLIGHT);
            this.formerPos = new Vec3(entityData.get(FORMER_POS));
            this.formerRot = entityData.get(FORMER_ROT);
            this.spawnTicks = entityData.get(SPAWN_TICKS);
        }
        if (!level().isClientSide()) {
            // Keeps the interior chunk loaded every tick so that getInteriorDoors can still find
            // the doors entity.
            ChunkPos chunkPos = new ChunkPos(Helper.blockPosFromVec3(this.getInteriorPos()));
            getInteriorLevel().setChunkForced(chunkPos.x, chunkPos.z, true);
            entityData.set(IS_OPEN, isOpen);
            entityData.set(WAS_OPEN, wasOpen);
            entityData.set(IN_FLIGHT, inFlight);
            entityData.set(FORMER_POS, formerPos.toVector3f());
            entityData.set(FORMER_ROT, formerRot);
            entityData.set(SPAWN_TICKS, spawnTicks);

            ServerLevel level = (ServerLevel) this.level();

            // Builds the interior once: a log goes under the interior position, the structure is
            // placed from a corner 2 west, 1 down and 5 north of it, and a doors entity facing yaw
            // -90 is linked back by exteriorUUID.
            if (!hasInterior) {
                BlockPos pos = Helper.blockPosFromVec3(this.getInteriorPos());
                ServerLevel interiorLevel = this.getInteriorLevel();

                interiorLevel.setBlockAndUpdate(pos.below(), Blocks.OAK_LOG.defaultBlockState());

                Helper.placeStructure(interiorLevel, pos.offset(-2, -1, -5), "dimensionsintime","tardis_interior/"+interiorStructure);

                TardisDoorsEntity tardisDoors = new TardisDoorsEntity(interiorLevel, getPosition(0), this.level().dimension().toString());
                // For tardis_15_interior with the interior at (120, 60, 120), the doors stand at
                // (118.5, 67, 129.5).
                tardisDoors.setPos(getInteriorPos().add(this.interiorToTeleportOffset.get(interiorStructure)));
                tardisDoors.setYRot(-90f);
                tardisDoors.exteriorUUID = this.getUUID();
                interiorLevel.addFreshEntity(tardisDoors);

                hasInterior = true;
            }

            // While the door is open, everything in the door box is moved inside each tick. For
            // tardis_15_interior the offset becomes (-0.3, 7, 10), so a player 0.6 wide lands at
            // (119.8, 67, 129.5), beside the doors, turned by rotOffset.
            if (isOpen) {
                Vec3 teleportOffset = this.interiorToTeleportOffset.get(interiorStructure).add(1.2D, 0, 0.5D);
                for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, teleportBox())) {
                    ServerLevel destLevel = getInteriorLevel();
                    living.teleportTo(destLevel, getInteriorPos().x - 0.5D + teleportOffset.x + living.getBbWidth(), getInteriorPos().y + teleportOffset.y, getInteriorPos().z - 0.5D + teleportOffset.z, Set.of(), living.getYRot() + rotOffset, living.getXRot());
                }
                // Items get a different x and z shift than living entities.
                for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, teleportBox())) {
                    ServerLevel destLevel = getInteriorLevel();
                    item.teleportTo(destLevel, getInteriorPos().x + item.getBbWidth() + teleportOffset.x, getInteriorPos().y + teleportOffset.y, getInteriorPos().z - 1D + teleportOffset.z, Set.of(), item.getYRot() + rotOffset, item.getXRot());
                }
            }
        }
    }

    /**
     * Draws the six faces of a particle box that grows from 2 by 2 to 1.8 wide and 4 high. delta
     * is spawnTicks / 100 after the increment in tick, so it runs from 0.01 to 1.01; at spawnTicks
     * 50 the box is 1.9 wide and 3 high. Only the server sends particles, one per 0.2 grid step.
     */
    private void animateSpawning() {
        double startWidth = 2d;
        double startHeight = 2d;
        double endWidth = 1.8d;
        double endHeight = 4d;

        double delta = spawnTicks / 100d;

        double width = Mth.lerp(delta, startWidth, endWidth);
        double height = Mth.lerp(delta, startHeight, endHeight);

        ParticleOptions type = ModParticles.TARDIS_SPAWN_PARTICLE.get();

        if (this.level() instanceof ServerLevel level) {
            // The four side faces sit at x - width/2, x + width/2, z - width/2 and z + width/2,
            // and each spans the full height.
            for (double i = -width / 2d; i <= width / 2d; i += 0.2d) {
                for (double j = 0d; j <= height; j += 0.2d) {
                    level.sendParticles(type, this.getX() - width / 2d, this.getY() + j, this.getZ() + i, 1, 0, 0, 0, 0);
                }
            }
            for (double i = -width / 2d; i <= width / 2d; i += 0.2d) {
                for (double j = 0d; j <= height; j += 0.2d) {
                    level.sendParticles(type, this.getX() + width / 2d, this.getY() + j, this.getZ() + i, 1, 0, 0, 0, 0);
                }
            }
            for (double i = -width / 2d; i <= width / 2d; i += 0.2d) {
                for (double j = 0d; j <= height; j += 0.2d) {
                    level.sendParticles(type, this.getX() + i, this.getY() + j, this.getZ() - width / 2d, 1, 0, 0, 0, 0);
                }
            }
            for (double i = -width / 2d; i <= width / 2d; i += 0.2d) {
                for (double j = 0d; j <= height; j += 0.2d) {
                    level.sendParticles(type, this.getX() + i, this.getY() + j, this.getZ() + width / 2d, 1, 0, 0, 0, 0);
                }
            }
            // The floor and top faces sit at y and at y + height.
            for (double i = -width / 2d; i <= width / 2d; i += 0.2d) {
                for (double j = -width / 2d; j <= width / 2d; j += 0.2d) {
                    level.sendParticles(type, this.getX() + i, this.getY(), this.getZ() + j, 1, 0, 0, 0, 0);
                }
            }
            for (double i = -width / 2d; i <= width / 2d; i += 0.2d) {
                for (double j = -width / 2d; j <= width / 2d; j += 0.2d) {
                    level.sendParticles(type, this.getX() + i, this.getY() + height, this.getZ() + j, 1, 0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Lets the player's crosshair target the entity, which is how interact gets reached.
     */
    @Override
    public boolean isPickable() {
        return true;
    }

    /**
     * Returns SUCCESS only when the open/close gate below passes; every other path returns FAIL.
     */
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        // Step along the view ray: the doors count as targeted only if reached before the body
        boolean doorsTargeted = false;
        Vec3 startPos = player.getEyePosition();
        Vec3 endPos = startPos;
        Vec3 dir = player.getViewVector(0);
        // Steps of 0.01 blocks: with the usual 3-block reach that is 301 samples, each of which
        // rebuilds teleportBox.
        for (double d = 0d; d <= player.entityInteractionRange(); d += 0.01d) {
            endPos = startPos.add(dir.scale(d));
            if (this.teleportBox().contains(endPos)) {
                doorsTargeted = true;
                break;
            }
            if (this.getBoundingBox().contains(endPos)) {
                break;
            }
        }

        // Lock step, run only on the server, under the same gates as opening. Only a closed door
        // can be locked or unlocked, and only with a key whose PARENT_TARDIS_UUID equals this
        // entity's UUID string.
        if (!level().isClientSide() && hand.equals(InteractionHand.MAIN_HAND) && this.wasOpen == this.isOpen && doorsTargeted && !this.inFlight && this.spawnTicks >= 100) {
            if (player.getItemInHand(hand).is(ModItems.TARDIS_KEY)) {
                ItemStack stack = player.getItemInHand(hand);
                if (!isOpen) {
                    if (this.getStringUUID().equals(stack.get(ModDataComponent.PARENT_TARDIS_UUID))) {
                        isLocked = !isLocked;
                        TardisDoorsEntity doors = this.getInteriorDoors();

                        // Mirrors the new lock state onto every door-locker block that
                        // Helper.blocksWithin returns around the interior doors with 25.
                        for (BlockPos pos : Helper.blocksWithin(doors.getOnPos(), 25)) {
                            BlockState state = doors.level().getBlockState(pos);
                            if (state.is(ModBlocks.DOOR_LOCKER_BLOCK.get())) {
                                doors.level().setBlockAndUpdate(pos, state.setValue(DoorLocker.LOCKED, isLocked));
                            }
                        }

                        if (isLocked) {
                            player.displayClientMessage(Component.translatable("text.dimensionsintime.locked_tardis").withColor(10066176), true);
                        }
                        else {
                            player.displayClientMessage(Component.translatable("text.dimensionsintime.unlocked_tardis").withColor(10066176), true);
                        }
                    }
                    else {
                        player.displayClientMessage(Component.translatable("text.dimensionsintime.wrong_tardis_key").withColor(16711680), true);
                    }
                }
            }
        }

        // Because isLocked is not synched, the client passes this gate without regard to the lock,
        // and only the server enforces it.
        if (hand.equals(InteractionHand.MAIN_HAND) && this.wasOpen == this.isOpen && doorsTargeted && !this.inFlight && this.spawnTicks >= 100 && (level().isClientSide() || !isLocked)) {
            // Holding the key skips the toggle, but the sync and packets below still run.
            if (!level().isClientSide() && !player.getItemInHand(hand).is(ModItems.TARDIS_KEY)) {
                this.isOpen = !this.isOpen;
                TardisDoorsEntity doors = this.getInteriorDoors();

                if (this.isOpen) {
                    level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.TARDIS_DOOR_OPEN.get(), SoundSource.BLOCKS, 1f, 1f, 0);
                    doors.level().playSeededSound(null, doors.getX(), doors.getY(), doors.getZ(), ModSounds.TARDIS_DOOR_OPEN.get(), SoundSource.BLOCKS, 1f, 1f, 0);
                }
                else {
                    level().playSeededSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.TARDIS_DOOR_CLOSE.get(), SoundSource.BLOCKS, 1f, 1f, 0);
                    doors.level().playSeededSound(null, doors.getX(), doors.getY(), doors.getZ(), ModSounds.TARDIS_DOOR_CLOSE.get(), SoundSource.BLOCKS, 1f, 1f, 0);
                }
            }
            // On the client this only writes the local copy of IS_OPEN.
            entityData.set(IS_OPEN, this.isOpen);
            if (!level().isClientSide()) {
                // Every player within 50 blocks of either side is told to start the door animation
                // for the exterior or for the doors entity.
                for (Player entityPlayer : level().getEntitiesOfClass(Player.class, new AABB(this.getOnPos()).inflate(50d))) {
                    PacketDistributor.sendToPlayer((ServerPlayer) entityPlayer, new CStartTardisDoorAnimation(this.getUUID().toString()));
                }
                TardisDoorsEntity doors = this.getInteriorDoors();
                for (Player entityPlayer : doors.level().getEntitiesOfClass(Player.class, new AABB(doors.getOnPos()).inflate(50d))) {
                    PacketDistributor.sendToPlayer((ServerPlayer) entityPlayer, new CStartTardisDoorAnimation(doors.getUUID().toString()));
                }
            }
            return InteractionResult.SUCCESS;
        }
        if (this.isLocked) {
            // Without a key, a targeted main-hand click on a locked door reports the lock.
            if (doorsTargeted && hand.equals(InteractionHand.MAIN_HAND) && !player.getItemInHand(hand).is(ModItems.TARDIS_KEY)) {
                player.displayClientMessage(Component.translatable("text.dimensionsintime.doorlocked").withColor(16711680), true);
            }
        }
        return InteractionResult.FAIL;
    }

    @Override
    public boolean shouldRender(double x, double y, double z) {
        return true;
    }

    @Override
    public PushReaction getPistonPushReaction() {
        return PushReaction.IGNORE;
    }

    @Override
    public boolean canCollideWith(Entity entity) {
        return entity.canBeCollidedWith();
    }

    @Override
    public boolean canBeCollidedWith() {
        // Makes the entity solid for others; canCollideWith above lets it collide with any entity
        // that is solid itself.
        return true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(IS_OPEN, false);
        builder.define(WAS_OPEN, false);
        builder.define(IN_FLIGHT, false);
        builder.define(FORMER_POS, Vec3.ZERO.toVector3f());
        builder.define(FORMER_ROT, 0f);
        builder.define(SPAWN_TICKS, 0);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag nbt) {
        // Keys missing from a save read as false or 0. Each value is pushed into entityData right
        // away, so the first sync carries the loaded state.
        this.hasInterior = nbt.getBoolean("hasInterior");

        this.isOpen = nbt.getBoolean("isOpen");
        this.entityData.set(IS_OPEN, this.isOpen);

        this.wasOpen = nbt.getBoolean("wasOpen");
        this.entityData.set(WAS_OPEN, this.wasOpen);

        this.inFlight = nbt.getBoolean("inFlight");
        this.entityData.set(IN_FLIGHT, this.inFlight);

        // A blank name keeps the interior chosen in the constructor.
        if (!nbt.getString("interiorStructure").isBlank()) {
            this.interiorStructure = nbt.getString("interiorStructure");
        }

        // A finished spawn saves as 101, so a reload does not replay the spawn sounds and
        // particles.
        this.spawnTicks = nbt.getInt("spawnTicks");
        this.entityData.set(SPAWN_TICKS, this.spawnTicks);

        this.isLocked = nbt.getBoolean("isLocked");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag nbt) {
        // Writes the same keys that readAdditionalSaveData reads; hasInterior and isLocked persist
        // only here, not in synched data.
        nbt.putBoolean("hasInterior", this.hasInterior);
        nbt.putBoolean("isOpen", this.isOpen);
        nbt.putBoolean("wasOpen", this.wasOpen);
        nbt.putBoolean("inFlight", this.inFlight);
        nbt.putString("interiorStructure", this.interiorStructure);
        nbt.putInt("spawnTicks", this.spawnTicks);
        nbt.putBoolean("isLocked", this.isLocked);
    }
}
