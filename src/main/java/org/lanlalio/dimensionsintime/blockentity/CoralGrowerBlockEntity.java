/*
 * Block entity behind the coral grower, holding a two-slot inventory, an energy counter and the
 * interior name that TardisCoralBlock reads from the block above. Each tick drains one energy unit
 * while a TARDIS coral sits on top and sets the block's ON property to match. When energy reaches
 * zero, an artron energy bottle in slot 0 refills it to 1000 and its empty bottle goes to slot 1.
 * The server also broadcasts the selected interior every tick. All three values are saved to NBT
 * and synced to clients through the update tag.
 */
package org.lanlalio.dimensionsintime.blockentity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lanlalio.dimensionsintime.block.CoralGrowerBlock;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.menu.CoralGrowerMenu;
import org.lanlalio.dimensionsintime.network.ShareTardisInterior;

public class CoralGrowerBlockEntity extends BlockEntity implements MenuProvider, WorldlyContainer {
    /**
     * Ticks of growth power: an artron energy bottle sets it to 1000, and tick lowers it by one
     * per tick while coral is above, so one bottle gives 1000 ticks.
     */
    public int energy = 0;
    /**
     * Interior name handed to the spawned TARDIS; the literal "random" means no specific interior.
     */
    public String selectedInterior;

    /**
     * Slot 0 takes artron energy bottles, and slot 1 receives the emptied glass bottles.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(2) {

        @Override
        protected int getStackLimit(int slot, ItemStack stack) {
            return stack.getMaxStackSize();
        }

        @Override
        protected void onContentsChanged(int slot) {
            CoralGrowerBlockEntity.this.setChanged();

            // On the server, resending the block update lets getUpdatePacket carry the new
            // inventory to clients.
            if (!CoralGrowerBlockEntity.this.level.isClientSide()) {
                CoralGrowerBlockEntity.this.level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }
        }
    };


    @Override
    public void clearContent() {
        this.inventory.setStackInSlot(0, ItemStack.EMPTY);
        this.inventory.setStackInSlot(1, ItemStack.EMPTY);
    }

    public void drops() {
        // Copies the slots into a SimpleContainer only so that Containers.dropContents can spawn
        // them as item entities at this position.
        SimpleContainer inv = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) {
            inv.setItem(i, inventory.getStackInSlot(i));
        }
        Containers.dropContents(this.level, this.worldPosition, inv);
    }

    public CoralGrowerBlockEntity(BlockPos pos, BlockState blockState){
        super(ModBlockEntities.CORAL_GROWER.get(), pos, blockState);

        //default to a random interior
        if(selectedInterior == null) {
            // selectedInterior has no value yet at this point, so a new grower starts with
            // "random"; loadAdditional later replaces it with the saved name.
            selectedInterior = "random";
        }
    }

    /**
     * Static ticker that looks the block entity up again at its own position and does nothing
     * unless it is a coral grower.
     */
    public static <T extends BlockEntity> void tick(Level level, BlockPos blockPos, BlockState blockState, T t){
        BlockEntity blockEntity = level.getBlockEntity(blockPos);
        if(blockEntity instanceof  CoralGrowerBlockEntity coralGrower) {
            //energy
            //The upper block as to be the tardis coral block
            if(coralGrower.energy > 0 && level.getBlockState(blockPos.above()).is(ModBlocks.TARDIS_CORAL_BLOCK.get())) {
                // This decrement runs on both client and server; only the server changes the ON
                // state and sends the particle.
                coralGrower.energy--;
                if(level instanceof ServerLevel serverLevel) {
                    //set block to be on
                    level.setBlockAndUpdate(blockPos, blockState.setValue(CoralGrowerBlock.ON, true));

                    //spawn particle
                    serverLevel.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, blockPos.getX() + 0.5, blockPos.getY() + 1, blockPos.getZ() + 0.5, 1, 0.15, 0.2, 0.15, 0);
                }
            }
            else{
                //set block to be off
                level.setBlockAndUpdate(blockPos, blockState.setValue(CoralGrowerBlock.ON, false));
            }

            //shared on each side but need to make it on client and server for usage
            ItemStack stack = coralGrower.inventory.getStackInSlot(0);
            // A refill needs an artron bottle in slot 0, energy at exactly zero, and room in slot
            // 1, meaning slot 1 is empty or below its max stack size (for example, 63 glass
            // bottles passes but 64 does not).
            ItemStack stackRemainder = coralGrower.inventory.getStackInSlot(1);

            //if stack is artron energy bottle and energy = 0
            if(stack.is(ModItems.ARTRON_ENERGY_BOTTLE.get()) && coralGrower.energy == 0 && (stackRemainder.isEmpty() || stackRemainder.getCount() < stackRemainder.getMaxStackSize())) {
                stack.shrink(1);
                coralGrower.energy = 1000;

                if (stackRemainder.isEmpty()) {
                    // setStackInSlot fires onContentsChanged, which marks the change and syncs it
                    // to clients.
                    coralGrower.inventory.setStackInSlot(1, new ItemStack(Items.GLASS_BOTTLE)); //set slot to be new item stack
                } else {
                    if(!level.isClientSide()) {
                        stackRemainder.setCount(stackRemainder.getCount() + 1);
                    }
                }
                // The stacks were changed in place, so the change is marked to be saved.
                coralGrower.setChanged();
            }

            //only send packet on server
            if (!level.isClientSide()) {
                // Sent every server tick to every player, carrying the block centre and the
                // interior name.
                PacketDistributor.sendToAllPlayers(new ShareTardisInterior(blockEntity.getBlockPos().getCenter().toVector3f(), coralGrower.selectedInterior))
            ;}
                }
        }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These same three keys are read back in loadAdditional and reach clients through
        // getUpdateTag.
        tag.put("inventory", this.inventory.serializeNBT(registries));
        tag.putInt("energy", this.energy);
        tag.putString("selectedInterior", this.selectedInterior);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.inventory.deserializeNBT(registries, tag.getCompound("inventory"));
        this.energy = tag.getInt("energy");
        this.selectedInterior = tag.getString("selectedInterior");
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("text.dimensionsintime.coral_grower");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new CoralGrowerMenu(containerId, inventory, this);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet body comes from getUpdateTag, so clients receive the inventory, energy and
        // selectedInterior.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public int[] getSlotsForFace(Direction direction) {
        // Every face except the bottom exposes only input slot 0; the bottom exposes only output
        // slot 1.
        if(direction != Direction.DOWN) {
            return new int[]{0};
        }
        return new int[]{1};
    }

    @Override
    public boolean canPlaceItemThroughFace(int i, ItemStack itemStack, @Nullable Direction direction) {
        // Insertion is allowed only into slot 0, whatever the item or face.
        return i == 0;
    }

    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        // Artron energy bottles can never be extracted through a face, so unused fuel stays put;
        // glass bottles and other items can be taken.
        return !stack.is(ModItems.ARTRON_ENERGY_BOTTLE.get());
    }

    @Override
    public int getContainerSize() {
        return 2;
    }

    @Override
    public boolean isEmpty() {
        return this.inventory.getStackInSlot(0).isEmpty() && this.inventory.getStackInSlot(1).isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.inventory.getStackInSlot(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        //here only 1 could be drop at each time
        ItemStack itemstack = this.inventory.getStackInSlot(slot).consumeAndReturn(1, null);
        // consumeAndReturn shrinks the handler's stack in place, which does not call
        // onContentsChanged, so the save flag is set here instead.
        if (!itemstack.isEmpty()) {
            this.setChanged();
        }

        return itemstack;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return null;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.inventory.setStackInSlot(slot, stack);
        // After being put in the slot, the stored stack is capped in place to the container's
        // limit for that item.
        stack.limitSize(this.getMaxStackSize(stack));
        this.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }
}
