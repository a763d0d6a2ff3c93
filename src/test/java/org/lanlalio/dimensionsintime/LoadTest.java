/*
 * Loads the mod through a TestWorld, then checks that everything it registers has reached the
 * game. It confirms that every deferred register is non-empty and that each entry sits in the
 * matching registry under its own id and the mod namespace. It also checks that each block has a
 * block item of the same name, and that the mod-bus handlers have set attributes, spawn placements
 * and network payloads. On the client it checks entity renderers, the main lever renderer, the
 * moon's sky effects, and that using a coral grower opens its screen.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.blockentity.ModBlockEntities;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.mob.DalekEntity;
import org.lanlalio.dimensionsintime.item.ModArmorMaterials;
import org.lanlalio.dimensionsintime.item.ModCreativeModeTabs;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.menu.ModMenuTypes;
import org.lanlalio.dimensionsintime.particle.ModParticles;
import org.lanlalio.dimensionsintime.screen.CoralGrowerScreen;
import org.lanlalio.dimensionsintime.skybox.MoonSkyBoxEffects;
import org.lanlalio.dimensionsintime.sound.ModSounds;

class LoadTest {
    @Test
    void loadRegistersEverything() {
        // Building the world loads the mod and fires the registry and setup events that everything
        // below depends on.
        TestWorld world = new TestWorld();
        registered(ModBlocks.BLOCKS, BuiltInRegistries.BLOCK);
        registered(ModItems.ITEMS, BuiltInRegistries.ITEM);
        registered(ModEntities.ENTITY_TYPES, BuiltInRegistries.ENTITY_TYPE);
        registered(ModSounds.SOUND_EVENTS, BuiltInRegistries.SOUND_EVENT);
        registered(ModParticles.PARTICLE_TYPES, BuiltInRegistries.PARTICLE_TYPE);
        registered(ModDataComponent.DATA_COMPONENT_TYPES, BuiltInRegistries.DATA_COMPONENT_TYPE);
        registered(ModBlockEntities.BLOCK_ENTITY_TYPES, BuiltInRegistries.BLOCK_ENTITY_TYPE);
        registered(ModCreativeModeTabs.CREATIVE_MODE_TABS, BuiltInRegistries.CREATIVE_MODE_TAB);
        registered(ModAttachments.ATTACHMENT_TYPES, NeoForgeRegistries.ATTACHMENT_TYPES);
        registered(ModMenuTypes.MENUS, BuiltInRegistries.MENU);
        registered(ModArmorMaterials.ARMOR_MATERIALS, BuiltInRegistries.ARMOR_MATERIAL);
        for (DeferredHolder<Block, ? extends Block> block : ModBlocks.BLOCKS.getEntries()) {
            // asItem gives air for a block with no item, so a block registered without a matching
            // block item fails here.
            assertEquals(block.getId(), BuiltInRegistries.ITEM.getKey(block.get().asItem()));
        }

        // Mod bus: attributes, spawn placements and payloads (ModEventbusEvents).
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.CYBERMAN.get()));
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.WEEPING_ANGEL.get()));
        DalekEntity dalek = new DalekEntity(ModEntities.DALEK.get(), world.moon());
        // The Dalek's attribute supplier sets 40 maximum health.
        assertEquals(40, dalek.getMaxHealth());
        // A new entity starts at full health, which shows that the attributes were in place when
        // it was built.
        assertEquals(dalek.getMaxHealth(), dalek.getHealth());
        assertEquals(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(ModEntities.WEEPING_ANGEL.get()));
        assertEquals(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(ModEntities.CYBERMAN.get()));
        // Exactly eleven payloads are expected, so adding or removing one means changing this
        // count.
        assertEquals(11, NetworkRegistry.PAYLOADS.size());
        NetworkRegistry.PAYLOADS.forEach((id, payload) -> {
            assertEquals("dimensionsintime", id.getNamespace());
            // Every payload must be in the mod namespace and carry a handler.
            assertNotNull(payload.handler());
        });

        // Mod bus, client (ModClientEvents): renderers from the baked layers, sky, screen.
        Minecraft mc = Minecraft.getInstance();
        // Exactly nine baked model layers are expected, one root for each registered layer
        // definition.
        assertEquals(9, mc.getEntityModels().roots.size());
        // Builds every renderer from its provider; a missing registration leaves null, and the
        // message names the type id.
        Map<EntityType<?>, ?> renderers = EntityRenderers.createEntityRenderers(
                new EntityRendererProvider.Context(mc.getBlockRenderer(), mc.getEntityModels()));
        for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : ModEntities.ENTITY_TYPES.getEntries()) {
            assertNotNull(renderers.get(type.get()), type.getId().toString());
        }
        assertNotNull(BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(mc.getEntityModels()))
                .get(ModBlockEntities.MAIN_LEVER.get()));
        assertInstanceOf(MoonSkyBoxEffects.class,
                DimensionSpecialEffects.EFFECTS.get(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "moon")));
        BlockPos pos = new BlockPos(2, 64, 0);
        // The player stands two blocks west of the grower, close enough for the server to accept
        // the use.
        ServerPlayer player = world.player(world.overworld, new BlockPos(0, 64, 0));
        world.overworld.setBlockAndUpdate(pos, ModBlocks.CORAL_GROWER_BLOCK.get().defaultBlockState());
        world.overworld.getBlockState(pos).useWithoutItem(world.overworld, player,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.WEST, pos, false));
        // A server-side use opens the menu, and the client shows the screen registered for the
        // menu type.
        assertInstanceOf(CoralGrowerScreen.class, mc.screen);
    }

    private static <T> void registered(DeferredRegister<T> register, Registry<T> registry) {
        // An empty register would make the loop pass without checking anything, so emptiness fails
        // first.
        assertFalse(register.getEntries().isEmpty());
        for (DeferredHolder<T, ? extends T> holder : register.getEntries()) {
            // Each holder's id must equal its key in the game registry, and its namespace must be
            // the mod id.
            assertEquals(holder.getId(), registry.getKey(holder.get()));
            assertEquals("dimensionsintime", holder.getId().getNamespace());
        }
    }
}
