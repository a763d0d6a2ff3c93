// Stand-in for Minecraft: a level (dimension) keeping its blocks, block entities and entities in maps and lists.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level extends AttachmentHolder implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    // The server level whose blocks and time this level shows (itself on the server).
    protected final Level owner;
    protected final ResourceKey<Level> dimension;
    // Flat ground: layer i is the state at y = min build height + i, air above the layers where unset.
    protected final List<BlockState> ground;
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, BlockEntity> blockEntities;
    protected final List<Entity> entities;
    private final WorldBorder worldBorder;
    private final LevelLightEngine lightEngine = new LevelLightEngine(this);
    protected long gameTime;
    protected long dayTime;
    private float dayTimePerTick = 1;
    private float dayTimeFraction;
    protected boolean raining;
    protected boolean thundering;
    private final Deque<Runnable> pendingUpdates = new ArrayDeque<>();
    private final List<Runnable> addedUpdates = new ArrayList<>();
    private boolean updatingNeighbours;

    protected Level(ResourceKey<Level> dimension, List<BlockState> ground) {
        this.isClientSide = false;
        this.owner = this;
        this.dimension = dimension;
        this.ground = ground;
        this.blocks = new HashMap<>();
        this.blockEntities = new HashMap<>();
        this.entities = new ArrayList<>();
        this.worldBorder = new WorldBorder();
    }

    protected Level(Level shown) {
        this.isClientSide = true;
        this.owner = shown;
        this.dimension = shown.dimension;
        this.ground = shown.ground;
        this.blocks = shown.blocks;
        this.blockEntities = new HashMap<>();
        this.entities = new ArrayList<>();
        this.worldBorder = shown.worldBorder;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public int getMinBuildHeight() {
        // Fixed for every dimension in this stub; Minecraft takes the limits from the dimension
        // type, where the nether and end run from 0 to 256.
        return -64;
    }

    @Override
    public int getMaxBuildHeight() {
        return 320;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        int layer = pos.getY() - getMinBuildHeight();
        return layer >= 0 && layer < ground.size() ? ground.get(layer) : Blocks.AIR.defaultBlockState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    // Flag bit 1 tells the six neighbours; a different block runs the old block's onRemove, then swaps the block entity.
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos.getY())) {
            return false;
        }
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            // isMoving is always false here, even when removeBlock passes flag 64; Minecraft
            // passes true when a piston moves the block.
            old.onRemove(this, pos, state, false);
            BlockEntity oldEntity = blockEntities.remove(pos);
            if (oldEntity != null) {
                oldEntity.setRemoved();
            }
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) {
                    created.setLevel(this);
                    blockEntities.put(pos, created);
                }
            }
        } else if (blockEntities.get(pos) != null) {
            blockEntities.get(pos).setBlockState(state);
        }
        state.onPlace(this, pos, old, false);
        // Only bit 1 is read; bit 2, which in Minecraft sends the change to clients, and the other
        // flags have no effect here.
        if ((flags & 1) != 0) {
            updateNeighborsAt(pos, state.getBlock());
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3 | (isMoving ? 64 : 0));
    }

    // Updates caused while updating run depth-first after the current one, not nested, as the game's neighbour updater does.
    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction direction : UPDATE_ORDER) {
            BlockPos neighbour = pos.relative(direction);
            addedUpdates.add(() -> getBlockState(neighbour).neighborChanged(this, neighbour, block, pos, false));
        }
        if (updatingNeighbours) {
            return;
        }
        updatingNeighbours = true;
        try {
            while (!addedUpdates.isEmpty() || !pendingUpdates.isEmpty()) {
                for (int i = addedUpdates.size() - 1; i >= 0; i--) {
                    pendingUpdates.push(addedUpdates.get(i));
                }
                addedUpdates.clear();
                pendingUpdates.pop().run();
            }
        } finally {
            updatingNeighbours = false;
            addedUpdates.clear();
            pendingUpdates.clear();
        }
    }

    /**
     * Does nothing in this stub; Minecraft's server level sends the block change to the clients
     * watching it.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /**
     * Dropped here; Minecraft sends the effect to players near pos other than the given player.
     */
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, BlockPos pos) {
    }

    // Client views run no block ticks; the server level keeps them.
    public void scheduleTick(BlockPos pos, Block block, int delay) {
    }

    // Spawn at x 0, z 0 on top of the flat ground.
    public BlockPos getSharedSpawnPos() {
        return new BlockPos(0, getMinBuildHeight() + ground.size(), 0);
    }

    // Ticks a block entity through its block's ticker, if it is still the one at its position.
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        BlockState state = getBlockState(pos);
        if (blockEntities.get(pos) == blockEntity && state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, pos, state, blockEntity);
            }
        }
    }

    // Host: the positions of the shown level's block entities (this level's own on the server).
    protected List<BlockPos> shownBlockEntityPositions() {
        return new ArrayList<>(owner.blockEntities.keySet());
    }

    // Ticks an entity between its tick events, on either side.
    public <T extends Entity> void guardEntityTick(Consumer<T> consumerEntity, T entity) {
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
        consumerEntity.accept(entity);
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
    }

    public boolean isLoaded(BlockPos pos) {
        // Checks only the height here; Minecraft also needs the chunk at pos to be loaded.
        return !isOutsideBuildHeight(pos.getY());
    }

    // Entities this level holds.
    protected List<Entity> viewEntities() {
        List<Entity> held = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isRemoved() && entity.level() == this) {
                held.add(entity);
            }
        }
        return held;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : viewEntities()) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Always true in this stub; Minecraft's server level returns false when an entity with the
        // same UUID is already present.
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    public List<? extends Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : viewEntities()) {
            if (entity instanceof Player player) {
                players.add(player);
            }
        }
        return players;
    }

    @Nullable
    public Player getNearestPlayer(TargetingConditions conditions, LivingEntity source, double x, double y, double z) {
        return getNearestEntity(players(), conditions, source, x, y, z);
    }

    @Nullable
    public <T extends LivingEntity> T getNearestEntity(List<? extends T> candidates, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : candidates) {
            double distance = candidate.distanceToSqr(x, y, z);
            if (conditions.test(source, candidate) && distance < best) {
                best = distance;
                nearest = candidate;
            }
        }
        return nearest;
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only recorded in this list; Minecraft's server level sends the sound to nearby players.
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    public void playSeededSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, long seed) {
        // The seed is dropped; Minecraft uses it to choose among the sound's variants.
        playSound(player, x, y, z, sound, source, volume, pitch);
    }

    public void addParticle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Records a particle with count 1 and speed 0 on either side; Minecraft's base level
        // ignores it and only the client level shows it.
        particles.add(new Particle(type, x, y, z, 1, xSpeed, ySpeed, zSpeed, 0));
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public LevelLightEngine getLightEngine() {
        return lightEngine;
    }

    public RegistryAccess registryAccess() {
        // Empty in this stub, so no registry lookup finds anything; Minecraft returns the game's
        // loaded registries.
        return RegistryAccess.EMPTY;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    @Override
    public MinecraftServer getServer() {
        return null;
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // The same default for every position; Minecraft works it out from the difficulty, day
        // time, moon phase and how long the chunk has been inhabited.
        return new DifficultyInstance();
    }

    public long getDayTime() {
        return owner.dayTime;
    }

    public void setDayTimePerTick(float dayTimePerTick) {
        owner.dayTimePerTick = dayTimePerTick;
    }

    // Advances day time by the per-tick amount, carrying the fraction to the next tick.
    protected void advanceDayTime() {
        dayTimeFraction += dayTimePerTick;
        long whole = (long) dayTimeFraction;
        dayTimeFraction -= whole;
        dayTime += whole;
    }

    public boolean isRaining() {
        // A plain flag here; Minecraft counts it as raining only once the fading rain level is
        // above 0.2.
        return owner.raining;
    }

    public boolean isThundering() {
        return owner.thundering;
    }

    public record Sound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record Particle(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
    }
}
