/*
 * Registers every item of the mod through one NeoForge deferred item register under the
 * "dimensionsintime" namespace, and exposes each item as a DeferredItem handle for other code to
 * use. Each static field queues only a name and a factory. The factories run later, once register
 * has attached ITEMS to the mod event bus and the item registry event fires, so get() on any
 * handle is only valid after that. The items are single-stack gadgets built from custom classes,
 * armor sets built from ModArmorMaterials, tools tiered by ModToolTiers, spawn eggs tied to
 * ModEntities, and plain crafting materials. ModToolTiers reads the two ingot handles here for its
 * repair ingredients.
 */
package org.lanlalio.dimensionsintime.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.lanlalio.dimensionsintime.entity.ModEntities;

public class ModItems {
    /**
     * Every name registered below becomes the item id "dimensionsintime:<name>", so renaming a
     * field's string changes the id that saved worlds, recipes and models refer to.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("dimensionsintime");

    /**
     * Must be called with the mod event bus during mod construction. Without it none of the
     * factories below ever run, and no DeferredItem here can resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    //UTILS


    public static final DeferredItem<TardisMover> TARDIS_MOVER = ITEMS.register("tardis_mover",
            () -> new TardisMover(new Item.Properties().stacksTo(1)));

// Tardis
    //Spacesuit
    public static final DeferredItem<Item> SPACE_SUIT_TOP = ITEMS.registerItem("space_suit_top",
            (properties) -> new ArmorItem(ModArmorMaterials.SPACE_SUIT_MATERIAL, ArmorItem.Type.CHESTPLATE, properties.stacksTo(1))
    );
    /**
     * registerItem hands the factory a fresh Item.Properties, while register leaves the factory to
     * build its own. Each suit piece limits that to one per stack and takes its slot from
     * ArmorItem.Type.
     */
    public static final DeferredItem<Item> SPACE_SUIT_LEGS = ITEMS.registerItem("space_suit_legs",
            (properties) -> new ArmorItem(ModArmorMaterials.SPACE_SUIT_MATERIAL, ArmorItem.Type.LEGGINGS, properties.stacksTo(1))
    );
    public static final DeferredItem<Item> SPACE_SUIT_BOOTS = ITEMS.registerItem("space_suit_boots",
            (properties) -> new ArmorItem(ModArmorMaterials.SPACE_SUIT_MATERIAL, ArmorItem.Type.BOOTS, properties.stacksTo(1))
    );
    /**
     * Unlike the other three pieces, the helmet is a custom class that receives only the
     * properties, so no material or slot is passed here.
     */
    public static final DeferredItem<Item> SPACE_SUIT_HELMET = ITEMS.registerItem("space_suit_helmet",
            (properties -> new SpaceSuitHelmet(properties.stacksTo(1))));
// Space Suit

    public static final DeferredItem<Item> DALEK_SPAWN_EGG = ITEMS.registerItem("dalek_spawn_egg",
            (properties -> new SpawnEggItem(ModEntities.DALEK.get(), 0x9A6B3A, 0xA79E20, properties)));
    /**
     * The two hex ints are the egg's base and spot colours as RGB. The entity type handle is read
     * inside the factory, so it is resolved when items register, not when this class loads.
     */
    public static final DeferredItem<Item> CYBERMAN_SPAWN_EGG = ITEMS.registerItem("cyberman_spawn_egg",
            (properties -> new SpawnEggItem(ModEntities.CYBERMAN.get(), 0x767778, 0x828486, properties)));
    public static final DeferredItem<Item> WEEPING_ANGEL_SPAWN_EGG = ITEMS.registerItem("weeping_angel_spawn_egg",
            (properties -> new SpawnEggItem(ModEntities.WEEPING_ANGEL.get(), 0x6B6B6B, 0x333333, properties)));


