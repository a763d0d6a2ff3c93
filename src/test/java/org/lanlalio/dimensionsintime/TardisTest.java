/*
 * Drives the TARDIS through whole play scenarios in a TestWorld: placing it with the spawn egg,
 * building and materialising its interior, opening and closing its doors from both sides, walking
 * through them, locking with keys, making keys, launching with the main lever, moving it with the
 * mover, and saving and loading. The exterior TardisEntity and the interior TardisDoorsEntity
 * share state: lock, open, flight and the target fields. Many asserts therefore tick once so that
 * a change on one side reaches the other. TestWorld records sounds, particles, chat messages and
 * forced chunks, and TestWorld.client gives an entity's client copy. The static helpers here are
 * also used by TardisRulesTest.
 */
package org.lanlalio.dimensionsintime;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.UUID;
import java.util.stream.DoubleStream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.block.DoorLocker;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.blockentity.MainLeverBlockEntity;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisGhost;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.particle.ModParticles;
import org.lanlalio.dimensionsintime.sound.ModSounds;

class TardisTest {
    final TestWorld w = new TestWorld();

    // A landed TARDIS standing on the overworld ground (y 64), as the spawn egg leaves it.
    static TardisEntity tardis(ServerLevel level, double x, double z, float yaw) {
        TardisEntity t = new TardisEntity(ModEntities.TARDIS.get(), level);
        t.setPos(x, 64, z);
        t.setYRot(yaw);
        // A spawnTicks of 101 puts the TARDIS past materialising. At 50 its doors refuse clicks,
        // and a fresh one starts at 0 and builds its interior on its first tick.
        t.spawnTicks = 101;
        level.addFreshEntity(t);
        return t;
    }

    // Stands the player two blocks in front of the door, looking back at it.
    static void aim(Player p, TardisEntity t) {
        p.setPos(t.position().add(t.getViewVector(0).scale(2)));
        p.setYRot(t.getYRot() + 180);
        // The pitch is zeroed so the player's look is level with the door.
        p.setXRot(0);
    }

    static BlockHitResult hit(BlockPos pos, Direction face) {
        // The hit is at the block's centre on the given face, with the inside flag false.
        return new BlockHitResult(pos.getCenter(), face, pos, false);
    }

    static InteractionResult useOn(Player p, ItemStack stack, BlockPos pos, Direction face) {
        p.setItemInHand(MAIN_HAND, stack);
        return stack.useOn(new UseOnContext(p, MAIN_HAND, hit(pos, face)));
    }

    static void near(Vec3 expected, Vec3 actual) {
        // Compares positions within 1e-6 and prints both vectors when they differ.
        assertTrue(expected.distanceTo(actual) < 1e-6, expected + " != " + actual);
    }

    static String lastMessage(Player p) {
        return p.messages.getLast().getString();
    }

    static SoundEvent lastSound(Level level) {
        return level.sounds.getLast().sound();
    }

    static <T extends Entity> List<T> around(Level level, Class<T> type, Vec3 pos) {
        // Searches a box 30 blocks each way around pos. Only entities within that reach are found.
        return level.getEntitiesOfClass(type, new AABB(pos, pos).inflate(30));
    }

    @Test
    void spawnEggPlacesTardisOnlyOnTopFaceOutsideInterior() {
        ServerPlayer p = w.player(w.overworld, new BlockPos(3, 64, 0));
        p.setYRot(90);
        ItemStack egg = new ItemStack(ModItems.TARDIS_SPAWN_EGG.get(), 2);
        BlockPos ground = new BlockPos(0, 63, 0);
        // Using the egg on a side face fails.
        assertEquals(InteractionResult.FAIL, useOn(p, egg, ground, Direction.NORTH));
        UseOnContext inside = new UseOnContext(w.interior(), p, MAIN_HAND, egg, hit(ground, Direction.UP));
        // Using the egg on the top face, but in the interior level, fails too, and no egg is
        // spent.
        assertEquals(InteractionResult.FAIL, egg.useOn(inside));
        assertEquals(2, egg.getCount());
        assertTrue(around(w.interior(), TardisEntity.class, ground.getCenter()).isEmpty());

        // On the overworld top face the egg succeeds with CONSUME. It places one TARDIS centred on
        // the block above the clicked ground.
        assertEquals(InteractionResult.CONSUME, useOn(p, egg, ground, Direction.UP));
        List<TardisEntity> placed = around(w.overworld, TardisEntity.class, ground.getCenter());
        assertEquals(1, placed.size());
        near(new Vec3(0.5, 64, 0.5), placed.get(0).position());
        // The player looks west (yaw 90), so the TARDIS faces east: 270 folded to -90.
        assertEquals(-90f, placed.get(0).getYRot());
        // One of the two eggs is used up.
        assertEquals(1, egg.getCount());
    }

