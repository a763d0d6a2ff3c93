// Stand-in for Minecraft: this client's player, sharing the server player's inventory.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, GameProfile gameProfile, Inventory inventory) {
        super(level, gameProfile);
        this.inventory = inventory;
    }
}
