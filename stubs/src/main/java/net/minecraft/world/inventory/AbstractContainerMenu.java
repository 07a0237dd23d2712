// Stand-in for Minecraft's AbstractContainerMenu: slots, the cursor stack and the plain click handling.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ItemStackedOnOtherEvent;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    public Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /** The game sends changed slots to the client; client and server share this menu here. */
    public void broadcastChanges() {
    }

    /** Button 0 is the left, 1 the right mouse button. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Every click is handled as a pickup and clickType is ignored, unlike Minecraft, which
        // also handles quick moves, swaps, throws and clones. A full carried stack is placed with
        // no slot stack limit applied.
        Slot slot = slots.get(slotId);
        ItemStack stack = slot.getItem();
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStackedOnOtherEvent event = new ItemStackedOnOtherEvent(carried, stack, action, player, cursor -> {
            carried = cursor;
            return true;
        });
        if (NeoForge.EVENT_BUS.post(event).isCanceled()) {
            return;
        }
        if (stack.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                ItemStack placed = carried.copy();
                placed.setCount(action == ClickAction.PRIMARY ? carried.getCount() : 1);
                carried.shrink(placed.getCount());
                slot.set(placed);
            }
        } else if (carried.isEmpty()) {
            carried = stack.copy();
            carried.setCount(action == ClickAction.PRIMARY ? stack.getCount() : (stack.getCount() + 1) / 2);
            stack.shrink(carried.getCount());
            slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        } else if (ItemStack.isSameItemSameComponents(stack, carried)) {
            int moved = Math.min(action == ClickAction.PRIMARY ? carried.getCount() : 1, stack.getMaxStackSize() - stack.getCount());
            stack.grow(moved);
            carried.shrink(moved);
        } else if (slot.mayPlace(carried)) {
            slot.set(carried);
            carried = stack;
        }
    }
}
