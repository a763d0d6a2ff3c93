/*
 * Tag keys and a tag-like entity list for the mod. Block and item tags are keys under the
 * "dimensionsintime" namespace whose contents come from data files. The entity list is a plain
 * Java list filled when its class loads.
 */
package org.lanlalio.dimensionsintime.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.lanlalio.dimensionsintime.entity.ModEntities;

public class ModTags {
    public static class Blocks {
        /**
         * Key dimensionsintime:silicon_ores, used for the silicon ore sub-mode of the screwdriver
         * screen.
         */
        public static final TagKey<Block> SILICON_ORES = createTag("silicon_ores");


        private static TagKey<Block> createTag(String name)
        {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("dimensionsintime", name));
        }
    }

    public static class Items {

        private static TagKey<Item> createTag(String name)
        {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("dimensionsintime", name));
        }
    }

    public static class Entities{
        /**
         * Plain mutable list rather than a registry tag, so other code can add to it at runtime.
         */
        public static List<EntityType<? extends Entity>> canBreathInSpace = new ArrayList<>();

        static {
            // Filled once, when Entities is first loaded, so the get() calls run at that moment.
            canBreathInSpace.add(ModEntities.DALEK.get());
            canBreathInSpace.add(ModEntities.CYBERMAN.get());
            canBreathInSpace.add(EntityType.IRON_GOLEM);
        }
    }
}
