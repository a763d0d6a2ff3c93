/*
 * A multi-mode handheld tool whose right-click behaviour depends on a mode string stored on the
 * item stack. On the server, a use without sneaking plays a noise and dispatches on the mode.
 * "activation" marches a ray from the eyes and toggles the first supported device or TNT it
 * reaches. "scan" tells the client to start scanning. "detection" finds the nearest rift or a
 * nearby ore and sends its position to the client in a packet. On the client, a sneaking use opens
 * the mode screen instead, whose static ore list and ore-to-tag map the detection code also reads.
 */
package org.lanlalio.dimensionsintime.item;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CopperBulbBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.attachments.PlayerAttachment;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.misc.ArtronRiftEntity;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.network.CSetScrewdriverScanning;
import org.lanlalio.dimensionsintime.network.CShareArtronRiftPos;
import org.lanlalio.dimensionsintime.network.CShareOrePos;
import org.lanlalio.dimensionsintime.screen.ScrewdriverModeScreen;
import org.lanlalio.dimensionsintime.sound.ModSounds;

public class SonicScrewdriver extends Item {

    /**
     * Maximum distance in blocks that activate's ray travels from the player's eyes; sampled every
     * 0.05 blocks, a range of 7 gives about 140 sample points.
     */
    float range = 7f;

