/*
 * Drives real mouse presses in inventory screens while java.awt.Robot holds a modifier key, to
 * test the mod's shift-click and Ctrl+right-click handling. Shift-click moves guns from the main
 * inventory into free holster and longarm slots in the inventory, Curios and creative screens, but
 * not from the hotbar or in other screens. Ctrl+right-click takes a module off a belt on the
 * cursor or in a slot. Each click first focuses the game window, waits until the key is seen, and
 * after release waits until no modifier is down, so a held key never reaches the next click.
 */
package de.dorvemex.weaponholsters;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dorvemex.weaponholsters.integration.TaCZIntegration;
import de.dorvemex.weaponholsters.item.BeltModuleData;
import de.dorvemex.weaponholsters.registry.ModItems;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import top.theillusivec4.curios.client.gui.CuriosScreen;

/** Ctrl and Shift are held on the game window with java.awt.Robot, so these tests need X (Xvfb). */
class InventoryClickTest extends GameTest {
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times at 20 ms, about two seconds, and returns without failing on
        // timeout. glfwPollEvents lets GLFW pick up the Robot's key events between checks.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            GLFW.glfwPollEvents();
        }
    }

    /** Presses a mouse button over a menu slot of the screen while the AWT key is held, or with none if 0. */
    private void click(AbstractContainerScreen<?> screen, int menuSlot, int button, int awtKey) throws Exception {
        mc.setScreen(screen);
        // Setting hoveredSlot directly makes pressMouse act on that slot without moving the
        // pointer.
        screen.hoveredSlot = screen.getMenu().getSlot(menuSlot);
        long window = mc.getWindow().getWindow();
        GLFW.glfwFocusWindow(window);
        // Robot sends keys to the focused window, so the key press must wait until GLFW reports
        // the game window focused.
        waitFor(() -> GLFW.glfwGetWindowAttrib(window, GLFW.GLFW_FOCUSED) == GLFW.GLFW_TRUE);
        Robot robot = new Robot();
        if (awtKey != 0) {
            robot.keyPress(awtKey);
        }
        try {
            // With no key this passes at once; otherwise it waits until either modifier reads as
            // held before the press.
            waitFor(() -> awtKey == 0 || Screen.hasControlDown() || Screen.hasShiftDown());
            mc.pressMouse(button);
        } finally {
            if (awtKey != 0) {
                robot.keyRelease(awtKey);
            }
            waitFor(() -> !Screen.hasControlDown() && !Screen.hasShiftDown());
        }
    }

    @Test
    void shiftClickPutsGunsFromTheMainInventoryIntoFreeHolsterAndLongarmSlots() throws Exception {
        curios.setEquippedCurio("belt", 0, belt(ModItems.HOLSTER_MODULE.get(), ModItems.HOLSTER_MODULE.get()));
        curios.setEquippedCurio("back", 0, new ItemStack(ModItems.WEAPON_BELT.get()));
        inventory.setItem(12, gun("glock_17"));
        inventory.setItem(13, gun("glock_17"));
        inventory.setItem(14, gun("ak47"));
        // In the inventory menu, menu slots 9 to 35 match inventory slots 9 to 35, so menu slot 12
        // is the glock in inventory slot 12. The CuriosScreen and creative clicks below rely on
        // the same numbering.
        click(new InventoryScreen(mc.player), 12, 0, KeyEvent.VK_SHIFT);
        click(new CuriosScreen(mc.player), 13, 0, KeyEvent.VK_SHIFT);
        click(new CreativeModeInventoryScreen(mc.player), 14, 0, KeyEvent.VK_SHIFT);
        assertTrue(TaCZIntegration.isPistol(curio("holster", 0)) && TaCZIntegration.isPistol(curio("holster", 1)));
        assertTrue(TaCZIntegration.isLongarm(curio("longarm", 0)));
        assertTrue(inventory.getItem(12).isEmpty() && inventory.getItem(13).isEmpty() && inventory.getItem(14).isEmpty());
    }

    @Test
    void shiftClickLeavesHotbarMachineGunsFullSlotsAndOtherScreensAlone() throws Exception {
        curios.setEquippedCurio("back", 0, new ItemStack(ModItems.WEAPON_BELT.get()));
        inventory.setItem(0, gun("ak47"));
        inventory.setItem(12, gun("m249"));
        inventory.setItem(13, gun("glock_17"));
        inventory.setItem(14, gun("ak47"));
        // Menu slot 36 is hotbar slot 0, so this is the hotbar ak47, which must stay put.
        click(new InventoryScreen(mc.player), 36, 0, KeyEvent.VK_SHIFT);
        // The m249 is a machine gun, so the longarm slot stays free for it.
        click(new InventoryScreen(mc.player), 12, 0, KeyEvent.VK_SHIFT);
        // No belt is worn here, so there is no holster slot and the glock stays in slot 13.
        click(new InventoryScreen(mc.player), 13, 0, KeyEvent.VK_SHIFT);
        // An anonymous screen counts as an other screen: the ak47 in slot 14 is not moved, so the
        // longarm slot is still empty at the end.
        click(new AbstractContainerScreen<InventoryMenu>(mc.player.inventoryMenu) { }, 14, 0, KeyEvent.VK_SHIFT);
        assertTrue(curio("longarm", 0).isEmpty());
        assertTrue(TaCZIntegration.isPistol(inventory.getItem(13)));
    }

    @Test
    void ctrlRightClickOnAnEmptySlotTakesAModuleOffTheBeltOnTheCursor() throws Exception {
        ItemStack belt = belt(ModItems.SHEATH_MODULE.get(), ModItems.HOLSTER_MODULE.get());
        mc.player.inventoryMenu.setCarried(belt);
        // On the empty hotbar slot 0 (menu slot 36), the first module goes into the clicked slot
        // while the same belt stays on the cursor.
        click(new InventoryScreen(mc.player), 36, 1, KeyEvent.VK_CONTROL);
        assertTrue(inventory.getItem(0).is(ModItems.SHEATH_MODULE.get()));
        assertTrue(BeltModuleData.isEmpty(belt, 0));
        assertSame(belt, cursor());

        inventory.setItem(13, new ItemStack(Items.STONE));
        // On a slot that holds stone nothing comes off: vanilla's right click swaps instead, so
        // stone ends on the cursor and the holster stays on the belt.
        click(new InventoryScreen(mc.player), 13, 1, KeyEvent.VK_CONTROL);
        assertTrue(BeltModuleData.getModule(belt, 1).is(ModItems.HOLSTER_MODULE.get()));
        assertTrue(cursor().is(Items.STONE));

        ItemStack bare = belt();
        mc.player.inventoryMenu.setCarried(bare);
        // A belt with no modules has nothing to give, so slot 14 stays empty and the cursor keeps
        // that belt.
        click(new InventoryScreen(mc.player), 14, 1, KeyEvent.VK_CONTROL);
        assertTrue(inventory.getItem(14).isEmpty());
        assertSame(bare, cursor());
    }

    @Test
    void ctrlRightClickOnABeltInASlotTakesAModuleOffIntoTheInventory() throws Exception {
        ItemStack belt = belt(ModItems.SHEATH_MODULE.get(), ModItems.HOLSTER_MODULE.get());
        inventory.setItem(12, belt);
        // With the belt in a slot and an empty cursor, the first module goes to inventory slot 0
        // and the belt stays where it is.
        click(new InventoryScreen(mc.player), 12, 1, KeyEvent.VK_CONTROL);
        assertTrue(inventory.getItem(0).is(ModItems.SHEATH_MODULE.get()));
        assertTrue(BeltModuleData.isEmpty(belt, 0));
        assertSame(belt, inventory.getItem(12));
        assertTrue(cursor().isEmpty());

        // Without Ctrl this is a plain right click, which picks up half of a 1-item stack rounded
        // up, i.e. the whole belt with its remaining holster module.
        click(new InventoryScreen(mc.player), 12, 1, 0);
        assertTrue(BeltModuleData.getModule(cursor(), 1).is(ModItems.HOLSTER_MODULE.get()));
    }
}
