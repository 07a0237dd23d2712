/*
 * Helpers for holster checks. One asks whether the player's equipped belt carries a holster
 * module, and the other hands the pistol test to TaCZIntegration.
 */
package de.dorvemex.weaponholsters.item;

import de.dorvemex.weaponholsters.integration.TaCZIntegration;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Utility-Klasse für Holster-Slot-Operationen.
 * Kapselt den Curios-Zugriff zentral.
 */
public final class HolsterSlotHandler {

    private HolsterSlotHandler() {
    }

    /**
     * Prüft, ob der Spieler ein Holster-Modul im angelegten Gürtel hat.
     */
    public static boolean hasHolster(Player player) {
        // A player without a Curios inventory, or with nothing in the first belt slot, counts as
        // having no holster.
        return CuriosApi.getCuriosInventory(player)
                .map(inventory -> {
                    // Only index 0 of the belt slot type is checked, so a belt in any other belt
                    // slot is not considered.
                    ItemStack belt = inventory.findCurio("belt", 0)
                            .map(result -> result.stack())
                            .orElse(ItemStack.EMPTY);
                    if (belt.isEmpty()) {
                        return false;
                    }
                    // Either module slot may hold the holster; slot 0 is checked first and the
                    // first match returns true.
                    for (int i = 0; i < 2; i++) {
                        ItemStack module = BeltModuleData.getModule(belt, i);
                        if (module.is(ModItems.HOLSTER_MODULE.get())) {
                            return true;
                        }
                    }
                    return false;
                })
                .orElse(false);
    }

    public static boolean isHolsterWeapon(ItemStack stack) {
        return TaCZIntegration.isPistol(stack);
    }
}