    public SonicScrewdriver(Properties properties) {
        // Rarity is set to rare on the passed properties, overriding any rarity already set on
        // them.
        super(properties.rarity(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {

        // Server side only, and only without sneaking, because sneaking is reserved for opening
        // the mode screen on the client below.
        if(!level.isClientSide() && !player.isShiftKeyDown()) {
            // A null player makes the sound go to every nearby listener, the user included.
            level.playSeededSound(null, player.getX(), player.getY(), player.getZ(), ModSounds.SCREWDRIVER_NOISE.get(), SoundSource.AMBIENT, 0.5f, 1, 0);

            // The mode is read from the stack in the hand that used the item.
            ItemStack screwdriver = player.getItemInHand(usedHand);

            // The case null branch lets a stack with no mode component do nothing instead of
            // failing the switch; other strings are matched by equality.
            switch(screwdriver.get(ModDataComponent.SCREWDRIVER_MODE)) {
                case null -> {}

                case "activation" -> //any kind of interaction with devices / entities etc.
                    activate(level, player);

                case "scan" ->
                    scan(level, player);

                case "detection" -> //detects rifts or ores around the player
                    detection(level, player, screwdriver.get(ModDataComponent.SCREWDRIVER_SUB_MODE));

                // Any unknown mode string only prints a message to standard output.
                default ->
                    System.out.println("Non existing mode");
            }
        }

        // Opening a screen uses client-only classes, so this branch runs only on the logical
        // client and only while sneaking.
        if(level.isClientSide() && player.isShiftKeyDown()) {
            Minecraft.getInstance().setScreen(new ScrewdriverModeScreen(Component.literal("screwdriver_mode_screen")));
        }


        // The parent item's default result is returned whatever the mode did.
        return super.use(level, player, usedHand);
    }

    /**
     * The "rift" sub-mode finds the nearest artron rift, and any sub-mode in the screen's ore list
     * searches nearby blocks for that ore's tag. Either way the result reaches the client as a
     * position, with Vec3.ZERO meaning nothing was found; other sub-modes send nothing. The
     * ServerPlayer casts hold because use calls this only on the server.
     */
    private void detection(Level level, Player player, String submode) {
        if(submode.equals("rift")) {
            // inflate(200) grows the player's box by 200 on every side, so the search area is a
            // box, not a sphere: a rift 190 blocks off on two axes is still included.
            List<ArtronRiftEntity> artronRiftEntities = level.getEntitiesOfClass(ArtronRiftEntity.class, player.getBoundingBox().inflate(200));
            if(!artronRiftEntities.isEmpty()) {
                // Linear minimum search starting from the first entry; because the comparison is
                // strict, ties keep the earlier rift.
                ArtronRiftEntity nearest = artronRiftEntities.getFirst();
                for(ArtronRiftEntity entity : artronRiftEntities) {
                    if(entity.distanceTo(player) < nearest.distanceTo(player)) {
                        nearest = entity;
                    }
                }

                PlayerAttachment playerAttachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);
                // The found position is stored on the player's data attachment before being sent.
                playerAttachment.detectedRiftPos = nearest.getPosition(0);
                PacketDistributor.sendToPlayer(((ServerPlayer) player),  new CShareArtronRiftPos(playerAttachment.detectedRiftPos.toVector3f()));
            } else {
                // A zero vector tells the client that no rift was in range.
                PacketDistributor.sendToPlayer(((ServerPlayer) player),  new CShareArtronRiftPos(Vec3.ZERO.toVector3f()));
            }

        } else if(ScrewdriverModeScreen.ores.contains(submode)) {
            // Cubes of half-width 5, 10 and 15 around the block under the player are searched in
            // turn (11³ = 1331, 21³ = 9261 and 31³ = 29791 blocks). The flag breaks out of all
            // four loops, so the result is the first match in x, y, z order within the smallest
            // cube holding one.
            boolean oreFound = false;
            BlockPos pos = null;
            for(int dist = 5; dist <= 15; dist+=5) {
                for(int x = -dist; x <= dist; x++) {
                    for(int y = -dist; y <= dist; y++) {
                        for(int z = -dist; z <= dist; z++) {
                            BlockState state = level.getBlockState(player.getOnPos().offset(x, y, z));
                            // The block tag for the sub-mode comes from the screen class's static
                            // map.
                            if(state.is(ScrewdriverModeScreen.oreModeToTag.get(submode))) {
                                pos = player.getOnPos().offset(x, y, z);
                                oreFound = true;
                                break;
                            }
                        }

                        if(oreFound)break;
                    }

                    if(oreFound)break;
                }

                if(oreFound)break;
            }

            if(pos == null) {
                PacketDistributor.sendToPlayer(((ServerPlayer) player),  new CShareOrePos(Vec3.ZERO.toVector3f()));
            } else {
                // getBottomCenter is the centre of the block's bottom face, so block (4, 12, -3)
                // is sent as (4.5, 12, -2.5).
                PacketDistributor.sendToPlayer(((ServerPlayer) player),  new CShareOrePos(pos.getBottomCenter().toVector3f()));
            }
        }
    }

    /**
     * The server only sends a flag that turns scanning on; the scanning itself is driven by the
     * client.
     */
    private void scan(Level level, Player player) {
        PacketDistributor.sendToPlayer(((ServerPlayer) player), new CSetScrewdriverScanning(true));
    }

    /**
     * A point is stepped along the look direction in 0.05-block increments up to range, and the
     * first block of a supported kind is toggled. Every branch ends with break, so a use affects
     * at most one block; if nothing matches within range, nothing changes.
     */
    private void activate(Level level, Player player) {
        // The view vector is unit length, so dist is measured in blocks.
        Vec3 dir = player.getViewVector(0);
        Vec3 start = player.getEyePosition();

        float dist = 0;
        while(dist <= range) {
            // The sample point is turned into a block position by the helper.
            BlockPos pos = Helper.blockPosFromVec3(start.add(dir.multiply(dist, dist, dist)));
            if(level.getBlockState(pos).is(Blocks.TNT)) {
                level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                // The TNT block is removed first, then a primed TNT entity is spawned at the
                // block's base, centred in x and z, with the player recorded as its igniter.
                PrimedTnt tnt = new PrimedTnt(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, player);
                level.addFreshEntity(tnt);
                break;
            }

            else if(level.getBlockState(pos).is(Blocks.REDSTONE_LAMP)) {
                BlockState state = level.getBlockState(pos);
                // The lamp is replaced by a default lamp state with LIT inverted, so a lit lamp
                // goes dark and an unlit one lights.
                Boolean lit = state.getValue(RedstoneLampBlock.LIT);
                level.setBlockAndUpdate(pos, Blocks.REDSTONE_LAMP.defaultBlockState().setValue(RedstoneLampBlock.LIT, !lit));
                break;
            }

            else if(level.getBlockState(pos).is(Blocks.LEVER)) {
                // LeverBlock.pull flips the lever and updates its neighbours; null is passed where
                // a player would be.
                BlockState state = level.getBlockState(pos);
                ((LeverBlock) state.getBlock()).pull(state, level, pos, null);
                break;
            }

            else if(level.getBlockState(pos).is(Blocks.IRON_DOOR)) {
                BlockState state = level.getBlockState(pos);
                // setOpen is given the inverse of the current OPEN value, so the door toggles; no
                // player is passed.
                Boolean open = state.getValue(DoorBlock.OPEN);
                ((DoorBlock) state.getBlock()).setOpen(null, level, state, pos, !open);
                break;
            }

            else if(level.getBlockState(pos).is(Blocks.IRON_TRAPDOOR)) {
                // UPDATE_CLIENTS sends the change to clients without a neighbour update, so the
                // sound is played by hand.
                BlockState blockstate = level.getBlockState(pos).cycle(TrapDoorBlock.OPEN);
                // After cycle, OPEN holds the new state, which picks the opening or closing sound.
                boolean open = blockstate.getValue(TrapDoorBlock.OPEN);
                level.setBlock(pos, blockstate, Block.UPDATE_CLIENTS);
                // Pitch is randomised between 0.9 and 1.0.
                level.playSeededSound(null, pos.getX(), pos.getY(), pos.getZ(), open ? SoundEvents.IRON_DOOR_OPEN : SoundEvents.IRON_DOOR_CLOSE, SoundSource.BLOCKS, 1, level.getRandom().nextFloat() * 0.1f + 0.9f, 0);
                break;
            }

            else if(level.getBlockState(pos).getBlock() instanceof CopperBulbBlock) {
                // Matching by block class covers every copper bulb variant; only LIT is cycled,
                // leaving the other properties as they were.
                BlockState blockstate = level.getBlockState(pos).cycle(CopperBulbBlock.LIT);
                level.setBlock(pos, blockstate , Block.UPDATE_CLIENTS);
                break;
            }

            else if(level.getBlockState(pos).is(BlockTags.BUTTONS)) {
                // ButtonBlock.press powers the button and schedules its release, as a player press
                // would.
                BlockState state = level.getBlockState(pos);
                ((ButtonBlock) state.getBlock()).press(state, level, pos, null);
                break;
            }

            // Weighted plates have a power level instead of a powered state, so they are passed.
            else if(level.getBlockState(pos).is(BlockTags.PRESSURE_PLATES) && level.getBlockState(pos).hasProperty(PressurePlateBlock.POWERED)) {
                // setBlock with UPDATE_CLIENTS does not notify neighbours, so both the plate's
                // position and the block below are updated explicitly to pass on the power change.
                BlockState state = level.getBlockState(pos).cycle(PressurePlateBlock.POWERED);
                level.setBlock(pos, state, Block.UPDATE_CLIENTS);
                level.updateNeighborsAt(pos, state.getBlock());
                level.updateNeighborsAt(pos.below(), state.getBlock());
                break;
            }


            dist += 0.05f;
        }
    }
}
