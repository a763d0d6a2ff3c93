package org.lanlalio.dimensionsintime;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.blockentity.ModBlockEntities;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.item.ModArmorMaterials;
import org.lanlalio.dimensionsintime.item.ModCreativeModeTabs;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.menu.ModMenuTypes;
import org.lanlalio.dimensionsintime.particle.ModParticles;
import org.lanlalio.dimensionsintime.sound.ModSounds;

/**
 * The mod's start: the loader builds it with the mod event bus, and it attaches every deferred
 * register of the mod to that bus. The @EventBusSubscriber classes are found by the loader itself.
 */
@Mod("dimensionsintime")
public class DimensionsInTime {
    /**
     * A deferred register adds nothing to its registry until it is attached to this bus. Every
     * register the mod declares must be attached here, or its entries stay unregistered.
     */
    public DimensionsInTime(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);
        ModDataComponent.register(modEventBus);
        // These two are attached through their DeferredRegister fields, not through a register
        // method.
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModAttachments.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModArmorMaterials.register(modEventBus);
    }
}
