// Stand-in for Curios' CuriosScreen: the inventory's slots followed by one slot per curio slot.
package top.theillusivec4.curios.client.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.common.CuriosInventory;

public class CuriosScreen extends AbstractContainerScreen<InventoryMenu> {
    public CuriosScreen(Player player) {
        // Curios builds this screen on its own menu class. This stub instead adds the curio slots
        // to a plain InventoryMenu.
        super(new InventoryMenu(player.getInventory()));
        CuriosInventory curios = CuriosApi.getCuriosInventory(player).orElseThrow();
        curios.getCurios().forEach((identifier, handler) -> {
            for (int i = 0; i < handler.getStacks().getSlots(); i++) {
                int index = i;
                menu.addSlot(new Slot((Container) handler, i) {
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        return curios.canEquip(identifier, index, stack);
                    }
                });
            }
        });
    }
}
