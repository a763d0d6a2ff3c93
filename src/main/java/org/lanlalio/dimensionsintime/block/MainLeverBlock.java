/*
 * A tabletop lever that, when used on the server, plays a lever animation for nearby players and
 * launches each closed TARDIS whose doors entity is near the user. For each launch it plays
 * takeoff sounds, saves the exterior's former position and yaw, and finds the target level by
 * matching dimension strings. It then checks the landing spot, either adopting it or falling back
 * to the former spot with a message, and teleports the exterior. A ghost is left behind if players
 * are close. MainLeverBlockEntity supplies the isAnimated flag and is ticked through getTicker,
 * and facing is horizontal, set on placement and turned with rotation.
 */
package org.lanlalio.dimensionsintime.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;
import org.lanlalio.dimensionsintime.blockentity.MainLeverBlockEntity;
import org.lanlalio.dimensionsintime.blockentity.ModBlockEntities;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisGhost;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.network.CStartMainLeverAnimation;
import org.lanlalio.dimensionsintime.network.CTellLeverWasPulled;
import org.lanlalio.dimensionsintime.sound.ModSounds;

public class MainLeverBlock extends Block implements EntityBlock {
    /**
     * The shared vanilla horizontal facing property, so FACING only ever holds the four horizontal
     * directions.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * Default state faces north; this works because the Block constructor has already run
     * createBlockStateDefinition, which adds FACING.
     */
    public MainLeverBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(FACING);
    }

    /**
     * FACING becomes the horizontal direction the placing player is looking, so a player looking
     * east places an east-facing lever.
     */
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        return defaultBlockState().setValue(FACING, pContext.getHorizontalDirection());
    }

    /**
     * The stored direction is rotated with the block, e.g. NORTH under CLOCKWISE_90 becomes EAST.
     */
    protected BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Coordinates are in sixteenths of a block: an 8 by 7 by 8 post centred on the block, x
        // and z from 4 to 12, height 0 to 7; used for the outline and, by default, collision.
        return Block.box(4,0,4,12,7,12);
    }

    @Override
    protected void spawnDestroyParticles(Level pLevel, Player pPlayer, BlockPos pPos, BlockState pState) {
        // PARTICLES_DESTROY_BLOCK is the block-break particle and sound event. Passing the iron
        // block state makes break particles look like iron.
        pLevel.levelEvent(pPlayer, LevelEvent.PARTICLES_DESTROY_BLOCK, pPos, Block.getId(Blocks.IRON_BLOCK.defaultBlockState()));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The cast relies on the block entity here being the one newBlockEntity creates;
        // isAnimated refuses a new pull while the animation plays, and the client side does
        // nothing here but still returns SUCCESS.
        MainLeverBlockEntity mainLever = (MainLeverBlockEntity) level.getBlockEntity(pos);
        if (!mainLever.isAnimated && !level.isClientSide()) {
            // Animate the lever for all players nearby
            for (Player nearbyPlayer : level.getEntitiesOfClass(Player.class, new AABB(pos).inflate(50))) {
                // The ServerPlayer cast holds because this branch runs only on the server; the
                // search box is the lever block grown 50 blocks each way, a 101-block cube.
                PacketDistributor.sendToPlayer((ServerPlayer) nearbyPlayer, new CStartMainLeverAnimation(pos.getCenter().toVector3f()));
            }

            // Doors are searched around the block under the user, 25 blocks each way, not around
            // the lever, and every doors entity found is handled, so several nearby TARDISes
            // launch together.
            for (TardisDoorsEntity doors : level.getEntitiesOfClass(TardisDoorsEntity.class, new AABB(player.getOnPos()).inflate(25))) {
                // An open doors entity blocks takeoff and shows a red action-bar message instead.
                if (!doors.isOpen) {
                // A non-zero takeOffTimeout skips this doors entity with no message; a launch sets
                // it to 140 ticks, seven seconds at 20 ticks per second.
                if (doors.takeOffTimeout==0){
                    doors.takeOffTimeout=140;
                    TardisEntity tardis = doors.getExteriorTardis();
                    // The takeoff sound plays both at the lever and at the exterior, which may be
                    // in a different level.
                    level.playSeededSound(null,pos.getX(),pos.getY(),pos.getZ(), ModSounds.TARDIS_TAKEOFF.get(), SoundSource.AMBIENT,1,1,0);
                    tardis.level().playSeededSound(null,tardis.getX(),tardis.getY(),tardis.getZ(), ModSounds.TARDIS_TAKEOFF.get(), SoundSource.AMBIENT,1,1,0);
                    tardis.inFlight=true;
                    for (Player nearbyPlayer : level.getEntitiesOfClass(Player.class, new AABB(pos).inflate(50))) {
                        // update client
                        PacketDistributor.sendToPlayer((ServerPlayer) nearbyPlayer, new CTellLeverWasPulled(doors.getUUID().toString()));
                    }
                    // Former position and yaw are saved before the teleport, because the fallback
                    // and the ghost below both read them; partial tick 0 gives the current
                    // position.
                    tardis.formerPos = tardis.getPosition(0);
                    tardis.formerRot = tardis.getYRot();
                    // The departure chunk is taken now, before the teleport changes the exterior's
                    // position.
                    BlockPos tardisPos = Helper.blockPosFromVec3(tardis.getPosition(0));
                    ChunkPos chunkPos = new ChunkPos(tardisPos);

                    // The exterior level is kept as the default unless a server level's dimension
                    // key string equals targetDimension, so a non-matching target leaves the
                    // exterior in its current level.
                    Level targetLevel = doors.getExteriorLevel();
                    for (ServerLevel serverLevel: level.getServer().getAllLevels()) {
                        if (serverLevel.dimension().toString().equals(doors.targetDimension))
                            targetLevel = serverLevel;
                    }
                    // A null result means no usable landing spot was found.
                    Vec3 landingPos = doors.getValidLandingPos(doors.targetPos, targetLevel);
                    if (landingPos!=null) {
                        // On success the target position, yaw and dimension become the doors'
                        // exterior values.
                        doors.exteriorPos = landingPos;
                        doors.exteriorRot = doors.targetRot;
                        doors.exteriorDimension = doors.targetDimension;
                    } else {
                        // On failure the user is told, the exterior values are reset to the saved
                        // former spot, and targetDimension and targetLevel follow, so the teleport
                        // below lands back where it started.
                        player.displayClientMessage(Component.translatable("text.dimensionsintime.cannot_land").withColor(0xFF0000),true);
                        doors.exteriorPos = doors.getExteriorTardis().formerPos;
                        doors.exteriorRot = doors.getExteriorTardis().formerRot;
                        doors.exteriorDimension = doors.getExteriorTardis().level().dimension().toString();
                        doors.targetDimension = doors.exteriorDimension;
                        targetLevel = doors.getExteriorLevel();
                    }
                    ((ServerLevel)tardis.level()).setChunkForced(chunkPos.x,chunkPos.z, false);
                    // A ghost is left at the former position and yaw only when some player is
                    // within 75 blocks of the exterior.
                    if (!tardis.level().getEntitiesOfClass(Player.class, new AABB(tardis.getOnPos()).inflate(75)).isEmpty()) {
                        TardisGhost ghost = new TardisGhost(ModEntities.TARDIS_GHOST.get(),tardis.level());
                        ghost.setPos(tardis.formerPos);
                        ghost.setYRot(tardis.formerRot);
                        tardis.level().addFreshEntity(ghost);
                    }
                    // The teleport turns the exterior to targetRot, since a teleport to another level
                    // replaces the entity and the yaw set below reaches only the old one.
                    tardis.teleportTo((ServerLevel) targetLevel, doors.exteriorPos.x, doors.exteriorPos.y,doors.exteriorPos.z, Set.of(), doors.targetRot, tardis.getXRot());
                    tardis.setYRot(doors.targetRot);
                    // targetPos now equals where the exterior actually ended up: the landing spot,
                    // or the former position after a failure.
                    doors.targetPos = doors.exteriorPos;
                    // A third takeoff sound plays at the arrival point in the target level.
                    targetLevel.playSeededSound(null,doors.exteriorPos.x,doors.exteriorPos.y,doors.exteriorPos.z, ModSounds.TARDIS_TAKEOFF.get(), SoundSource.AMBIENT,1,1,0);
                }
                } else player.displayClientMessage(Component.translatable("text.dimensionsintime.closethedoor").withColor(0xFF0000),true);
            }
        }
        // SUCCESS is returned on both sides and in every branch, including refused pulls.
        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Each lever gets its own block entity holding the animation state read by useWithoutItem.
        return new MainLeverBlockEntity(blockPos,blockState);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The ticker is returned only for the MAIN_LEVER type and with no side check, so it runs
        // on client and server.
        return pBlockEntityType == ModBlockEntities.MAIN_LEVER.get() ?
                MainLeverBlockEntity::tick : null;
    }
}
