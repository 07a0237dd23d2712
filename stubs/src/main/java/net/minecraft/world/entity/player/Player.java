// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;

public abstract class Player {
    private static int nextId;
    private final int id = ++nextId;
    private final Level level = new Level();
    private final Inventory inventory;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private boolean shiftKeyDown;

    /**
     * The game builds inventory and menu itself; here callers pass them, so players can share
     * them.
     */
    protected Player(Inventory inventory, InventoryMenu inventoryMenu) {
        this.inventory = inventory;
        this.inventoryMenu = inventoryMenu;
        this.containerMenu = inventoryMenu;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public Level level() {
        return level;
    }

    public int getId() {
        return id;
    }
}
