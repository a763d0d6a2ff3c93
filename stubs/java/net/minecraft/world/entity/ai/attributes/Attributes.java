// Stand-in for Minecraft: the vanilla attributes used by the mod and the host.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE = create("generic.attack_damage", 2.0);
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = create("player.block_interaction_range", 4.5);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = create("player.entity_interaction_range", 3.0);
    public static final Holder<Attribute> FOLLOW_RANGE = create("generic.follow_range", 32.0);
    public static final Holder<Attribute> GRAVITY = create("generic.gravity", 0.08);
    public static final Holder<Attribute> MAX_HEALTH = create("generic.max_health", 20.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = create("generic.movement_speed", 0.7);
    public static final Holder<Attribute> SAFE_FALL_DISTANCE = create("generic.safe_fall_distance", 3.0);

    /**
     * Builds a plain unregistered attribute with no allowed range, so values are never clamped,
     * unlike Minecraft's ranged attributes.
     */
    private static Holder<Attribute> create(String name, double defaultValue) {
        return Holder.direct(new Attribute("attribute.name." + name, defaultValue));
    }
}