    @Test
    void exteriorBuildsInteriorOnFirstTickAndMaterialises() {
        // A fresh TARDIS, as a grown coral leaves it: spawnTicks 0.
        TardisEntity t = new TardisEntity(ModEntities.TARDIS.get(), w.overworld);
        t.setPos(0.5, 64, 0.5);
        w.overworld.addFreshEntity(t);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Errors from the first tick go into a buffer so the log can be searched below. The
        // finally block restores System.err even if the tick throws.
        System.setErr(new PrintStream(log));
        try {
            w.tick(1);
        } finally {
            System.setErr(err);
        }
        BlockPos interior = Helper.blockPosFromVec3(t.getInteriorPos());
        assertTrue(w.interior().getBlockState(interior.below()).is(Blocks.OAK_LOG));
        // The structure lookup for the interior fails in this world and logs its name, yet an oak
        // log floor stands under the interior position.
        assertTrue(log.toString().contains("Structure not found: dimensionsintime:tardis_interior/" + t.interiorStructure));
        List<TardisDoorsEntity> doors = around(w.interior(), TardisDoorsEntity.class, t.getInteriorPos());
        assertEquals(1, doors.size());
        assertEquals(t.getUUID(), doors.get(0).exteriorUUID);
        // The interior's chunk is force-loaded so the doors keep ticking without a player there.
        assertTrue(w.interior().forcedChunks.contains(new ChunkPos(interior)));
        // While the doors are still changing, the exterior blocks in front reach the doors' client copy.
        w.player(w.interior(), doors.get(0).blockPosition());
        BlockPos front = new BlockPos(1, 64, 2);
        w.overworld.setBlockAndUpdate(front, Blocks.OAK_LOG.defaultBlockState());
        w.tick(1);
        // Finds where the front block falls in the list that Helper.blocksWithinBox builds for
        // this box, then checks the client copy at that index.
        int index = Helper.blocksWithinBox(t.getOnPos().offset(0, 0, 22), 21, 15).indexOf(front);
        assertTrue(TestWorld.client(doors.get(0)).exteriorBlocks.get(index).is(Blocks.OAK_LOG));

        // After 101 ticks in all, the overworld chunk of the exterior is forced. There is still
        // exactly one doors entity, and the only sounds so far are takeoff followed by landing.
        w.tick(99);
        assertTrue(w.overworld.forcedChunks.contains(new ChunkPos(0, 0)));
        assertEquals(1, around(w.interior(), TardisDoorsEntity.class, t.getInteriorPos()).size());
        List<SoundEvent> sounds = w.overworld.sounds.stream().map(Level.Sound::sound).toList();
        assertEquals(List.of(ModSounds.TARDIS_TAKEOFF.get(), ModSounds.TARDIS_LANDING.get()), sounds);
        // The outline grows to about 4 blocks high by the end, then stops.
        assertEquals(68.02, spawnParticles().max().orElseThrow(), 1e-6);
        long count = spawnParticles().count();
        w.tick(5);
        // Five more ticks add no materialising particles, so the effect has ended.
        assertEquals(count, spawnParticles().count());
    }

    // Heights of the materialising particles in the overworld.
    DoubleStream spawnParticles() {
        // Keeps only TARDIS spawn particles and maps each to its height.
        return w.overworld.particles.stream().filter(q -> q.type() == ModParticles.TARDIS_SPAWN_PARTICLE.get()).mapToDouble(Level.Particle::y);
    }

    @Test
    void doorsOpenAndCloseFromOutsideUnlessLocked() {
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 0);
        ServerPlayer p = w.player(w.overworld, new BlockPos(0, 64, 4));
        // Twenty ticks let the interior and its doors be built and materialising finish.
        w.tick(20);
        TardisDoorsEntity d = t.getInteriorDoors();
        aim(p, t);
        // A fresh animation state on the client copy makes isStarted reflect only this click.
        TestWorld.client(t).openingAnimationState = new AnimationState();
        assertEquals(InteractionResult.SUCCESS, t.interact(p, MAIN_HAND));
        assertTrue(t.isOpen);
        assertTrue(TestWorld.client(t).openingAnimationState.isStarted());
        assertEquals(ModSounds.TARDIS_DOOR_OPEN.get(), lastSound(w.overworld));
        // The opening sound plays both outside and in the interior.
        assertEquals(ModSounds.TARDIS_DOOR_OPEN.get(), lastSound(w.interior()));

