// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class ServerPlayer extends Player {
    public ServerPlayer(Inventory inventory, InventoryMenu inventoryMenu) {
        super(inventory, inventoryMenu);
    }
}
