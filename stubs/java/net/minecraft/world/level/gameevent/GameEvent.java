// Stand-in for Minecraft: a vibration game event.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record GameEvent(int notificationRadius) {
    public static final Holder.Reference<GameEvent> ENTITY_PLACE = new Holder.Reference<>(
            ResourceKey.create(Registries.GAME_EVENT, ResourceLocation.withDefaultNamespace("entity_place")), new GameEvent(16));
}
