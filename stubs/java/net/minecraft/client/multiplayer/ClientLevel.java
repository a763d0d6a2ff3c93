// Stand-in for Minecraft: the client's view of a server level, sharing its blocks and entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final List<Entity> clientEntities = new ArrayList<>();

    public ClientLevel(ServerLevel shown) {
        super(shown);
    }

    // A client-side entity (the local player) stands in for the server entity with the same UUID.
    public void addEntity(Entity entity) {
        clientEntities.add(entity);
    }

    @Override
    protected List<Entity> viewEntities() {
        List<Entity> shown = new ArrayList<>();
        clientEntities.removeIf(Entity::isRemoved);
        for (Entity entity : super.viewEntities()) {
            if (clientEntities.stream().noneMatch(own -> own.getUUID().equals(entity.getUUID()))) {
                shown.add(entity);
            }
        }
        shown.addAll(clientEntities);
        return shown;
    }
}