    //Sonic Screwdriver
    public static final DeferredItem<Item> SONIC_SCREWDRIVER_WAR = ITEMS.register("war_sonic_screwdriver",
            () -> new SonicScrewdriver(new Item.Properties().stacksTo(1)));
    /**
     * All sonic variants share the SonicScrewdriver class and differ only by registry name. Paths
     * that start with a digit are valid resource names.
     */
    public static final DeferredItem<Item> SONIC_SCREWDRIVER_TEN = ITEMS.register("10_sonic_screwdriver",
            () -> new SonicScrewdriver(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SONIC_SCREWDRIVER_ELEVEN = ITEMS.register("11_sonic_screwdriver",
            () -> new SonicScrewdriver(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SONIC_SCREWDRIVER_TWELVE = ITEMS.register("12_sonic_screwdriver",
            () -> new SonicScrewdriver(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SONIC_SCREWDRIVER_THIRTEEN = ITEMS.register("13_sonic_screwdriver",
            () -> new SonicScrewdriver(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SONIC_SCREWDRIVER_FOURTEEN = ITEMS.register("14_sonic_screwdriver",
            () -> new SonicScrewdriver(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SONIC_SCREWDRIVER_FIFTEEN = ITEMS.register("15_sonic_screwdriver",
            () -> new SonicScrewdriver(new Item.Properties().stacksTo(1)));


    //Dimensions in Time Items
    public static final DeferredItem<Item> ARTRON_ENERGY_BOTTLE = ITEMS.register("artron_energy_bottle",
            () -> new Item(new Item.Properties()));
    /**
     * Plain crafting materials keep default properties and so stack to the default 64.
     */
    public static final DeferredItem<Item> PRINTED_CIRCUIT = ITEMS.register("printed_circuit",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> NON_LINEAR_CRYSTAL = ITEMS.register("non_linear_crystal",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> SILICON = ITEMS.register("silicon",
            () -> new Item(new Item.Properties()));

    //Dalekanium
    public static final DeferredItem<Item> DALEKANIUM_INGOT = ITEMS.register("dalekanium_ingot",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> DALEKANIUM_NUGGET = ITEMS.register("dalekanium_nugget",
            () -> new Item(new Item.Properties()));

    //Dalekanium Tools
    public static final DeferredItem<Item> DALEKANIUM_PICKAXE = ITEMS.register("dalekanium_pickaxe",
            () -> new PickaxeItem(ModToolTiers.DALEKANIUM, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.DALEKANIUM, 1.0F, -2.8F))));

    /**
     * createAttributes adds the given damage to the tier's bonus and offsets attack speed from the
     * base of 4.0. With the DALEKANIUM bonus of 5 the axe gets +10 damage, shown as 11 with the
     * player's base 1, and speed 4 − 3 = 1.0.
     */
    public static final DeferredItem<Item> DALEKANIUM_AXE = ITEMS.register("dalekanium_axe",
            () -> new AxeItem(ModToolTiers.DALEKANIUM, new Item.Properties().attributes((AxeItem.createAttributes(ModToolTiers.DALEKANIUM, 5, -3F)))));
    /**
     * 1.5 + 5 gives +6.5 damage (7.5 shown), and speed 4 − 3 = 1.0.
     */
    public static final DeferredItem<Item> DALEKANIUM_SHOVEL = ITEMS.register("dalekanium_shovel",
            () -> new ShovelItem(ModToolTiers.DALEKANIUM, new Item.Properties().attributes((ShovelItem.createAttributes(ModToolTiers.DALEKANIUM, 1.5F, -3F)))));
    /**
     * The −4 nearly cancels the tier bonus: −4 + 5 = +1 damage (2 shown), and a speed offset of 0
     * leaves 4.0.
     */
    public static final DeferredItem<Item> DALEKANIUM_HOE = ITEMS.register("dalekanium_hoe",
            () -> new HoeItem(ModToolTiers.DALEKANIUM, new Item.Properties().attributes((HoeItem.createAttributes(ModToolTiers.DALEKANIUM, -4, 0F)))));
    /**
     * 3 + 5 gives +8 damage (9 shown), and speed 4 − 2.4 = 1.6.
     */
    public static final DeferredItem<Item> DALEKANIUM_SWORD = ITEMS.register("dalekanium_sword",
            () -> new SwordItem(ModToolTiers.DALEKANIUM, new Item.Properties().attributes((SwordItem.createAttributes(ModToolTiers.DALEKANIUM, 3, -2.4F)))));

    //Dalekanium Armor
    public static final DeferredItem<Item> DALEKANIUM_HELMET = ITEMS.registerItem("dalekanium_helmet",
            properties -> new ArmorItem(ModArmorMaterials.DALEKANIUM_MATERIAL, ArmorItem.Type.HELMET,
                    properties.stacksTo(1).durability(ArmorItem.Type.HELMET.getDurability(55))));
    /**
     * getDurability multiplies the slot's base value by 55. The chestplate base of 16 gives 880,
     * and the helmet above gives 11 × 55 = 605.
     */
    public static final DeferredItem<Item> DALEKANIUM_CHESTPLATE = ITEMS.registerItem("dalekanium_chestplate",
            properties -> new ArmorItem(ModArmorMaterials.DALEKANIUM_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    properties.stacksTo(1).durability(ArmorItem.Type.CHESTPLATE.getDurability(55))));
    /**
     * Leggings base 15 × 55 = 825.
     */
    public static final DeferredItem<Item> DALEKANIUM_LEGGINGS = ITEMS.registerItem("dalekanium_leggings",
            properties -> new ArmorItem(ModArmorMaterials.DALEKANIUM_MATERIAL, ArmorItem.Type.LEGGINGS,
                    properties.stacksTo(1).durability(ArmorItem.Type.LEGGINGS.getDurability(55))));
    /**
     * Boots base 13 × 55 = 715.
     */
    public static final DeferredItem<Item> DALEKANIUM_BOOTS = ITEMS.registerItem("dalekanium_boots",
            properties -> new ArmorItem(ModArmorMaterials.DALEKANIUM_MATERIAL, ArmorItem.Type.BOOTS,
                    properties.stacksTo(1).durability(ArmorItem.Type.BOOTS.getDurability(55))));

    //Dalekanium Utils
    public static final DeferredItem<Item> DALEK_EYE = ITEMS.register("dalek_eye",
            () -> new Item(new Item.Properties()));

    /**
     * Custom item class, limited to one per stack.
     */
    public static final DeferredItem<Item> NIGHT_VISION_SPYGLASS = ITEMS.register("night_vision_spyglass",
            () -> new NightVisionSpyglass(new Item.Properties().stacksTo(1)));

    /**
     * The drill is its own class, not a tier-based tool, so it takes no tier or attribute
     * arguments here.
     */
    public static final DeferredItem<Item> DALEKANIUM_DRILL = ITEMS.register("dalekanium_drill",
            () -> new DalekaniumDrill(new Item.Properties().stacksTo(1)));

    //Cyber Items
    public static final DeferredItem<Item> STATIC_ELECTRICITY_CELL = ITEMS.register("static_electricity_cell",
            () -> new Item(new Item.Properties()));

    /**
     * This handle is the repair ingredient of ModToolTiers.CYBERSTEEL.
     */
    public static final DeferredItem<Item> CYBERSTEEL_INGOT = ITEMS.register("cybersteel_ingot",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> CYBERSTEEL_NUGGET = ITEMS.register("cybersteel_nugget",
            () -> new Item(new Item.Properties()));


    //Cybersteel Tools
    public static final DeferredItem<Item> CYBERSTEEL_PICKAXE = ITEMS.register("cybersteel_pickaxe",
            () -> new PickaxeItem(ModToolTiers.CYBERSTEEL, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.CYBERSTEEL, 1.0F, -2.8F))));

    /**
     * Same attribute figures as the dalekanium set, but the CYBERSTEEL bonus is 4.5: 5 + 4.5 gives
     * +9.5 damage (10.5 shown), with speed 1.0.
     */
    public static final DeferredItem<Item> CYBERSTEEL_AXE = ITEMS.register("cybersteel_axe",
            () -> new AxeItem(ModToolTiers.CYBERSTEEL, new Item.Properties().attributes((AxeItem.createAttributes(ModToolTiers.CYBERSTEEL, 5, -3F)))));
    /**
     * 1.5 + 4.5 gives +6 damage (7 shown), and speed 1.0.
     */
    public static final DeferredItem<Item> CYBERSTEEL_SHOVEL = ITEMS.register("cybersteel_shovel",
            () -> new ShovelItem(ModToolTiers.CYBERSTEEL, new Item.Properties().attributes((ShovelItem.createAttributes(ModToolTiers.CYBERSTEEL, 1.5F, -3F)))));
    /**
     * −4 + 4.5 gives +0.5 damage (1.5 shown), and speed stays 4.0.
     */
    public static final DeferredItem<Item> CYBERSTEEL_HOE = ITEMS.register("cybersteel_hoe",
            () -> new HoeItem(ModToolTiers.CYBERSTEEL, new Item.Properties().attributes((HoeItem.createAttributes(ModToolTiers.CYBERSTEEL, -4, 0F)))));
    /**
     * 3 + 4.5 gives +7.5 damage (8.5 shown), and speed 1.6.
     */
    public static final DeferredItem<Item> CYBERSTEEL_SWORD = ITEMS.register("cybersteel_sword",
            () -> new SwordItem(ModToolTiers.CYBERSTEEL, new Item.Properties().attributes((SwordItem.createAttributes(ModToolTiers.CYBERSTEEL, 3, -2.4F)))));
    //Cybersteel Armor
    public static final DeferredItem<Item> CYBERSTEEL_HELMET = ITEMS.registerItem("cybersteel_helmet",
            properties -> new CyberSteelHelmet(ModArmorMaterials.CYBERSTEEL_MATERIAL, ArmorItem.Type.HELMET,
                    properties.stacksTo(1).durability(ArmorItem.Type.HELMET.getDurability(55))));
    /**
     * Only the helmet above uses the CyberSteelHelmet subclass. The other pieces are plain
     * ArmorItem with the same durabilities as dalekanium, for example 16 × 55 = 880 here.
     */
    public static final DeferredItem<Item> CYBERSTEEL_CHESTPLATE = ITEMS.registerItem("cybersteel_chestplate",
            properties -> new ArmorItem(ModArmorMaterials.CYBERSTEEL_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    properties.stacksTo(1).durability(ArmorItem.Type.CHESTPLATE.getDurability(55))));
    /**
     * 15 × 55 = 825.
     */
    public static final DeferredItem<Item> CYBERSTEEL_LEGGINGS = ITEMS.registerItem("cybersteel_leggings",
            properties -> new ArmorItem(ModArmorMaterials.CYBERSTEEL_MATERIAL, ArmorItem.Type.LEGGINGS,
                    properties.stacksTo(1).durability(ArmorItem.Type.LEGGINGS.getDurability(55))));
    /**
     * 13 × 55 = 715.
     */
    public static final DeferredItem<Item> CYBERSTEEL_BOOTS = ITEMS.registerItem("cybersteel_boots",
            properties -> new ArmorItem(ModArmorMaterials.CYBERSTEEL_MATERIAL, ArmorItem.Type.BOOTS,
                    properties.stacksTo(1).durability(ArmorItem.Type.BOOTS.getDurability(55))));

    //Random Items
    public static final DeferredItem<Item> WEATHER_CONTROLLER = ITEMS.register("weather_controller",
            () -> new WeatherController(new Item.Properties().stacksTo(1)));

    /**
     * A plain item with no behaviour of its own, yet unlike the other materials it is limited to
     * one per stack.
     */
    public static final DeferredItem<Item> GRAVITON_CORE = ITEMS.register("graviton_core",
            () -> new Item(new Item.Properties().stacksTo(1)));

    /**
     * Custom key class, one per stack.
     */
    public static final DeferredItem<Item> TARDIS_KEY = ITEMS.register("tardis_key",
            () -> new TardisKey(new Item.Properties().stacksTo(1)));

    //Custom Spawn Egg
    public static final DeferredItem<Item> TARDIS_SPAWN_EGG = ITEMS.register("tardis_spawn_egg",
            () -> new TardisSpawnEgg(new Item.Properties()));


}
