/*
 * Hooks game events to apply the mod's world rules: caps on natural cyberman and angel spawns,
 * cyberman conversion of villagers, rare rift spawns in new overworld chunks, and cleanup of
 * spyglass night vision. On the moon dimension it also lowers gravity, adds suffocation, softens
 * falls and slows the day. The moon handlers recognise that dimension by comparing the string form
 * of its resource key, so they depend on that exact text. State shared across calls lives in each
 * player's attachment: the angel spawn handler fills each nearby player's counted-angel list, and
 * resetAngelCount empties those lists once a day.
 */
package org.lanlalio.dimensionsintime.event;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.attachments.PlayerAttachment;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.misc.ArtronRiftEntity;
import org.lanlalio.dimensionsintime.entity.mob.CybermanEntity;
import org.lanlalio.dimensionsintime.entity.mob.WeepingAngelEntity;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.registry.ModDamageTypes;
import org.lanlalio.dimensionsintime.util.ModTags;

@EventBusSubscriber
public class ModEvents {
    @SubscribeEvent
    public static void onMobCapCybermen(FinalizeSpawnEvent event){

        // Spawns finalized through any level accessor other than a ServerLevel skip the cap
        // entirely.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        EntityType<?> entityType = event.getEntity().getType();
        if (!entityType.equals(ModEntities.CYBERMAN.get())) return;
        int cybermanCount = 0;
        // new AABB on a block position is a one-block box, and inflate(100) grows every side by
        // 100, giving a search box about 201 blocks across centred on the block under the spawning
        // entity.
        for (CybermanEntity cyberman : level.getEntitiesOfClass(CybermanEntity.class, new AABB(event.getEntity().getOnPos()).inflate(100))){
            if (cyberman.isPersistenceRequired()) continue;
            if (!cyberman.isPassenger()){
                cybermanCount += 1;
            }
        }
        if (cybermanCount >= 5 && event.getSpawnType().equals(MobSpawnType.NATURAL)) event.setSpawnCancelled(true);
    }

