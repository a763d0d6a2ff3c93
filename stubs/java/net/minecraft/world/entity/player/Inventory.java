// Stand-in for Minecraft: a player's 36 item slots, 4 armor slots, offhand slot and selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> items;
    public final List<ItemStack> armor;
    public final List<ItemStack> offhand;
    private final List<List<ItemStack>> compartments;
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this(player, new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY)), new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY)),
                new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY)));
    }

    // Host: the local player's inventory holds the same slots as the server player's.
    public Inventory(Player player, Inventory shown) {
        this(player, shown.items, shown.armor, shown.offhand);
    }

    private Inventory(Player player, List<ItemStack> items, List<ItemStack> armor, List<ItemStack> offhand) {
        this.player = player;
        this.items = items;
        this.armor = armor;
        this.offhand = offhand;
        this.compartments = List.of(items, armor, offhand);
    }

    public ItemStack getSelected() {
        return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY;
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike Minecraft, an empty stack gives true, and stacking does not try the selected and
     * offhand slots first.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        int free;
        while (!stack.isEmpty() && (free = getFreeSlot()) != -1) {
            items.set(free, stack.split(stack.getMaxStackSize()));
        }
        return stack.isEmpty();
    }

    /**
     * Empty stacks are ticked too, where Minecraft skips them.
     */
    public void tick() {
        for (List<ItemStack> compartment : compartments) {
            for (int i = 0; i < compartment.size(); i++) {
                compartment.get(i).inventoryTick(player.level(), player, i, selected == i);
            }
        }
    }

    private List<ItemStack> compartment(int slot) {
        return slot < 36 ? items : slot < 40 ? armor : offhand;
    }

    private int index(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public int getContainerSize() {
        return 41;
    }

    @Override
    public boolean isEmpty() {
        return compartments.stream().allMatch(list -> list.stream().allMatch(ItemStack::isEmpty));
    }

    @Override
    public ItemStack getItem(int slot) {
        return compartment(slot).get(index(slot));
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return getItem(slot).split(amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        compartment(slot).set(index(slot), stack);
    }

    /**
     * Empty here, unlike Minecraft, which bumps a change counter.
     */
    @Override
    public void setChanged() {
    }

    /**
     * This stub only checks that the given player is alive, where Minecraft checks that the given
     * player can reach the owner.
     */
    @Override
    public boolean stillValid(Player player) {
        return player.isAlive();
    }

    @Override
    public void clearContent() {
        compartments.forEach(list -> Collections.fill(list, ItemStack.EMPTY));
    }
}
