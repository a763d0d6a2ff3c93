// Stand-in for Minecraft: the client's view of a server level: its blocks, and its own copies of the level's entities and block entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level {
    private final ServerLevel shown;
    // The server block entity each copy was made from.
    private final Map<BlockPos, BlockEntity> copiedFrom = new HashMap<>();

    public ClientLevel(ServerLevel shown) {
        super(shown);
        this.shown = shown;
    }

    // The local player stands in for the server player with the same UUID.
    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    // Host: one client tick. Each entity of the shown level has a copy made from its type with the same UUID, which
    // takes the entity's position, rotation and synced data; copies whose entity is gone are dropped; then the copies tick.
    // Then each block entity of the shown level has its copy ticked through its block's ticker.
    public void tick() {
        Map<UUID, Entity> gone = new HashMap<>();
        entities.forEach(copy -> gone.put(copy.getUUID(), copy));
        List<Entity> shownCopies = new ArrayList<>();
        for (Entity entity : shown.getAllEntities()) {
            Entity copy = gone.remove(entity.getUUID());
            if (copy == null && (copy = entity.getType().create(this)) != null) {
                copy.setUUID(entity.getUUID());
                entities.add(copy);
            }
            if (copy != null) {
                copy.setPos(entity.position());
                copy.setYRot(entity.getYRot());
                copy.setXRot(entity.getXRot());
                copy.getEntityData().assignValues(entity.getEntityData().getNonDefaultValues());
                shownCopies.add(copy);
            }
        }
        entities.removeAll(gone.values());
        for (Entity copy : shownCopies) {
            if (!copy.isRemoved()) {
                guardEntityTick(Entity::tick, copy);
            }
        }
        entities.removeIf(Entity::isRemoved);
        for (BlockPos pos : shownBlockEntityPositions()) {
            BlockEntity copy = getBlockEntity(pos);
            if (copy != null) {
                tickBlockEntity(copy);
            }
        }
    }

    // Block entities are copies made from the server block entity's type and update tag when first seen.
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        BlockEntity source = shown.getBlockEntity(pos);
        if (source == null) {
            blockEntities.remove(pos);
            copiedFrom.remove(pos);
        } else if (copiedFrom.get(pos) != source) {
            BlockEntity copy = source.getType().create(pos, source.getBlockState());
            copy.setLevel(this);
            copy.loadWithComponents(source.getUpdateTag(registryAccess()), registryAccess());
            blockEntities.put(pos, copy);
            copiedFrom.put(pos, source);
        }
        return blockEntities.get(pos);
    }

    // Host: a block entity's update packet loads into its copy.
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity copy = getBlockEntity(packet.getPos());
        if (copy != null) {
            copy.loadWithComponents(packet.getTag(), registryAccess());
        }
    }
}
