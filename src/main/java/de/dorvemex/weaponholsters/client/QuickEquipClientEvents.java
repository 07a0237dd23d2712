/*
 * Intercepts mouse presses in the player's own inventory screens before vanilla handles them, and
 * turns two key-and-button combinations into server packets. Ctrl+right-click, with a leather belt
 * on the cursor, over an empty player-inventory slot requests belt module removal.
 * Shift+left-click on a pistol, or on a long gun that is not a machine gun, in the main inventory
 * grid sends a quick-equip request naming the target slot type. The event is cancelled only when a
 * packet is sent; every other click reaches vanilla untouched.
 */
package de.dorvemex.weaponholsters.client;

import de.dorvemex.weaponholsters.integration.TaCZIntegration;
import de.dorvemex.weaponholsters.network.BeltModuleRemovePayload;
import de.dorvemex.weaponholsters.network.QuickEquipPayload;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

import top.theillusivec4.curios.client.gui.CuriosScreen;

public final class QuickEquipClientEvents {

    private QuickEquipClientEvents() {}

    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.screen == null) return;

        // Only the survival inventory, the creative inventory and the Curios screen qualify;
        // chests and other menus are ignored.
        boolean allowed = mc.screen instanceof InventoryScreen
                || mc.screen instanceof CreativeModeInventoryScreen
                || mc.screen instanceof CuriosScreen;
        if (!allowed) return;

        // The pattern match gives a typed reference for getSlotUnderMouse; hovered may still be
        // null when the cursor is not over a slot.
        if (!(mc.screen instanceof AbstractContainerScreen<?> acs)) return;
        Slot hovered = acs.getSlotUnderMouse();

        // === 1. Gürtel vom Cursor entfernen (Ctrl + Rechtsklick auf leeren Slot) ===
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_RIGHT && Screen.hasControlDown()) {

            ItemStack carried = mc.player.containerMenu.getCarried();
            if (!carried.isEmpty() && carried.is(ModItems.LEATHER_BELT.get())) {

                // The target slot must be empty and belong to the player's own inventory, so
                // crafting or result slots of the same screen never trigger removal.
                if (hovered != null && hovered.getItem().isEmpty()) {
                    if (hovered.container == mc.player.getInventory()) {
                        int realSlot = hovered.getContainerSlot();

                        // Player inventory indices 0 to 35 cover the hotbar (0 to 8) and the main
                        // grid (9 to 35), while armour and offhand indices are excluded.
                        if (realSlot >= 0 && realSlot < 36) {
                            // With the belt on the cursor the server reads this as an inventory
                            // index; BeltModuleRemoveClient sends a menu slot index with an empty
                            // cursor.
                            PacketDistributor.sendToServer(new BeltModuleRemovePayload(realSlot));
                            event.setCanceled(true);
                            return;
                        }
                    }
                }
            }
        }

        // === 2. Quick Equip (Shift + Linksklick) ===
        if (event.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT && Screen.hasShiftDown()) {

            // Returning without cancelling lets vanilla shift-click behaviour proceed normally.
            if (hovered == null) return;
            ItemStack stack = hovered.getItem();
            if (stack.isEmpty()) return;

            // getContainerSlot is the index inside the player inventory rather than the menu
            // index, so for example a pistol in hotbar slot 4 fails the 9-to-35 test and is moved
            // by vanilla instead.
            int realSlot = hovered.getContainerSlot();

            // Nur Hauptinventar-Slots (ohne Hotbar) des Spielerinventars zulassen
            if (hovered.container != mc.player.getInventory() || realSlot < 9 || realSlot > 35) return;

            // Pistole -> Holster
            if (TaCZIntegration.isPistol(stack)) {

                // The string names the slot type the server should place the item into.
                PacketDistributor.sendToServer(new QuickEquipPayload(realSlot, "holster"));
                event.setCanceled(true);
                return;
            }

            // Langwaffe -> Longarm (Sling)
            if (TaCZIntegration.isLongarm(stack)
                    && !TaCZIntegration.isMachineGun(stack)) {

                // Machine guns are excluded here and by the back-render filter. If neither weapon
                // test matches, the event stays uncancelled and vanilla shift-click handles the
                // item.
                PacketDistributor.sendToServer(new QuickEquipPayload(realSlot, "longarm"));
                event.setCanceled(true);
            }
        }
    }
}
