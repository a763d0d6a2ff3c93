/*
 * Checks the registered gear and creative tabs after the mod is loaded once for the client side.
 * For each of the two metals, it checks five tools and four armour pieces for durability, mining
 * speed, attack damage, mining tier and repair ingredient; it also checks the space suit pieces
 * and the two creative tabs' titles, icons, sizes and chosen entries. Items are looked up by path
 * in the dimensionsintime namespace. The helper methods assert facts shared by several items and
 * then return the value that the test compares.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.flag.FeatureFlags;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ToolsTest {
    static {
        // Runs once, when the class is first used, so the registries are filled before any test
        // reads them.
        ModLoader.load(Dist.CLIENT);
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", path);
    }

    static Item item(String path) {
        return BuiltInRegistries.ITEM.get(id(path));
    }

    /**
     * Picks the attribute modifier whose id path is base_attack_damage and returns its amount.
     * orElseThrow fails the test if the item has no such modifier.
     */
    static double damage(Item item) {
        return item.getDefaultAttributeModifiers().modifiers().stream()
                .filter(e -> e.id().getPath().equals("base_attack_damage")).findFirst().orElseThrow().amount();
    }

    /**
     * The cast fails if the item is not an ArmorItem. The helper asserts durability and a stack
     * size of 1, then returns the material so callers can compare materials by identity.
     */
    static ArmorMaterial armor(String path, int durability) {
        ArmorItem piece = (ArmorItem) item(path);
        assertEquals(durability, new ItemStack(piece).getMaxDamage(), path);
        assertEquals(1, new ItemStack(piece).getMaxStackSize());
        return piece.getMaterial().value();
    }

    @Test
    void tiersArmorAndToolsHoldTheirValues() {
        // These are parallel arrays: toolDamage[t] belongs to tools[t], and tiers[m] holds
        // durability, speed and damage bonus for metals[m]. For example, cybersteel_hoe must have
        // durability 2801, speed 11 and damage -4 + 4.5 = 0.5.
        String[] tools = {"pickaxe", "axe", "shovel", "hoe", "sword"};
        double[] toolDamage = {1, 5, 1.5, -4, 3};
        String[] metals = {"dalekanium", "cybersteel"};
        double[][] tiers = {{3001, 12, 5}, {2801, 11, 4.5}};
        for (int m = 0; m < 2; m++) {
            double[] tier = tiers[m];
            for (int t = 0; t < tools.length; t++) {
                TieredItem tool = (TieredItem) item(metals[m] + "_" + tools[t]);
                Tier values = tool.getTier();
                // The tier values are stored as doubles, so durability is cast back to int before
                // it is compared with getMaxDamage.
                assertEquals((int) tier[0], new ItemStack(tool).getMaxDamage());
                assertEquals(tier[1], values.getSpeed());
                assertEquals(toolDamage[t] + tier[2], damage(tool), 1e-6);
                // Both metals must use the netherite tag for blocks they cannot harvest.
                assertEquals(BlockTags.INCORRECT_FOR_NETHERITE_TOOL, values.getIncorrectBlocksForDrops());
                // 1 - m picks the other metal, so each ingot must repair its own metal's tools and
                // not the other metal's.
                assertTrue(values.getRepairIngredient().test(new ItemStack(item(metals[m] + "_ingot"))));
                assertFalse(values.getRepairIngredient().test(new ItemStack(item(metals[1 - m] + "_ingot"))));
            }
            // durability is the piece's base times 55
            ArmorMaterial material = armor(metals[m] + "_helmet", 11 * 55);
            assertSame(material, armor(metals[m] + "_chestplate", 16 * 55));
            assertSame(material, armor(metals[m] + "_leggings", 15 * 55));
            assertSame(material, armor(metals[m] + "_boots", 13 * 55));
            assertSame(material, BuiltInRegistries.ARMOR_MATERIAL.get(id(metals[m])));
        }

        // The space suit pieces expect a max damage of 0. The helmet is not passed through
        // armor(), so it only has to be Equipable for the head slot, not an ArmorItem.
        ArmorMaterial suit = armor("space_suit_top", 0);
        assertSame(suit, armor("space_suit_legs", 0));
        assertSame(suit, armor("space_suit_boots", 0));
        Item helmet = item("space_suit_helmet");
        assertEquals(EquipmentSlot.HEAD, ((Equipable) helmet).getEquipmentSlot());
        assertEquals(1, new ItemStack(helmet).getMaxStackSize());
        assertEquals(1, new ItemStack(item("dalekanium_drill")).getMaxStackSize());
    }

    /**
     * Checks the tab's title and icon, then builds its contents with the default feature flags and
     * no operator items. It asserts that no item appears twice, because the distinct count must
     * equal the size, and returns the entries in display order.
     */
    static List<ItemStack> tab(String path, String title, String icon) {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id(path));
        assertEquals(title, tab.getDisplayName().getString());
        assertSame(item(icon), tab.getIconItem().getItem());
        // The contents are built here so that getDisplayItems has entries to return.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, null));
        List<ItemStack> entries = tab.getDisplayItems();
        assertEquals(entries.size(), entries.stream().map(ItemStack::getItem).distinct().count());
        return entries;
    }

    @Test
    void creativeTabsListTheirEntriesInOrder() {
        List<ItemStack> blocks = tab("dimensionsintime_blocks_tab", "Dimensions in Time Blocks", "coordinate_handler");
        // The fixed indexes pin the order. Adding or removing an entry before moon_stone_button
        // moves it off index 18 and fails the test, even if the size is adjusted.
        assertEquals(28, blocks.size());
        assertSame(item("coordinate_handler"), blocks.getFirst().getItem());
        assertSame(item("moon_stone_button"), blocks.get(18).getItem());
        assertSame(item("key_generator"), blocks.getLast().getItem());
        List<ItemStack> items = tab("dimensionsintime_items_tab", "Dimensions in Time Items", "12_sonic_screwdriver");
        // The same holds here: dalekanium_drill must stay at index 31 out of 48.
        assertEquals(48, items.size());
        assertSame(item("space_suit_helmet"), items.getFirst().getItem());
        assertSame(item("dalekanium_drill"), items.get(31).getItem());
        assertSame(item("tardis_spawn_egg"), items.getLast().getItem());
    }
}
