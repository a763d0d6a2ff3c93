/*
 * Grows a coral plant on top of a coral grower and turns it into a TARDIS entity once it is fully
 * grown. On each random tick, randomTick reads the grower block entity directly below. The coral
 * advances one AGE step only while that grower reports energy above zero. At the maximum age it
 * spawns a TARDIS facing away from the grower's FACING, using the grower's selectedInterior, and
 * removes itself. The grower's own tick drains that energy field while this block sits above it.
 */
package org.lanlalio.dimensionsintime.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.CommonHooks;

import org.lanlalio.dimensionsintime.blockentity.CoralGrowerBlockEntity;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;

public class TardisCoralBlock extends BushBlock {
    /**
     * One outline per AGE value from 0 to 7, indexed directly by getShape. Coordinates are in
     * sixteenths of a block, so age 0 is a 2x3x2 stub in the centre, ages 3 and up reach 32 high
     * (two blocks), and ages 4 to 7 spread 10 pixels past every side.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
            Block.box(8.0 - 1.0, 0.0, 8.0 - 1.0, 8.0 + 1.0, 3.0, 8.0 + 1.0),
            Block.box(0.0, 0.0, 0.0, 16.0, 12.0, 16.0),
            Block.box(0.0, 0.0, 0.0, 16.0, 20.0, 16.0),
            Block.box(0.0 - 3.0, 0.0, 0.0 - 3.0, 16.0 + 2.0, 32.0, 16.0 + 2.0),
            Block.box(0.0 - 10.0, 0.0, 0.0 - 10.0, 16.0 + 10.0, 32.0, 16.0 + 10.0),
            Block.box(0.0 - 10.0, 0.0, 0.0 - 10.0, 16.0 + 10.0, 32.0, 16.0 + 10.0),
            Block.box(0.0 - 10.0, 0.0, 0.0 - 10.0, 16.0 + 10.0, 32.0, 16.0 + 10.0),
            Block.box(0.0 - 10.0, 0.0, 0.0 - 10.0, 16.0 + 10.0, 32.0, 16.0 + 10.0)
    };

    public static final MapCodec<TardisCoralBlock> CODEC = simpleCodec(TardisCoralBlock::new);
    public static final int MAX_AGE = 7;
    /**
     * AGE_7 allows values 0 to 7, which matches MAX_AGE and the eight entries of SHAPE_BY_AGE.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    public TardisCoralBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Only a coral grower counts as valid ground, so the bush survival check rejects the coral
        // on anything else.
        return state.getBlock().equals(ModBlocks.CORAL_GROWER_BLOCK.get());
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Random ticks stay on even at max age, because that final tick is the one that spawns the
        // TARDIS.
        return true;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_AGE[state.getValue(AGE)];
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // we need the coral grower to give us power
        BlockEntity blockEntity = level.getBlockEntity(pos.below());

        //Going to check if the area is loaded so everything is loader even the coral grower
        if(level.isAreaLoaded(pos, 1) && blockEntity instanceof CoralGrowerBlockEntity coralGrowerBlockEntity) {

            //Going to check if the coral grower as energy
            if(coralGrowerBlockEntity.energy > 0) {
                int i = this.getAge(state);
                if (i == this.getMaxAge()) {
                    //create a TARDIS if the coral is old enough

                    //Going to get the facing from the coral grower
                    Direction direction = coralGrowerBlockEntity.getBlockState().getValue(CoralGrowerBlock.FACING);
                    // Example: a grower facing WEST gives EAST, whose toYRot is 270; the wrap
                    // below turns it into -90, keeping the yaw between -180 and 180.
                    float yaw;

                    //Now we are going to get the yaw needed
                    yaw = direction.getOpposite().toYRot();
                    if (yaw > 180) {
                        yaw -= 360;
                    }

                    //Random interior unless one was selected
                    if(coralGrowerBlockEntity.selectedInterior.equals("random")) {
                        // The literal "random" picks the constructor without an interior name; any
                        // other string is passed on as the interior.
                        TardisEntity tardisEntity = new TardisEntity(ModEntities.TARDIS.get(), level);
                        // Puts the entity at the bottom centre of the coral's block, so pos (10,
                        // 64, -3) gives (10.5, 64.0, -2.5).
                        tardisEntity.setPos(Vec3.atCenterOf(pos).add(0, -0.5, 0));
                        tardisEntity.setYRot(yaw);
                        level.addFreshEntity(tardisEntity);
                        // Removing the coral right after spawning means a later tick cannot spawn
                        // another TARDIS here. Since i still equals the max age, the growth branch
                        // below is skipped.
                        level.removeBlock(pos, false);
                    }
                    else
                    {
                        TardisEntity tardisEntity = new TardisEntity(ModEntities.TARDIS.get(), level, coralGrowerBlockEntity.selectedInterior);
                        tardisEntity.setYRot(yaw);
                        tardisEntity.setPos(Vec3.atCenterOf(pos).add(0, -0.5, 0));
                        level.addFreshEntity(tardisEntity);
                        level.removeBlock(pos, false);
                    }
                }

                //Going to check it if can grow the block
                if(i < this.getMaxAge()) {
                    //And if the dim isn't the tardis dim
                    if(!level.dimension().toString().equals("ResourceKey[minecraft:dimension / dimensionsintime:tardis_interior]")) {
                        // The 1 in 9 chance is passed as the default answer, which NeoForge
                        // crop-grow listeners may override. Growth never happens when the
                        // dimension key's string form equals the TARDIS interior key.
                        if (CommonHooks.canCropGrow(level, pos, state, random.nextInt(9) == 0)) {
                            // UPDATE_CLIENTS sends the change to clients without a neighbour
                            // update. The new state is built from the default state, which only
                            // holds AGE.
                            level.setBlock(pos, this.getStateForAge(i + 1), Block.UPDATE_CLIENTS);
                            // The post event receives the state from before the age change.
                            CommonHooks.fireCropGrowPost(level, pos, state);
                        }
                    }
                }
            }
        }
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state) {
        return new ItemStack(ModBlocks.TARDIS_CORAL_BLOCK.get());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    public int getMaxAge() {
        return MAX_AGE;
    }

    public int getAge(BlockState state) {
        return state.getValue(this.getAgeProperty());
    }

    /**
     * Growth calls this with i + 1, which is at most MAX_AGE because it only runs while i is below
     * it.
     */
    public BlockState getStateForAge(int age) {
        return this.defaultBlockState().setValue(this.getAgeProperty(), age);
    }
}
