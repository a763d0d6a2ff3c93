// Stand-in for Minecraft: a player as the client sees it.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, GameProfile gameProfile) {
        // Spawn angle is fixed at 0; Minecraft uses the level's shared spawn angle.
        super(level, level.getSharedSpawnPos(), 0.0F, gameProfile);
    }
}
