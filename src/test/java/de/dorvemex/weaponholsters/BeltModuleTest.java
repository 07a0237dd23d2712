/*
 * Drives the leather belt's module handling through inventory menu clicks on slot 9, then checks
 * the stored modules, the cursor stack and the tooltip. A plain right click with a module on the
 * cursor inserts one module into the first free belt slot. A sneaking right click with an empty
 * cursor moves the first module into the inventory. Slot data that names no item reads as empty.
 */
package de.dorvemex.weaponholsters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dorvemex.weaponholsters.item.BeltModuleData;
import de.dorvemex.weaponholsters.registry.ModItems;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

import org.junit.jupiter.api.Test;

class BeltModuleTest extends GameTest {
    /** A right click on inventory slot 9, which is menu slot 9 as well. */
    private void rightClickSlot9() {
        // Button 1 with ClickType.PICKUP is the right click, and mc.serverPlayer is the player the
        // click acts for.
        mc.player.inventoryMenu.clicked(9, 1, ClickType.PICKUP, mc.serverPlayer);
    }

    @Test
    void rightClickWithAModuleFillsSlot0Then1AndAFullBeltIsLeftToVanilla() {
        ItemStack belt = belt();
        inventory.setItem(9, belt);
        mc.player.inventoryMenu.setCarried(new ItemStack(ModItems.SHEATH_MODULE.get(), 3));
        // The cursor holds 3 modules, so the first click puts one into belt slot 0 and leaves 2 on
        // the cursor, with slot 1 still free.
        rightClickSlot9();
        assertTrue(BeltModuleData.getModule(belt, 0).is(ModItems.SHEATH_MODULE.get()));
        assertTrue(BeltModuleData.isEmpty(belt, 1));
        assertEquals(2, cursor().getCount());
        rightClickSlot9();
        assertTrue(BeltModuleData.getModule(belt, 1).is(ModItems.SHEATH_MODULE.get()));
        assertEquals(1, cursor().getCount());

        // Both module slots are now full, so the click is not taken as an insertion and vanilla's
        // right click swaps the stacks: the belt ends on the cursor and the last module lands in
        // slot 9.
        rightClickSlot9();
        assertSame(belt, cursor());
        assertTrue(inventory.getItem(9).is(ModItems.SHEATH_MODULE.get()));

        // A fresh belt with stone on the cursor is not a module case either, so vanilla swaps
        // again and the stone lands in slot 9.
        inventory.setItem(9, belt());
        mc.player.inventoryMenu.setCarried(new ItemStack(Items.STONE));
        rightClickSlot9();
        assertTrue(inventory.getItem(9).is(Items.STONE));
    }

    @Test
    void sneakingRightClickWithAnEmptyCursorTakesTheFirstModuleOff() {
        ItemStack belt = belt(ModItems.SHEATH_MODULE.get(), ModItems.HOLSTER_MODULE.get());
        inventory.setItem(9, belt);
        mc.serverPlayer.setShiftKeyDown(true);
        // Sneaking with an empty cursor takes off module 0 only: it lands in inventory slot 0,
        // module 1 stays, and the same belt instance stays in slot 9.
        rightClickSlot9();
        assertTrue(inventory.getItem(0).is(ModItems.SHEATH_MODULE.get()));
        assertTrue(BeltModuleData.isEmpty(belt, 0));
        assertTrue(BeltModuleData.getModule(belt, 1).is(ModItems.HOLSTER_MODULE.get()));
        assertSame(belt, inventory.getItem(9));

        mc.player.inventoryMenu.setCarried(new ItemStack(ModItems.TOOL_SLING_MODULE.get()));
        // With a module on the cursor, a sneaking click does not insert it, so belt slot 0 stays
        // empty.
        rightClickSlot9();
        assertTrue(BeltModuleData.isEmpty(belt, 0));
    }

    @Test
    void sneakingRemovalKeepsTheModuleWhenTheInventoryIsFull() {
        // All 36 inventory slots hold full stone stacks before the belt replaces slot 9, so the
        // removed module has nowhere to go and must stay on the belt.
        for (int i = 0; i < 36; i++) {
            inventory.setItem(i, new ItemStack(Items.STONE, 64));
        }
        ItemStack belt = belt(ModItems.SHEATH_MODULE.get());
        inventory.setItem(9, belt);
        mc.serverPlayer.setShiftKeyDown(true);
        rightClickSlot9();
        assertTrue(BeltModuleData.getModule(belt, 0).is(ModItems.SHEATH_MODULE.get()));
    }

    @Test
    void tooltipListsTheModulesAndTheHints() {
        // Lines compare with their § formatting codes: a filled slot shows the module name, an
        // empty one shows "Leer". The weapon belt has no modules, so its tooltip is only its name.
        assertEquals(List.of("Leather Belt", "§6Modifikationen", "§7Platz 1: §aSheath Module", "§7Platz 2: §8Leer",
                "§8Rechtsklick: Einsetzen", "§8Strg + Rechtsklick: Entfernen"),
                belt(ModItems.SHEATH_MODULE.get()).getTooltipLines().stream().map(Component::getString).toList());
        assertEquals(1, new ItemStack(ModItems.WEAPON_BELT.get()).getTooltipLines().size());
    }

    @Test
    void aStoredIdThatDoesNotParseOrNamesNoItemReadsAsEmpty() {
        ItemStack belt = belt();
        CompoundTag tag = new CompoundTag();
        // One id parses but names no registered item, and the other is not a valid resource
        // location; both must show as empty.
        tag.putString("ModuleSlot0", "weaponholsters:removed_module");
        tag.putString("ModuleSlot1", "Kein Modul!");
        belt.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        List<String> lines = belt.getTooltipLines().stream().map(Component::getString).toList();
        // subList(2, 4) skips the item name and the heading line, leaving the two slot lines.
        assertEquals(List.of("§7Platz 1: §8Leer", "§7Platz 2: §8Leer"), lines.subList(2, 4));
        assertTrue(BeltModuleData.isEmpty(belt, 1));
    }
}
