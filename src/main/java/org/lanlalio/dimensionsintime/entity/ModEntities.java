/*
 * Declares every custom entity type of the mod in one deferred register, and register attaches
 * that register to the mod event bus. Each entry pairs a constructor with a spawn category and a
 * hitbox size in blocks. Other code reads the types through the static Suppliers, which resolve
 * only after the registry event has run. The string passed to build matches the registry name in
 * each entry.
 */
package org.lanlalio.dimensionsintime.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.lanlalio.dimensionsintime.entity.misc.ArtronRiftEntity;
import org.lanlalio.dimensionsintime.entity.mob.CybermanEntity;
import org.lanlalio.dimensionsintime.entity.mob.DalekEntity;
import org.lanlalio.dimensionsintime.entity.mob.WeepingAngelEntity;
import org.lanlalio.dimensionsintime.entity.projectile.CybermanProjectileEntity;
import org.lanlalio.dimensionsintime.entity.projectile.DalekProjectileEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisGhost;

public class ModEntities {
	/**
	 * Entries queued here become real registry objects only once register has hooked this register
	 * onto the event bus.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "dimensionsintime");

	/**
	 * sized takes the width first and then the height, so the TARDIS box is 1.5 blocks wide and
	 * 3.45 blocks tall.
	 */
	public static final Supplier<EntityType<TardisEntity>> TARDIS =
			ENTITY_TYPES.register("tardis", () -> EntityType.Builder.of(TardisEntity::new, MobCategory.MISC)
					.sized(1.5f, 3.45f).build("tardis"));
	public static final Supplier<EntityType<TardisDoorsEntity>> TARDIS_DOORS =
			ENTITY_TYPES.register("tardis_doors", () -> EntityType.Builder.of(TardisDoorsEntity::new, MobCategory.MISC)
					.sized(1f, 2.5f).build("tardis_doors"));
	/**
	 * The ghost has exactly the TARDIS dimensions, so its box matches where a TARDIS would stand.
	 */
	public static final Supplier<EntityType<TardisGhost>> TARDIS_GHOST =
			ENTITY_TYPES.register("tardis_ghost", () -> EntityType.Builder.of(TardisGhost::new, MobCategory.MISC)
					.sized(1.5f, 3.45f).build("tardis_ghost"));
	/**
	 * MONSTER mobs count toward the hostile spawn cap, while MISC types such as the projectiles
	 * and TARDIS are never picked for natural spawning.
	 */
	public static final Supplier<EntityType<DalekEntity>> DALEK =
			ENTITY_TYPES.register("dalek", () -> EntityType.Builder.of(DalekEntity::new, MobCategory.MONSTER)
					.sized(0.75f, 1.7f).build("dalek"));
	/**
	 * Both projectile types use a 0.2-block cube, a small hitbox for collision checks.
	 */
	public static final Supplier<EntityType<DalekProjectileEntity>> DALEK_PROJECTILE =
			ENTITY_TYPES.register("dalek_projectile", () -> EntityType.Builder.of(DalekProjectileEntity::new, MobCategory.MISC)
					.sized(0.2f, 0.2f).build("dalek_projectile"));
	public static final Supplier<EntityType<CybermanEntity>> CYBERMAN =
			ENTITY_TYPES.register("cyberman", () -> EntityType.Builder.of(CybermanEntity::new, MobCategory.MONSTER)
					.sized(0.7f, 1.9f).build("cyberman"));
	public static final Supplier<EntityType<CybermanProjectileEntity>> CYBERMAN_PROJECTILE =
			ENTITY_TYPES.register("cyberman_projectile", () -> EntityType.Builder.of(CybermanProjectileEntity::new, MobCategory.MISC)
					.sized(0.2f, 0.2f).build("cyberman_projectile"));
	/**
	 * At 1 block wide and half a block tall, the rift has a flat box that sits close to the
	 * ground.
	 */
	public static final Supplier<EntityType<ArtronRiftEntity>> ARTRON_RIFT =
			ENTITY_TYPES.register("artron_rift", () -> EntityType.Builder.of(ArtronRiftEntity::new, MobCategory.MISC)
					.sized(1f, 0.5f).build("artron_rift"));
	public static final Supplier<EntityType<WeepingAngelEntity>> WEEPING_ANGEL =
			ENTITY_TYPES.register("weeping_angel", () -> EntityType.Builder.of(WeepingAngelEntity::new, MobCategory.MONSTER)
					.sized(0.7f, 1.9f).build("weeping_angel"));

	/**
	 * Must be called while the mod is being set up. If it is called later, the registry event has
	 * already passed and calling get on any of these Suppliers fails.
	 */
	public static void register(IEventBus eventBus) {
		ENTITY_TYPES.register(eventBus);
	}
}
