/*
 * Registers the mod's two block entity types under the dimensionsintime namespace, each tied to
 * exactly one block.
 */
package org.lanlalio.dimensionsintime.blockentity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.lanlalio.dimensionsintime.block.ModBlocks;

public class ModBlockEntities {

    /**
     * Entries are deferred: each lambda runs only when this register fires, so the ModBlocks
     * lookups happen at that point.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "dimensionsintime");

    /**
     * Each type builds its block entity through the constructor reference and is valid only on the
     * named block; build(null) supplies no data-fixer type.
     */
    public static final Supplier<BlockEntityType<MainLeverBlockEntity>> MAIN_LEVER = ModBlockEntities.BLOCK_ENTITY_TYPES.register(
            "main_lever",
            () -> BlockEntityType.Builder.of(
                    MainLeverBlockEntity::new,
                    ModBlocks.MAIN_LEVER_BLOCK.get()
            ).build(null));

    public static final Supplier<BlockEntityType<CoralGrowerBlockEntity>> CORAL_GROWER = ModBlockEntities.BLOCK_ENTITY_TYPES.register(
            "coral_grower",
            () -> BlockEntityType.Builder.of(
                    CoralGrowerBlockEntity::new,
                    ModBlocks.CORAL_GROWER_BLOCK.get()
            ).build(null));

}
