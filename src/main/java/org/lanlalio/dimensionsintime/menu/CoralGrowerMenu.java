package org.lanlalio.dimensionsintime.menu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

import org.lanlalio.dimensionsintime.blockentity.CoralGrowerBlockEntity;

/**
 * The grower's two slots (indices 0 and 1) followed by the player's 27 inventory slots and 9
 * hotbar slots (indices 2 to 37).
 */
public class CoralGrowerMenu extends AbstractContainerMenu {
    public final CoralGrowerBlockEntity blockEntity;

    /**
     * Client side: the block entity is found from the position the server sent.
     */
    public CoralGrowerMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        // The position must hold a CoralGrowerBlockEntity on the client, or the cast fails.
        this(containerId, inventory, (CoralGrowerBlockEntity) inventory.player.level().getBlockEntity(extraData.readBlockPos()));
    }

    public CoralGrowerMenu(int containerId, Inventory inventory, CoralGrowerBlockEntity blockEntity) {
        // The order in which slots are added fixes the index ranges that quickMoveStack relies on.
        super(ModMenuTypes.CORAL_GROWER_MENU.get(), containerId);
        this.blockEntity = blockEntity;

        // Artron bottles in, empty glass bottles out.
        this.addSlot(new SlotItemHandler(blockEntity.inventory, 0, 134, 20));
        this.addSlot(new SlotItemHandler(blockEntity.inventory, 1, 134, 52));

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9 to 35 are the main rows; e.g. row 2, column 8 is index 35,
                // drawn at (152, 120).
                this.addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            // Inventory indices 0 to 8 are the hotbar, drawn in the bottom row.
            this.addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    /**
     * Shift-click: a grower stack goes to the player's slots, a player stack to the input slot.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        // The untouched copy is returned when something moved; returning EMPTY ends the
        // shift-click.
        ItemStack original = stack.copy();

        if (index < 2) {
            // The end index 38 is exclusive, and reverse filling tries the hotbar first.
            if (!this.moveItemStackTo(stack, 2, 38, true)) return ItemStack.EMPTY;
        } else if (!this.moveItemStackTo(stack, 0, 1, false)) {
            return ItemStack.EMPTY;
        }

        // An emptied slot is cleared outright; a partly moved stack only marks the slot changed.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // Valid while the player is near the grower.
        return blockEntity.stillValid(player);
    }
}
