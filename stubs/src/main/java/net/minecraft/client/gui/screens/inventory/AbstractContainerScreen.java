// Stand-in for Minecraft's AbstractContainerScreen: a mouse press clicks the hovered slot through the menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    /** The slot under the mouse pointer. */
    public Slot hoveredSlot;

    protected AbstractContainerScreen(T menu) {
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }

    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    @Override
    public boolean mouseClicked(int button) {
        if (hoveredSlot == null) {
            return false;
        }
        menu.clicked(hoveredSlot.index, button, ClickType.PICKUP, Minecraft.getInstance().player);
        return true;
    }
}
