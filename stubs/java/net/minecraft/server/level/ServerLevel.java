// Stand-in for Minecraft: a server level; ticks its entities and block entities and records chunks and weather.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    public final Set<ChunkPos> forcedChunks = new HashSet<>();
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final StructureManager structureManager = new StructureManager();
    private final Map<ChunkPos, LevelChunk> loadedChunks = new HashMap<>();
    private final Set<ChunkPos> generatedChunks = new HashSet<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private int clearWeatherTime;
    private int weatherTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, List<BlockState> ground) {
        super(dimension, ground);
        this.server = server;
        this.chunkSource = new ServerChunkCache(new ChunkGenerator());
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public long getSeed() {
        // Always 0 here, whereas Minecraft returns the world's seed.
        return 0;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public StructureTemplateManager getStructureManager() {
        return server.getStructureManager();
    }

    public StructureManager structureManager() {
        return structureManager;
    }

    // LevelTickEvent.Pre, weather, entities (with their tick events), block entity tickers, LevelTickEvent.Post, time.
    public void tick(BooleanSupplier hasTimeLeft) {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTimeLeft, this));
        tickWeather();
        List<ScheduledTick> due = scheduledTicks.stream().filter(scheduled -> scheduled.time() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick scheduled : due) {
            BlockState state = getBlockState(scheduled.pos());
            if (state.is(scheduled.block())) {
                state.tick(this, scheduled.pos(), random);
            }
        }
        for (Entity entity : viewEntities()) {
            if (entity.isRemoved() || entity.level() != this) {
                continue;
            }
            guardEntityTick(Entity::tick, entity);
        }
        entities.removeIf(entity -> entity.isRemoved() || entity.level() != this);
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(blockEntity);
        }
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(hasTimeLeft, this));
        gameTime++;
        advanceDayTime();
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    private void tickWeather() {
        // Only counts down and ends rain and thunder, so weather never starts again on its own;
        // Minecraft also begins new rain and thunder spells at random once the clear time runs
        // out.
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
        } else if (weatherTime > 0 && --weatherTime == 0) {
            raining = false;
            thundering = false;
        }
    }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.weatherTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    // A block entity's update packet goes to the client whose player is in this level.
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Minecraft only marks the block as changed for the chunk's watchers and sends packets
        // later. Here the block entity's packet goes straight to the client level within this
        // call, and only when the client's player is in this level.
        Minecraft minecraft = Minecraft.getInstance();
        BlockEntity blockEntity = getBlockEntity(pos);
        if (minecraft.player != null && getEntity(minecraft.player.getUUID()) instanceof ServerPlayer && blockEntity != null
                && blockEntity.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
            minecraft.level.handleBlockEntityData(packet);
        }
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Returns the count of every player in the level, whatever their distance, whereas
        // Minecraft counts only the players near enough to be sent the particles.
        particles.add(new Particle(type, x, y, z, count, xDist, yDist, zDist, speed));
        return players().size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> players() {
        return (List<ServerPlayer>) super.players();
    }

    // Host: puts a player into this level and the server's player list.
    public void addNewPlayer(ServerPlayer player) {
        addDuringTeleport(player);
        if (!server.getPlayerList().getPlayers().contains(player)) {
            server.getPlayerList().getPlayers().add(player);
        }
    }

    public void addDuringTeleport(Entity entity) {
        addFreshEntity(entity);
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity entity : viewEntities()) {
            if (entity.getUUID().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    public Iterable<Entity> getAllEntities() {
        return viewEntities();
    }

    public boolean setChunkForced(int chunkX, int chunkZ, boolean forced) {
        ChunkPos pos = new ChunkPos(chunkX, chunkZ);
        if (forced) {
            loadChunk(pos);
            return forcedChunks.add(pos);
        }
        return forcedChunks.remove(pos);
    }

    // Host: loads a chunk, posting ChunkEvent.Load (new the first time the chunk is ever loaded).
    public LevelChunk loadChunk(ChunkPos pos) {
        LevelChunk chunk = loadedChunks.get(pos);
        if (chunk == null) {
            chunk = new LevelChunk(this, pos);
            loadedChunks.put(pos, chunk);
            NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, generatedChunks.add(pos)));
        }
        return chunk;
    }

    private record ScheduledTick(BlockPos pos, Block block, long time) {
    }

    // Host: unloads a chunk so that a later loadChunk reloads it as an old chunk.
    public void unloadChunk(ChunkPos pos) {
        loadedChunks.remove(pos);
    }
}
