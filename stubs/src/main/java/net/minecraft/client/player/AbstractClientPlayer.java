// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(Inventory inventory, InventoryMenu inventoryMenu) {
        super(inventory, inventoryMenu);
    }
}