    @SubscribeEvent
    public static void onMobCapWeepingAngels(FinalizeSpawnEvent event){

        if (!(event.getLevel() instanceof ServerLevel level)) return;
        EntityType<?> entityType = event.getEntity().getType();
        if (!entityType.equals(ModEntities.WEEPING_ANGEL.get())) return;
        int weepingAngelCount = 0;
        for (WeepingAngelEntity angel : level.getEntitiesOfClass(WeepingAngelEntity.class, new AABB(event.getEntity().getOnPos()).inflate(200))){
            if (angel.isPersistenceRequired()) continue;
            if (!angel.isPassenger()){
                weepingAngelCount += 1;
            }
        }
        // A natural spawn is cancelled when five or more counted angels lie within the 200-block
        // box, or when the block under it is at Y 150 or higher. For example, an angel at Y 160
        // never spawns naturally even with no others nearby.
        if ((weepingAngelCount >= 5 || event.getEntity().getOnPos().getY() >= 150) && event.getSpawnType().equals(MobSpawnType.NATURAL)) event.setSpawnCancelled(true);

        // Each nearby player allows at most five counted angels; a player already at five cancels
        // the spawn. Otherwise the angel is added to that player's list, and taken back off every
        // list below when any check has cancelled the spawn.
        List<Player> players = level.getEntitiesOfClass(Player.class, new AABB(event.getEntity().getOnPos()).inflate(200));
        for (Player player : players){
            PlayerAttachment attachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);
            if (event.getSpawnType().equals(MobSpawnType.NATURAL)){
                if (attachment.countedAngels.size() >= 5){
                    event.setSpawnCancelled(true);
                    // The loop goes on after cancelling so the remaining players are still
                    // visited. Any list that already received this angel is cleaned up after the
                    // loop.
                    continue;
                }
                // The contains check keeps one angel from being listed twice if the event fires
                // again for it. The cast holds because the type check above already returned for
                // anything that is not an angel.
                if (!attachment.countedAngels.contains(event.getEntity())) attachment.countedAngels.add((WeepingAngelEntity) event.getEntity());
            }

        }
        if (event.isSpawnCancelled()) for (Player player : players) player.getData(ModAttachments.PLAYER_ATTACHMENT).countedAngels.remove(event.getEntity());
    }
    @SubscribeEvent
    static void onHandlePlanetsGravity(EntityTickEvent.Post event){

        Entity entity = event.getEntity();
        Level level = entity.level();
        if (!level.dimension().toString().equals("ResourceKey[minecraft:dimension / dimensionsintime:moon]")) return;
        // Entities without gravity, flying mobs, mobs using flying navigation, flying players and
        // entities in liquid are left alone so they are not lifted.
        if (entity.isNoGravity()) return;
        if (entity instanceof FlyingMob) return;
        if (entity instanceof Mob mob && mob.getNavigation() instanceof FlyingPathNavigation) return;
        if (entity instanceof Player player && (player.getAbilities().flying)) return;
        if (entity.isInLiquid()) return;

        entity.setDeltaMovement(entity.getDeltaMovement().add(0, 0.75 * entity.getGravity(), 0));
        // Elytra gliding is ended on every tick in which the player is affected here, so gliding
        // on the moon stops at once.
        if (entity instanceof Player player && player.isFallFlying()){player.stopFallFlying();}
    }

    @SubscribeEvent
    static void onHandleBreathing(EntityTickEvent.Post event){
        Entity entity = event.getEntity();
        Level level = entity.level();
        if (!(entity instanceof LivingEntity)) return;
        if (ModTags.Entities.canBreathInSpace.contains(entity.getType())) return;

        // The breath check looks at the block near the top of the bounding box. For a player 1.8
        // tall, round gives 2, so the offset is 1 and the block one above the feet is used. For a
        // 0.5-tall mob, round gives 1, so the offset is 0.
        int yOffset = Math.round(entity.getBbHeight()) - 1;
        BlockPos breathPos = Helper.blockPosFromVec3(entity.getPosition(0).add(0, yOffset, 0));

        if (level.dimension().toString().equals("ResourceKey[minecraft:dimension / dimensionsintime:moon]")){
            // Suffocation applies when the breath block is plain air. It also applies when that
            // block is not pressurized air, Helper.isBlockAround finds air around it and finds no
            // pressurized air around it.
            if (level.getBlockState(breathPos).is(Blocks.AIR)
                    || ((!level.getBlockState(breathPos).is(ModBlocks.PRESSURIZED_AIR_BLOCK.get())) && Helper.isBlockAround(level, breathPos, Blocks.AIR) && !Helper.isBlockAround(level, breathPos, ModBlocks.PRESSURIZED_AIR_BLOCK.get()))){
                if (entity instanceof Player player){
                    // A player missing any one of the four suit pieces takes 1 space-suffocation
                    // damage on each tick. Any other living type not listed in canBreathInSpace
                    // takes it regardless of equipment.
                    if (!player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.SPACE_SUIT_HELMET.get()) || !player.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.SPACE_SUIT_TOP.get()) ||
                            !player.getItemBySlot(EquipmentSlot.LEGS).is(ModItems.SPACE_SUIT_LEGS.get()) || !player.getItemBySlot(EquipmentSlot.FEET).is(ModItems.SPACE_SUIT_BOOTS.get())){
                        entity.hurt(player.damageSources().source(ModDamageTypes.SPACE_SUFFOCATION, null), 1F);
                    }

                } else {
                    entity.hurt(entity.damageSources().source(ModDamageTypes.SPACE_SUFFOCATION, null), 1F);
                }
            }
        }
        // A full space suit keeps the wearer's air supply topped up in any dimension
        if (entity instanceof Player player && (player.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.SPACE_SUIT_HELMET.get()) && player.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.SPACE_SUIT_TOP.get()) &&
                player.getItemBySlot(EquipmentSlot.LEGS).is(ModItems.SPACE_SUIT_LEGS.get()) && player.getItemBySlot(EquipmentSlot.FEET).is(ModItems.SPACE_SUIT_BOOTS.get()))){
            player.setAirSupply(player.getMaxAirSupply());
        }
    }

    @SubscribeEvent
    static void onApplyFallDamage(LivingFallEvent event) {

        Entity entity = event.getEntity();
        Level level = entity.level();

        if (level.dimension().toString().equals("ResourceKey[minecraft:dimension / dimensionsintime:moon]")) {
            if (event.getDistance() <= 8) {
                event.setDamageMultiplier(0F);
            } else {
                event.setDamageMultiplier(0.25F);
            }
        }
    }

    @SubscribeEvent
    static void onUpgradeVillager(LivingDeathEvent event){
        Entity attacker = event.getSource().getEntity();
        Entity villager = event.getEntity();

        if (!(villager instanceof AbstractVillager)) return;
        if (!(attacker instanceof CybermanEntity)) return;
        event.setCanceled(true);

        CybermanEntity newCyberman = new CybermanEntity(ModEntities.CYBERMAN.get(), villager.level());
        // getOnPos is the block under the villager's feet, so above() is the block it stood in.
        // The cyberman is placed at the bottom centre of that block, facing the same way.
        newCyberman.setPos(Vec3.atBottomCenterOf(villager.getOnPos().above()));
        newCyberman.setXRot(villager.getXRot());
        newCyberman.setYRot(villager.getYRot());
        villager.level().addFreshEntity(newCyberman);
        villager.discard();
    }

    @SubscribeEvent
    static void spawnArtronRifts(ChunkEvent.Load event){
        RandomSource random = RandomSource.create();
        if (!event.isNewChunk()) return;
        if (!event.getChunk().getLevel().dimension().toString().equals("ResourceKey[minecraft:dimension / minecraft:overworld]")) return;

        if (random.nextIntBetweenInclusive(1, 500) == 1){
            ArtronRiftEntity riftEntity = new ArtronRiftEntity(ModEntities.ARTRON_RIFT.get(), event.getChunk().getLevel());
            riftEntity.setPos(Vec3.atBottomCenterOf(event.getChunk().getPos().getMiddleBlockPosition(320)));
            event.getChunk().getLevel().addFreshEntity(riftEntity);

        }
    }

    @SubscribeEvent
    public static void slowMoonDayCycle(LevelTickEvent.Post event) {
        Level level = event.getLevel();

        // Slow down the day cycle on the moon
        if (level.dimension().toString().equals("ResourceKey[minecraft:dimension / dimensionsintime:moon]")) {
            // Advancing 0.33 of day time per game tick stretches a 24000-tick day to about 72700
            // ticks. The value is set again on every tick of the moon level.
            level.setDayTimePerTick(0.33f);
        }
    }

    @SubscribeEvent
    static void removeSpyglassNightVision(PlayerTickEvent.Post event){
        Player player = event.getEntity();
        PlayerAttachment attachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);

        if (attachment.usingNightVisionSpyglass && !player.isScoping()){
            attachment.usingNightVisionSpyglass = false;
            player.removeEffect(MobEffects.NIGHT_VISION);
        }
    }

    /**
     * Once a day, when the time of day is 6000 (day time modulo 24000), every player's counted
     * angel list is cleared, resetting the per-player angel cap.
     */
    @SubscribeEvent
    static void resetAngelCount(LevelTickEvent.Post event){
        Level level = event.getLevel();
        // Day time keeps counting across days, so the modulo picks the same point each day. Only a
        // tick that lands exactly on 6000 resets the lists.
        if (level.getDayTime() % 24000 != 6000) return;
        if (!(level instanceof ServerLevel serverLevel)) return;

        // Only players in this level are cleared, so each dimension resets its own players when
        // its own clock reaches 6000.
        for (Entity entity : serverLevel.getAllEntities()){
            if (entity instanceof Player player) {
                PlayerAttachment attachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);
                attachment.countedAngels.clear();
            }
        }

    }

}
