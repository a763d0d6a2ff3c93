// Stand-in for Minecraft: this client's player, whose inventory holds the server player's slots.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, GameProfile gameProfile, Inventory inventory) {
        super(level, gameProfile);
        this.inventory = new Inventory(this, inventory);
    }
}
