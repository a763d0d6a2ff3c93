/*
 * Static helpers for other code: snapping exact coordinates to block positions, testing whether a
 * point is inside the world border and build height, ray-testing against block colliders, placing
 * a structure either by running a registered structure's generator or by stamping a saved
 * template, collecting neighbouring or surrounding block positions, turning a direction vector
 * into pitch and yaw, and building button sprite sets. None of the methods keep state. The only
 * calls between them are the blockPosFromVec3 overloads and createSprites using
 * hoveredOrNotSprite.
 */
package org.lanlalio.dimensionsintime.helper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Helper {

    /**
     * Delegates to the three-double overload so both forms round the same way.
     */
    public static BlockPos blockPosFromVec3(Vec3 vec3){
        return blockPosFromVec3(vec3.x,vec3.y,vec3.z);
    }

    public static BlockPos blockPosFromVec3(double x, double y, double z){

        // Math.floor is used instead of a plain cast so negative coordinates round down: x = -0.5
        // gives -1, whereas (int) -0.5 would give 0.
        return new BlockPos((int) Math.floor(x),(int) Math.floor(y),(int) Math.floor(z));
    }

    /**
     * True only when pos is inside the world border and its y lies between the min and max build
     * height, both ends inclusive; with min -64 and max 320, y = 320 passes and y = 320.5 fails.
     */
    public static boolean isInWorld(Level level, Vec3 pos){
        int y_max = level.getMaxBuildHeight();
        int y_min = level.getMinBuildHeight();

        return level.getWorldBorder().isWithinBounds(pos) && (pos.y <= y_max) && (pos.y >= y_min);

    }

    /**
     * Casts a ray from `from` to `to` against block collision shapes only, with fluids ignored, so
     * water never counts but a solid block does; any result other than MISS means obstructed.
     */
    public static boolean isLineObstructed(Level level, Vec3 from, Vec3 to, Entity tracer) {
        BlockHitResult hitResult = level.clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, tracer));
        return hitResult.getType() != HitResult.Type.MISS;
    }

    /**
     * Generates a start at the chunk containing pos with reference count 0 and a biome test that
     * accepts every biome, so the biome at pos never prevents placement; returns 0 for an invalid
     * start and 1 otherwise.
     */
    public static int placeStructure(ServerLevel serverlevel, Holder.Reference<Structure> structureHolder, BlockPos pos) {
        Structure structure = structureHolder.value();

        ChunkGenerator chunkgenerator = serverlevel.getChunkSource().getGenerator();
        StructureStart structurestart = structure.generate(serverlevel.getServer().registryAccess(), chunkgenerator, chunkgenerator.getBiomeSource(), serverlevel.getChunkSource().randomState(), serverlevel.getStructureManager(), serverlevel.getSeed(), new ChunkPos(pos), 0, serverlevel, (biome) -> {
            return true;
        });
        // A start with no pieces has no bounding box, so nothing is placed.
        if (!structurestart.isValid()) return 0;
        BoundingBox boundingbox = structurestart.getBoundingBox();
        // Block coordinates become chunk coordinates by shifting right by 4, so minX -20 falls in
        // chunk -2; each chunk in the closed range then gets its own placeInChunk call, clipped to
        // that chunk's column from min to max build height, so a structure spanning several chunks
        // is placed in all of them.
        ChunkPos minChunkPos = new ChunkPos(SectionPos.blockToSectionCoord(boundingbox.minX()), SectionPos.blockToSectionCoord(boundingbox.minZ()));
        ChunkPos maxChunkPos = new ChunkPos(SectionPos.blockToSectionCoord(boundingbox.maxX()), SectionPos.blockToSectionCoord(boundingbox.maxZ()));
        ChunkPos.rangeClosed(minChunkPos, maxChunkPos).forEach((chunk) -> {
            structurestart.placeInChunk(serverlevel, serverlevel.structureManager(), chunkgenerator, serverlevel.getRandom(), new BoundingBox(chunk.getMinBlockX(), serverlevel.getMinBuildHeight(), chunk.getMinBlockZ(), chunk.getMaxBlockX(), serverlevel.getMaxBuildHeight(), chunk.getMaxBlockZ()), chunk);
        });
        // Returns 1 once a valid start is placed.
        return 1;
    }

    public static boolean placeStructure(ServerLevel level, BlockPos pos, String id,String structurePath) {

        ResourceLocation structureId = ResourceLocation.fromNamespaceAndPath(id, structurePath);

        StructureTemplateManager manager = level.getStructureManager();

        // A template unknown to the manager becomes null here, which leads to a stderr message and
        // a false return with nothing placed.
        StructureTemplate template = manager.get(structureId).orElse(null);

        if (template == null) {
            System.err.println("Structure not found: " + structureId);
            return false;
        }


        // No rotation or mirror, and the template's stored entities are kept and finalized.
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .setRotation(Rotation.NONE)
                .setMirror(Mirror.NONE)
                .setIgnoreEntities(false)
                .setFinalizeEntities(true);



        // pos is both the placement origin and the pivot, which has no effect while rotation and
        // mirror are NONE; the UPDATE_CLIENTS flag sends the changes to clients.
        template.placeInWorld(
                level,
                pos,
                pos,
                settings,
                level.random,
                Block.UPDATE_CLIENTS
        );

        return true;
    }

    public static boolean isBlockAround(Level level,BlockPos pos, Block block){
        // Only the six face neighbours are checked, never diagonals, and the loop stops at the
        // first match.
        List<Direction> dirList = List.of(Direction.UP,Direction.DOWN,Direction.EAST,Direction.WEST,Direction.NORTH,Direction.SOUTH);
        boolean isAround = false;
        for(Direction direction : dirList){
            if(level.getBlockState(pos.relative(direction)).is(block)){
                isAround = true;break;
            }
        }
        return isAround;
    }

    /**
     * Returns {pitch, yaw} in degrees, in that order; yaw is atan2(z, x) - 90, so a vector toward
     * +z gives yaw 0 and toward +x gives -90, and pitch is negated, so (0, 1, 0) gives pitch -90;
     * a zero vector gives pitch 0 and yaw -90.
     */
    public static float[] vecToPitchYaw(Vec3 vec){
        double x = vec.x;
        double y = vec.y;
        double z = vec.z;
        double horizontalDist = Math.sqrt(x * x + z * z);
        float yaw = (float)(Math.atan2(z, x) * (180D / Math.PI)) - 90.0F;
        float pitch = (float)(-(Math.atan2(y, horizontalDist) * (180D / Math.PI)));

        return new float[]{pitch,yaw};
    }

    /**
     * Fills a cube of side 2 * range + 1 that includes pos, so range 1 gives 27 positions and a
     * negative range gives an empty list; x varies slowest and z fastest.
     */
    public static List<BlockPos> blocksWithin(BlockPos pos, int range){
        List<BlockPos> blocks = new ArrayList<>();


        for(int x = -range; x <= range; x++){
            for(int y = -range; y <= range; y++){
                for(int z = -range; z <= range; z++){
                    blocks.add(pos.offset(x,y,z));
                }
            }
        }

        return blocks;
    }

    /**
     * x and z run from -width to width, but y runs from -height/2 (integer division) up to
     * +height, so height 4 gives y from -2 to 4 (seven layers) and width 1 gives 3 * 7 * 3 = 63
     * positions.
     */
    public static List<BlockPos> blocksWithinBox(BlockPos pos, int width ,int height){
        List<BlockPos> blocks = new ArrayList<>();


        for(int x = -width; x <= width; x++){
            for(int y = -height/2; y <= height; y++){
                for(int z = -width; z <= width; z++){
                    blocks.add(pos.offset(x,y,z));
                }
            }
        }

        return blocks;
    }


    /**
     * WidgetSprites takes enabled, disabled, enabledFocused and disabledFocused in that order, so
     * a disabled button shows the base texture and a focused one the hovered texture.
     */
    public static final WidgetSprites hoveredOrNotSprite(ResourceLocation base, ResourceLocation hovered) {
        return new WidgetSprites(base,base,hovered,hovered);
    }

    /**
     * A name "x" needs textures/screen/buttons/x.png and x_hovered.png in the dimensionsintime
     * namespace.
     */
    public static WidgetSprites createSprites(String name){
        ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("dimensionsintime","textures/screen/buttons/"+name+".png");
        ResourceLocation TEXTURE_HOVERED = ResourceLocation.fromNamespaceAndPath("dimensionsintime","textures/screen/buttons/"+name+"_hovered.png");
        return hoveredOrNotSprite(TEXTURE,TEXTURE_HOVERED);
    }

    /**
     * True only when all six neighbours report canOcclude; it returns false at the first neighbour
     * that does not, such as air.
     */
    public static boolean isBlockObstructed(Level level, BlockPos pos){
        for(Direction dir : Direction.values()){
            if(!level.getBlockState(pos.relative(dir)).canOcclude()){
                return false;
            }
        }
        return true;
    }


}