        // Waiting 17 ticks lets the opening swing finish. Without it the next click would fail as
        // mid-swing.
        w.tick(17);
        assertEquals(InteractionResult.SUCCESS, t.interact(p, MAIN_HAND));
        assertFalse(t.isOpen);
        assertEquals(ModSounds.TARDIS_DOOR_CLOSE.get(), lastSound(w.overworld));

        w.tick(17);
        t.isLocked = true;
        // A locked TARDIS refuses the click, stays shut and tells the player why.
        assertEquals(InteractionResult.FAIL, t.interact(p, MAIN_HAND));
        assertFalse(t.isOpen);
        assertEquals("The TARDIS is locked", lastMessage(p));
    }

    @Test
    void enteringOpenDoorsMovesIntoInteriorBesideDoors() {
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 0);
        ServerPlayer p = w.player(w.overworld, new BlockPos(0, 64, 4));
        w.tick(20);
        aim(p, t);
        t.interact(p, MAIN_HAND);
        // With yaw 0 the door faces +z, so z 1.375 lies in the open doorway for both the item and
        // the player.
        ItemEntity item = new ItemEntity(w.overworld, 0.5, 64, 1.375, new ItemStack(Items.GLASS_BOTTLE));
        w.overworld.addFreshEntity(item);
        p.setPos(0.5, 64, 1.375);
        w.tick(1);
        TardisDoorsEntity d = t.getInteriorDoors();
        assertSame(w.interior(), p.level());
        // The player lands 1.3 blocks east of the interior doors, turned to 270, which is 180 +
        // 90.
        near(d.position().add(1.3, 0, 0), p.position());
        assertEquals(180f + 90f, p.getYRot());
        assertSame(w.interior(), item.level());
        // The item lands at another offset: 1.45 east and 0.5 north of the doors.
        near(d.position().add(1.45, 0, -0.5), item.position());
    }

    @Test
    void interiorDoorsToggleExteriorAndLeavingPutsYouInFront() {
        // Yaw -90 makes this TARDIS face east.
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, -90);
        w.tick(20);
        TardisDoorsEntity d = t.getInteriorDoors();
        ServerPlayer p = w.player(w.interior(), d.blockPosition().offset(2, 0, 0));
        t.isLocked = true;
        // The tick carries the lock to the interior doors before they are clicked.
        w.tick(1);
        d.interact(p, MAIN_HAND);
        assertFalse(t.isOpen);
        assertEquals("The TARDIS is locked", lastMessage(p));
        t.isLocked = false;
        w.tick(1);
        t.inFlight = true;
        d.interact(p, MAIN_HAND);
        // A TARDIS in flight makes the interior doors refuse with this message.
        assertEquals("Wait for the TARDIS to land", lastMessage(p));
        t.inFlight = false;

        assertEquals(InteractionResult.SUCCESS, d.interact(p, MAIN_HAND));
        assertTrue(t.isOpen);
        // Opening from inside plays the sound in both levels.
        assertEquals(ModSounds.TARDIS_DOOR_OPEN.get(), lastSound(w.interior()));
        assertEquals(ModSounds.TARDIS_DOOR_OPEN.get(), lastSound(w.overworld));
        // Stepping 0.55 blocks east of the interior doors takes the player out on the next tick.
        p.setPos(d.position().add(0.55, 0, 0));
        p.setYRot(10);
        w.tick(1);
        // Facing -90 (east): out 2.5 player widths east of the exterior, turned round.
        assertSame(w.overworld, p.level());
        near(new Vec3(2.0, 64, 0.5), p.position());
        // The player's yaw of 10 comes out turned round to 190.
        assertEquals(190f, p.getYRot());

        // Doors whose exterior is gone refuse a click, and end their swing without it.
        w.tick(20);
        t.discard();
        assertEquals(InteractionResult.FAIL, d.interact(p, MAIN_HAND));
        TardisEntity other = tardis(w.overworld, 40.5, 0.5, 0);
        w.tick(1);
        other.discard();
        // A second TARDIS is discarded after one tick, and its orphaned doors then tick 20 more
        // times without throwing.
        assertDoesNotThrow(() -> w.tick(20));
    }

    /**
     * Binds a key by storing the TARDIS UUID string in its component. A random UUID makes a key of
     * some other TARDIS.
     */
    static ItemStack key(String tardis) {
        ItemStack key = new ItemStack(ModItems.TARDIS_KEY.get());
        key.set(ModDataComponent.PARENT_TARDIS_UUID, tardis);
        return key;
    }

    @Test
    void boundKeyLocksAndSetsLockersWrongKeyIsRefused() {
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 0);
        ServerPlayer p = w.player(w.overworld, new BlockPos(0, 64, 4));
        w.tick(20);
        // A door locker block in the interior; its LOCKED property must follow the TARDIS lock.
        BlockPos locker = t.getInteriorDoors().blockPosition().offset(4, 1, -3);
        w.interior().setBlockAndUpdate(locker, ModBlocks.DOOR_LOCKER_BLOCK.get().defaultBlockState());
        aim(p, t);
        p.setItemInHand(MAIN_HAND, key(t.getStringUUID()));
        t.interact(p, MAIN_HAND);
        assertTrue(t.isLocked);
        assertTrue(w.interior().getBlockState(locker).getValue(DoorLocker.LOCKED));
        assertEquals("TARDIS locked", lastMessage(p));
        // A second click with the same key unlocks, and the locker follows.
        t.interact(p, MAIN_HAND);
        assertFalse(t.isLocked);
        assertFalse(w.interior().getBlockState(locker).getValue(DoorLocker.LOCKED));
        assertEquals("TARDIS unlocked", lastMessage(p));

        p.setItemInHand(MAIN_HAND, key(UUID.randomUUID().toString()));
        t.interact(p, MAIN_HAND);
        assertFalse(t.isLocked);
        // A key bound to another UUID changes nothing and gives this message.
        assertEquals("This key belongs to another TARDIS", lastMessage(p));
        // A key bound to no TARDIS is no match either.
        p.messages.clear();
        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.TARDIS_KEY.get()));
        t.interact(p, MAIN_HAND);
        assertEquals("This key belongs to another TARDIS", lastMessage(p));
    }

    @Test
    void keyGeneratorGivesKeyOfTheTardisWhoseInteriorItStandsIn() {
        // A first TARDIS is placed at the origin so the generator must pick the right one of two
        // interiors.
        tardis(w.overworld, 0.5, 0.5, 0);
        TardisEntity t = tardis(w.overworld, 10.5, 0.5, 0);
        w.tick(2);
        BlockPos gen = t.getInteriorDoors().blockPosition().offset(3, 0, 2);
        w.interior().setBlockAndUpdate(gen, ModBlocks.KEY_GENERATOR_BLOCK.get().defaultBlockState());
        ServerPlayer p = w.player(w.interior(), gen.offset(1, 0, 0));
        w.interior().getBlockState(gen).useWithoutItem(w.interior(), p, hit(gen, Direction.EAST));
        ItemStack key = p.getInventory().getSelected();
        assertTrue(key.is(ModItems.TARDIS_KEY.get()));
        // The key is bound to the second TARDIS, whose interior holds the generator.
        assertEquals(t.getStringUUID(), key.get(ModDataComponent.PARENT_TARDIS_UUID));
    }

    // A main lever three blocks beside the interior doors.
    BlockPos lever(TardisDoorsEntity d) {
        BlockPos lever = d.blockPosition().offset(3, 0, 0);
        w.interior().setBlockAndUpdate(lever, ModBlocks.MAIN_LEVER_BLOCK.get().defaultBlockState());
        return lever;
    }

    void pull(BlockPos lever, Player pilot) {
        // Uses the lever block with an empty hand, hitting its top face.
        w.interior().getBlockState(lever).useWithoutItem(w.interior(), pilot, hit(lever, Direction.UP));
    }

    @Test
    void mainLeverLaunchesTardisToValidSpotOfTargetLevel() {
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 0);
        // A ghost is only left when a player is near the departure point.
        w.player(w.overworld, new BlockPos(5, 64, 5));
        w.tick(141); // past the doors' takeoff timeout (140)
        TardisDoorsEntity d = t.getInteriorDoors();
        BlockPos lever = lever(d);
        ServerPlayer pilot = w.player(w.interior(), lever.offset(1, 0, 0));
        d.targetDimension = w.moon().dimension().toString();
        d.targetPos = new Vec3(100.5, 70, 100.5);
        d.targetRot = 90;
        pull(lever, pilot);

        // The pull moves the exterior at once into the target level.
        assertSame(w.moon(), t.level());
        // The target hangs 6 blocks above the moon's ground: the search drops it onto the surface.
        near(new Vec3(100.5, 64, 100.5), t.position());
        assertEquals(90f, t.getYRot());
        assertTrue(t.inFlight);
        // The interior doors now record the new exterior level and position.
        assertEquals(w.moon().dimension().toString(), d.exteriorDimension);
        near(t.position(), d.exteriorPos);
        List<TardisGhost> ghosts = around(w.overworld, TardisGhost.class, new Vec3(0.5, 64, 0.5));
        assertEquals(1, ghosts.size());
        // One ghost is left at the departure point.
        near(new Vec3(0.5, 64, 0.5), ghosts.get(0).position());
        // The takeoff sound plays in the target level and in the interior.
        assertEquals(ModSounds.TARDIS_TAKEOFF.get(), lastSound(w.moon()));
        assertEquals(ModSounds.TARDIS_TAKEOFF.get(), lastSound(w.interior()));
        // Packets reached the pilot's client: lever animation and lever-pulled count.
        assertTrue(((MainLeverBlockEntity) Minecraft.getInstance().level.getBlockEntity(lever)).isAnimated);
        assertEquals(1, TestWorld.client(d).timeSinceLeverPulled);
        // Right after the pull the doors' takeoff timeout reads 140.
        assertEquals(140, d.takeOffTimeout);
    }

    @Test
    void mainLeverRefusesWithDoorsOpenOrNoLandingSpot() {
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 0);
        w.tick(141); // past the doors' takeoff timeout (140)
        TardisDoorsEntity d = t.getInteriorDoors();
        BlockPos lever = lever(d);
        ServerPlayer pilot = w.player(w.interior(), lever.offset(1, 0, 0));
        d.targetDimension = w.moon().dimension().toString();
        t.isOpen = true;
        // A tick carries the open state to the doors before the pull.
        w.tick(1);
        pull(lever, pilot);
        // With the doors open the pull is refused, and the TARDIS neither moves nor flies.
        assertEquals("Close the doors first", lastMessage(pilot));
        assertSame(w.overworld, t.level());
        assertFalse(t.inFlight);

        t.isOpen = false;
        w.tick(31);
        // The interior level is void: nowhere to land.
        d.targetDimension = w.interior().dimension().toString();
        d.targetPos = new Vec3(1000.5, 64, 1000.5);
        pull(lever, pilot);
        assertEquals("The TARDIS cannot land there", lastMessage(pilot));
        assertSame(w.overworld, t.level());
        near(new Vec3(0.5, 64, 0.5), t.position());
        // After the failed landing search the target level reads the overworld again, where the
        // TARDIS stands.
        assertEquals(w.overworld.dimension().toString(), d.targetDimension);
    }

    @Test
    void flightLandsAfter120FramesAndGhostGoesAfter120Ticks() {
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 0);
        w.tick(2);
        TardisDoorsEntity d = t.getInteriorDoors();
        // A ghost placed by hand, to time its removal alongside the flight.
        TardisGhost ghost = new TardisGhost(ModEntities.TARDIS_GHOST.get(), w.overworld);
        ghost.setPos(20.5, 64, 0.5);
        w.overworld.addFreshEntity(ghost);
        t.inFlight = true;
        w.tick(119);
        assertTrue(t.inFlight);
        assertFalse(ghost.isRemoved());
        w.tick(1);
        // On the 120th tick the ghost is gone but the TARDIS is still in flight.
        assertTrue(ghost.isRemoved());
        assertTrue(t.inFlight);
        w.tick(1);
        assertFalse(t.inFlight);
        // One tick later it lands, and dematFrame is back to 0.
        assertEquals(0, t.dematFrame);
        assertEquals(ModSounds.TARDIS_LANDING.get(), lastSound(w.overworld));
        Level.Sound inside = w.interior().sounds.getLast();
        assertEquals(ModSounds.TARDIS_LANDING.get(), inside.sound());
        assertEquals(2f, inside.volume());
        // Inside, the landing sound plays at the interior doors at volume 2.
        near(d.position(), new Vec3(inside.x(), inside.y(), inside.z()));
    }

    @Test
    void moverMovesNearestTardisWithin50OntoClickedBlockUnlessOpen() {
        // The farther one is found first.
        TardisEntity far = tardis(w.overworld, 40.5, 0.5, 0);
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 0);
        ServerPlayer p = w.player(w.overworld, new BlockPos(3, 64, 3));
        w.tick(2);
        ItemStack mover = new ItemStack(ModItems.TARDIS_MOVER.get());
        TardisDoorsEntity d = t.getInteriorDoors();
        Vec3 target = d.targetPos;
        d.targetDimension = w.moon().dimension().toString();
        t.isOpen = true;
        useOn(p, mover, new BlockPos(20, 63, 10), Direction.UP);
        assertEquals("Close the doors first", lastMessage(p));
        near(new Vec3(0.5, 64, 0.5), t.position());
        // With the doors open the mover refuses; the TARDIS and its target stay untouched, down to
        // the same Vec3 instance.
        assertSame(target, d.targetPos);

        t.isOpen = false;
        useOn(p, mover, new BlockPos(20, 63, 10), Direction.UP);
        // With the doors closed it moves the TARDIS onto the block above the clicked one.
        near(new Vec3(20.5, 64, 10.5), t.position());
        near(t.position(), d.exteriorPos);
        // The exterior level stays the overworld, where the mover was used, although the target
        // level had been set to the moon.
        assertEquals(w.overworld.dimension().toString(), d.exteriorDimension);
        assertTrue(t.inFlight);
        // The farther TARDIS is not moved, and a ghost stays at the old spot.
        near(new Vec3(40.5, 64, 0.5), far.position());
        List<TardisGhost> ghosts = around(w.overworld, TardisGhost.class, new Vec3(0.5, 64, 0.5));
        assertEquals(1, ghosts.size());
        near(new Vec3(0.5, 64, 0.5), ghosts.get(0).position());
    }

    @Test
    void saveAndLoadKeepExteriorAndDoorsState() {
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 90);
        w.tick(20);
        TardisDoorsEntity d = t.getInteriorDoors();
        t.isLocked = true;
        t.isOpen = true;
        t.interiorStructure = "tardis_12_interior";
        d.targetPos = new Vec3(7.5, 64, 9.5);
        d.targetRot = 180;
        d.targetDimension = w.moon().dimension().toString();
        // The tick lets the doors take up the changes before both are saved.
        w.tick(1);

        TardisEntity t2 = new TardisEntity(ModEntities.TARDIS.get(), w.overworld);
        t2.load(t.saveWithoutId(new CompoundTag()));
        TardisDoorsEntity d2 = new TardisDoorsEntity(ModEntities.TARDIS_DOORS.get(), w.interior());
        d2.load(d.saveWithoutId(new CompoundTag()));
        assertEquals(t.getUUID(), t2.getUUID());
        assertEquals(t.position(), t2.position());
        assertEquals(90f, t2.getYRot());
        assertTrue(t2.isLocked);
        assertTrue(t2.isOpen);
        // wasOpen is false after loading although isOpen is true.
        assertFalse(t2.wasOpen);
        assertEquals("tardis_12_interior", t2.interiorStructure);
        // The reloaded exterior has spawnTicks 101, so it does not materialise again.
        assertEquals(101, t2.spawnTicks);
        assertEquals(t.getUUID(), d2.exteriorUUID);
        assertEquals(d.position(), d2.position());
        assertEquals(t.position(), d2.exteriorPos);
        assertEquals(w.overworld.dimension().toString(), d2.exteriorDimension);
        assertEquals(90f, d2.exteriorRot);
        assertEquals(d.targetPos, d2.targetPos);
        assertEquals(180f, d2.targetRot);
        assertEquals(d.targetDimension, d2.targetDimension);

        // The reloaded exterior keeps its interior rather than building another.
        t.discard();
        d.discard();
        w.overworld.addFreshEntity(t2);
        w.interior().addFreshEntity(d2);
        w.tick(1);
        // After a tick, the reloaded doors are the only doors around the interior position, and
        // they carry the lock.
        assertEquals(List.of(d2), around(w.interior(), TardisDoorsEntity.class, t2.getInteriorPos()));
        assertTrue(d2.isLocked);
    }
}
