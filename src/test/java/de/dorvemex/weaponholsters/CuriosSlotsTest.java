/*
 * Checks how worn items change the Curios slot counts and which stacks the Curios screen accepts.
 * A leather belt in the belt slot grants one sheath, holster or tool slot per matching module, and
 * the weapon belt on the back grants one longarm slot. The holster and longarm slots filter TaCZ
 * guns by their index type. Placement goes through a real mouse press in the Curios screen, not a
 * direct set, so the slots' own validation runs.
 */
package de.dorvemex.weaponholsters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dorvemex.weaponholsters.item.HolsterSlotHandler;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.client.gui.CuriosScreen;

class CuriosSlotsTest extends GameTest {
    private int size(String type) {
        // Counts the slots the type currently has, not the filled ones.
        return curios.getCurios().get(type).getStacks().getSlots();
    }

    private String beltSlots() {
        // Counts in the order sheath, holster, tool, e.g. "1 0 1" for a belt with a sheath and a
        // tool sling module.
        return size("sheath") + " " + size("holster") + " " + size("tool");
    }

    /** Clicks the stack from the cursor onto the first slot of the type in the Curios screen; true if it went in. */
    private boolean place(String type, ItemStack stack) {
        CuriosScreen screen = new CuriosScreen(mc.player);
        mc.setScreen(screen);
        screen.getMenu().setCarried(stack);
        ICurioStacksHandler handler = curios.getCurios().get(type);
        // Hovers the first menu slot backed by that type's handler, so the press targets that
        // type's slot 0. It throws if the menu has no slot of the type.
        screen.hoveredSlot = screen.getMenu().slots.stream().filter(slot -> slot.container == handler).findFirst().orElseThrow();
        mc.pressMouse(0);
        // A rejected stack stays on the cursor, so success needs both an empty cursor and a filled
        // slot 0.
        return screen.getMenu().getCarried().isEmpty() && !curio(type, 0).isEmpty();
    }

    @Test
    void leatherBeltGivesOneSlotPerModuleWhileWorn() {
        curios.setEquippedCurio("belt", 0, belt());
        assertEquals("0 0 0", beltSlots());
        curios.setEquippedCurio("belt", 0, belt(ModItems.SHEATH_MODULE.get(), ModItems.TOOL_SLING_MODULE.get()));
        assertEquals("1 0 1", beltSlots());
        curios.setEquippedCurio("belt", 0, belt(ModItems.HOLSTER_MODULE.get()));
        assertEquals("0 1 0", beltSlots());
        // Taking the belt off removes every module-granted slot again.
        curios.setEquippedCurio("belt", 0, ItemStack.EMPTY);
        assertEquals("0 0 0", beltSlots());
    }

    @Test
    void twoModulesOfOneTypeGiveTwoSlots() {
        curios.setEquippedCurio("belt", 0, belt(ModItems.SHEATH_MODULE.get(), ModItems.SHEATH_MODULE.get()));
        // Duplicate modules add up instead of collapsing into one slot.
        assertEquals("2 0 0", beltSlots());
    }

    @Test
    void weaponBeltGoesOnlyOnTheBackAndGivesALongarmSlot() {
        // The weapon belt is refused in the belt slot, which grants no longarm slot, and accepted
        // on the back, which does.
        assertFalse(place("belt", new ItemStack(ModItems.WEAPON_BELT.get())));
        assertEquals(0, size("longarm"));
        assertTrue(place("back", new ItemStack(ModItems.WEAPON_BELT.get())));
        assertEquals(1, size("longarm"));
    }

    @Test
    void holsterTakesOnlyPistols() {
        curios.setEquippedCurio("belt", 0, belt(ModItems.HOLSTER_MODULE.get()));
        // The ak47 is a rifle, not a pistol, and the sword is no TaCZ gun at all, so only the
        // glock_17 fits.
        assertFalse(place("holster", gun("ak47")));
        assertFalse(place("holster", new ItemStack(Items.IRON_SWORD)));
        assertTrue(place("holster", gun("glock_17")));
    }

    @Test
    void longarmSlotTakesLongGunsButNoMachineGunOrPistol() {
        curios.setEquippedCurio("back", 0, new ItemStack(ModItems.WEAPON_BELT.get()));
        // TaCZIntegration.isLongarm is true for "mg", so the longarm slot must exclude the m249 by
        // its own check.
        assertFalse(place("longarm", gun("m249")));
        assertFalse(place("longarm", gun("glock_17")));
        assertTrue(place("longarm", gun("ak47")));
    }

    @Test
    void hasHolsterOnlyWithAHolsterModuleOnTheWornBelt() {
        // With no belt worn at all there is no holster either.
        assertFalse(HolsterSlotHandler.hasHolster(mc.player));
        curios.setEquippedCurio("belt", 0, belt(ModItems.SHEATH_MODULE.get()));
        assertFalse(HolsterSlotHandler.hasHolster(mc.player));
        curios.setEquippedCurio("belt", 0, belt(ModItems.SHEATH_MODULE.get(), ModItems.HOLSTER_MODULE.get()));
        assertTrue(HolsterSlotHandler.hasHolster(mc.player));
        // isHolsterWeapon looks only at the stack's gun type, not at what the player wears.
        assertTrue(HolsterSlotHandler.isHolsterWeapon(gun("glock_17")));
        assertFalse(HolsterSlotHandler.isHolsterWeapon(gun("ak47")));
    }
}
