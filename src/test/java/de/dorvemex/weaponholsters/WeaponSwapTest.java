/*
 * Presses the mod's keys and ticks the client to check stowing and drawing between the selected
 * hotbar slot and the curio slots: H for sheath, B for holster, X for tool and N for longarm. A
 * key stows a fitting held item, draws the stowed item back into an empty hand, and swaps when
 * both hand and slot are filled, as the tool key shows. An item that does not fit the slot type
 * stays in the hand.
 */
package de.dorvemex.weaponholsters;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dorvemex.weaponholsters.integration.TaCZIntegration;
import de.dorvemex.weaponholsters.item.BeltModuleData;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WeaponSwapTest extends GameTest {
    private void press(int key) {
        // KeyMapping.click only counts a press, and the tick consumes it, so each press is handled
        // before the next.
        KeyMapping.click(key);
        mc.tick();
    }

    private ItemStack hand() {
        // Items are placed in hotbar slot 0 and read through the selected slot, so these tests
        // expect slot 0 to be selected.
        return inventory.getItem(inventory.selected);
    }

    @Test
    void drawKeysStowAndDrawThroughTheWholeChain() {
        curios.setEquippedCurio("belt", 0, belt(ModItems.SHEATH_MODULE.get(), ModItems.TOOL_SLING_MODULE.get()));
        curios.setEquippedCurio("back", 0, new ItemStack(ModItems.WEAPON_BELT.get()));
        inventory.setItem(0, new ItemStack(Items.IRON_SWORD));
        press(GLFW.GLFW_KEY_H);
        assertTrue(curio("sheath", 0).is(Items.IRON_SWORD));
        assertTrue(hand().isEmpty());
        // The sheath is full and the hand empty, so the same key now draws the sword back.
        press(GLFW.GLFW_KEY_H);
        assertTrue(hand().is(Items.IRON_SWORD));
        assertTrue(curio("sheath", 0).isEmpty());

        curios.setEquippedCurio("tool", 0, new ItemStack(Items.IRON_PICKAXE));
        inventory.setItem(0, new ItemStack(Items.IRON_AXE));
        // Hand and tool slot are both filled, so X swaps them: the axe is stowed and the pickaxe
        // drawn.
        press(GLFW.GLFW_KEY_X);
        assertTrue(curio("tool", 0).is(Items.IRON_AXE));
        assertTrue(hand().is(Items.IRON_PICKAXE));

        inventory.setItem(0, gun("ak47"));
        // N stows the ak47 in the longarm slot granted by the weapon belt.
        press(GLFW.GLFW_KEY_N);
        assertTrue(TaCZIntegration.isLongarm(curio("longarm", 0)));
        assertTrue(hand().isEmpty());
    }

    @Test
    void anItemThatDoesNotMatchTheSlotTypeStaysInTheHand() {
        curios.setEquippedCurio("belt", 0, belt(ModItems.SHEATH_MODULE.get(), ModItems.HOLSTER_MODULE.get()));
        inventory.setItem(0, new ItemStack(Items.STONE));
        // Stone is not a sheath item, so it stays in the hand and the sheath stays empty.
        press(GLFW.GLFW_KEY_H);
        assertTrue(hand().is(Items.STONE));
        assertTrue(curio("sheath", 0).isEmpty());
        inventory.setItem(0, gun("ak47"));
        // The ak47 is not a pistol, so B leaves the holster empty.
        press(GLFW.GLFW_KEY_B);
        assertTrue(curio("holster", 0).isEmpty());
        inventory.setItem(0, gun("glock_17"));
        press(GLFW.GLFW_KEY_B);
        assertTrue(hand().isEmpty());
        assertTrue(TaCZIntegration.isPistol(curio("holster", 0)));
    }

    @Test
    void toolKeyNeedsAToolSlingModuleOnTheWornBelt() {
        ItemStack worn = belt(ModItems.TOOL_SLING_MODULE.get());
        curios.setEquippedCurio("belt", 0, worn);
        // The module comes off in place; the tool slot stays until a curio slot changes again.
        BeltModuleData.setModule(worn, 0, new ItemStack(ModItems.SHEATH_MODULE.get()));
        inventory.setItem(0, new ItemStack(Items.IRON_PICKAXE));
        // The tool slot still exists, yet X does nothing, so the key checks the worn belt for a
        // tool sling module.
        press(GLFW.GLFW_KEY_X);
        assertTrue(hand().is(Items.IRON_PICKAXE));
        assertTrue(curio("tool", 0).isEmpty());
    }
}
