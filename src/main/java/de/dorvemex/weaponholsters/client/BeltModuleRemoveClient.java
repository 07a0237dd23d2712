package de.dorvemex.weaponholsters.client;

import de.dorvemex.weaponholsters.VisualWeaponslots;
import de.dorvemex.weaponholsters.network.BeltModuleRemovePayload;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

/**
 * Client-seitige Eingabe, um Module von einem Gürtel zu entfernen:
 * CTRL + Klick (rechte Maustaste) auf einen Slot mit einem Gürtel in einer Container-UI.
 *
 * Der Menü-Slotindex des angeklickten Slots wird per Packet an den Server gesendet.
 */
@EventBusSubscriber(modid = VisualWeaponslots.MOD_ID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public final class BeltModuleRemoveClient {
    private BeltModuleRemoveClient() {}

    /**
     * Runs before the screen handles the click, so cancelling it keeps vanilla from also clicking
     * the slot.
     */
    @SubscribeEvent
    public static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
        // Nur rechter Mausklick
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_RIGHT) return;

        var mc = Minecraft.getInstance();
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;

        // CTRL gedrückt?
        long window = mc.getWindow().getWindow();
        // Either Control key counts. The raw GLFW key state is read directly from the window.
        boolean ctrl = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS
                || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_CONTROL) == GLFW.GLFW_PRESS;
        if (!ctrl) return;

        // Slot unter dem Cursor finden
        Slot slot = screen.getSlotUnderMouse();
        if (slot == null || !slot.hasItem()) return;

        // Nur wenn im Slot ein Gürtel liegt
        ItemStack stack = slot.getItem();
        if (!stack.is(ModItems.LEATHER_BELT.get())) return;

        // Cursor-Eigenschaften im Container
        var menu = screen.getMenu();
        // Only with an empty cursor. QuickEquipClientEvents handles the opposite case, a belt held
        // on the cursor, so the two handlers never act on the same click.
        if (!menu.getCarried().isEmpty()) return; // (vorsichtig: nicht entfernen, wenn etwas am Cursor liegt)

        // Wir senden den sichtbaren Menü-Slotindex an den Server.
        int menuSlotIndex = menu.slots.indexOf(slot);
        if (menuSlotIndex < 0) return;

        // Nun dem Event die Default-Logik nehmen (ansonsten kann Vanilla versuchen, den Slot anzuklicken)
        event.setCanceled(true);

        // An Server schicken
        PacketDistributor.sendToServer(new BeltModuleRemovePayload(menuSlotIndex));
    }
}
