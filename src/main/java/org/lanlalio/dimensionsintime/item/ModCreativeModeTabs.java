/*
 * Registers two creative-mode tabs, one for blocks and one for items, in a deferred register under
 * the dimensionsintime namespace. Each tab takes its title from a translation key, its icon from a
 * registered block or item, and its contents from a displayItems callback. The callback adds
 * entries in the order written. The register only records suppliers, and the tabs are built once
 * it is attached to the mod event bus and the creative-tab registry is filled.
 */
package org.lanlalio.dimensionsintime.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.lanlalio.dimensionsintime.block.ModBlocks;

public class ModCreativeModeTabs {

    /**
     * Both tabs below are registered through this one register, so attaching it once covers both.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dimensionsintime");


    /**
     * The builder sits inside a supplier so that no ModBlocks holder is resolved while this class
     * loads, before blocks exist.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DIMENSIONS_IN_TIME_BLOCKS = CREATIVE_MODE_TABS.register("dimensionsintime_blocks_tab",() -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.dimensionsintime.blocks"))
            .icon(() -> new ItemStack(ModBlocks.COORDINATE_HANDLER_BLOCK.get()))
            .displayItems((parameters,output)-> {
                //Blocks
                output.accept(ModBlocks.COORDINATE_HANDLER_BLOCK.get());
                output.accept(ModBlocks.MAIN_LEVER_BLOCK.get());
                output.accept(ModBlocks.MOON_SOIL_BLOCK.get());
                output.accept(ModBlocks.MOON_STONE_BLOCK.get());
                // Blocks are passed as ItemLike, so what appears in the tab is each block's item
                // form.
                output.accept(ModBlocks.MOON_STONE_SLAB_BLOCK.get());
                output.accept(ModBlocks.MOON_STONE_STAIRS_BLOCK.get());
                output.accept(ModBlocks.MOON_COBBLESTONE_BLOCK.get());
                output.accept(ModBlocks.MOON_COBBLESTONE_STAIRS_BLOCK.get());
                output.accept(ModBlocks.MOON_COBBLESTONE_SLAB_BLOCK.get());
                output.accept(ModBlocks.MOON_COBBLESTONE_WALL_BLOCK.get());
                output.accept(ModBlocks.MOON_STONE_BRICKS_BLOCK.get());
                output.accept(ModBlocks.MOON_STONE_BRICKS_SLAB_BLOCK.get());
                output.accept(ModBlocks.MOON_STONE_BRICKS_STAIRS_BLOCK.get());
                output.accept(ModBlocks.MOON_STONE_BRICKS_WALL_BLOCK.get());
                output.accept(ModBlocks.CHISELED_MOON_STONE_BRICKS_BLOCK.get());
                output.accept(ModBlocks.SMOOTH_MOON_STONE_BLOCK.get());
                output.accept(ModBlocks.SMOOTH_MOON_STONE_SLAB_BLOCK.get());
                output.accept(ModBlocks.MOON_STONE_PRESSURE_PLATE.get());
                output.accept(ModBlocks.MOON_STONE_BUTTON.get());
                output.accept(ModBlocks.PLANETARY_COMPASS_BLOCK.get());
                // Moving a line in this list moves the item in the tab, as the order is kept
                // exactly.
                output.accept(ModBlocks.TARDIS_CORAL_BLOCK.get());
                output.accept(ModBlocks.CORAL_GROWER_BLOCK.get());
                output.accept(ModBlocks.SILICON_ORE_BLOCK.get());
                output.accept(ModBlocks.DEEPSLATE_SILICON_ORE_BLOCK.get());
                output.accept(ModBlocks.DALEKANIUM_BLOCK.get());
                output.accept(ModBlocks.CYBERSTEEL_BLOCK.get());
                output.accept(ModBlocks.DOOR_LOCKER_BLOCK.get());
                output.accept(ModBlocks.KEY_GENERATOR_BLOCK.get());

                

            }).build());

    /**
     * Built the same way as the blocks tab; the icon item is also one of the entries listed below.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DIMENSIONS_IN_TIME_ITEMS = CREATIVE_MODE_TABS.register("dimensionsintime_items_tab",() -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.dimensionsintime.items"))
            .icon(() -> new ItemStack(ModItems.SONIC_SCREWDRIVER_TWELVE.get()))
            .displayItems((parameters,output)-> {
                //Items
                output.accept(ModItems.SPACE_SUIT_HELMET.get());
                output.accept(ModItems.SPACE_SUIT_TOP.get());
                output.accept(ModItems.SPACE_SUIT_LEGS.get());
                output.accept(ModItems.SPACE_SUIT_BOOTS.get());
                // Spawn eggs are accepted like any other item; their holders must be registered in
                // ModItems before this tab is displayed.
                output.accept(ModItems.DALEK_SPAWN_EGG.get());
                output.accept(ModItems.CYBERMAN_SPAWN_EGG.get());
                output.accept(ModItems.WEEPING_ANGEL_SPAWN_EGG.get());
                output.accept(ModItems.SONIC_SCREWDRIVER_WAR.get());
                output.accept(ModItems.SONIC_SCREWDRIVER_TEN.get());
                output.accept(ModItems.SONIC_SCREWDRIVER_ELEVEN.get());
                output.accept(ModItems.SONIC_SCREWDRIVER_TWELVE.get());
                output.accept(ModItems.SONIC_SCREWDRIVER_THIRTEEN.get());
                output.accept(ModItems.SONIC_SCREWDRIVER_FOURTEEN.get());
                output.accept(ModItems.SONIC_SCREWDRIVER_FIFTEEN.get());
                output.accept(ModItems.ARTRON_ENERGY_BOTTLE.get());
                output.accept(ModItems.PRINTED_CIRCUIT.get());
                output.accept(ModItems.NON_LINEAR_CRYSTAL.get());
                output.accept(ModItems.SILICON.get());
                output.accept(ModItems.DALEKANIUM_INGOT.get());
                output.accept(ModItems.DALEKANIUM_NUGGET.get());
                output.accept(ModItems.DALEKANIUM_PICKAXE.get());
                output.accept(ModItems.DALEKANIUM_AXE.get());
                output.accept(ModItems.DALEKANIUM_SHOVEL.get());
                output.accept(ModItems.DALEKANIUM_HOE.get());
                output.accept(ModItems.DALEKANIUM_SWORD.get());
                output.accept(ModItems.DALEKANIUM_HELMET.get());
                output.accept(ModItems.DALEKANIUM_CHESTPLATE.get());
                output.accept(ModItems.DALEKANIUM_LEGGINGS.get());
                output.accept(ModItems.DALEKANIUM_BOOTS.get());
                output.accept(ModItems.DALEK_EYE.get());
                output.accept(ModItems.NIGHT_VISION_SPYGLASS.get());
                output.accept(ModItems.DALEKANIUM_DRILL.get());
                output.accept(ModItems.STATIC_ELECTRICITY_CELL.get());
                output.accept(ModItems.CYBERSTEEL_INGOT.get());
                output.accept(ModItems.CYBERSTEEL_NUGGET.get());
                output.accept(ModItems.CYBERSTEEL_PICKAXE.get());
                output.accept(ModItems.CYBERSTEEL_AXE.get());
                output.accept(ModItems.CYBERSTEEL_SHOVEL.get());
                output.accept(ModItems.CYBERSTEEL_HOE.get());
                output.accept(ModItems.CYBERSTEEL_SWORD.get());
                output.accept(ModItems.CYBERSTEEL_HELMET.get());
                output.accept(ModItems.CYBERSTEEL_CHESTPLATE.get());
                output.accept(ModItems.CYBERSTEEL_LEGGINGS.get());
                output.accept(ModItems.CYBERSTEEL_BOOTS.get());
                output.accept(ModItems.GRAVITON_CORE.get());
                output.accept(ModItems.WEATHER_CONTROLLER.get());
                output.accept(ModItems.TARDIS_KEY.get());
                // The last entry appears at the end of the tab, since nothing sorts the list.
                output.accept(ModItems.TARDIS_SPAWN_EGG.get());
                


            }).build());
}
