// Stand-in for Minecraft's player Inventory: 0-8 hotbar, 9-35 main, 36-39 armour, 40 offhand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public int selected;

    public Inventory() {
        super(41);
    }

    /** Merges into matching stacks of slots 0-35, then fills the first empty one; false if some is left. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack present = getItem(i);
            if (ItemStack.isSameItemSameComponents(present, stack)) {
                int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
                present.grow(moved);
                stack.shrink(moved);
            }
        }
        int free = getFreeSlot();
        if (!stack.isEmpty() && free >= 0) {
            setItem(free, stack.copy());
            stack.setCount(0);
        }
        return stack.isEmpty();
    }

    /** The first empty slot of 0-35, or -1. */
    public int getFreeSlot() {
        for (int i = 0; i < 36; i++) {
            if (getItem(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** The game counts changes for syncing; client and server share this inventory here. */
    public void setChanged() {
    }
}
