/*
 * Lets a player fit and remove belt modules by right-clicking a leather belt in an inventory slot,
 * and lists both module slots in the belt's tooltip. A secondary click while carrying a module
 * installs one unit into the first free slot. A shift secondary click with nothing carried moves
 * the first filled slot's item into the player inventory. Either path cancels the stacking event
 * only when it changed the belt, and all slot state goes through BeltModuleData.
 */
package de.dorvemex.weaponholsters.item;

import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemStackedOnOtherEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "weaponholsters", bus = EventBusSubscriber.Bus.GAME)
public final class BeltModuleHandler {
    private BeltModuleHandler() {
    }

    @SubscribeEvent
    public static void onItemStacked(ItemStackedOnOtherEvent event) {
        // Only right clicks are handled here; other clicks go on to normal handling.
        if (event.getClickAction() != ClickAction.SECONDARY) {
            return;
        }

        ItemStack belt = event.getStackedOnItem();
        if (belt.isEmpty() || !belt.is(ModItems.LEATHER_BELT.get())) {
            return;
        }

        ItemStack carriedItem = event.getCarriedItem();
        // Shift with an empty cursor removes a module and no shift with a carried module installs
        // one; any other mix falls through untouched.
        if (event.getPlayer().isShiftKeyDown() && carriedItem.isEmpty()) {
            removeModule(event, belt);
            return;
        }

        if (!event.getPlayer().isShiftKeyDown() && carriedItem.getItem() instanceof BeltModuleItem) {
            installModule(event, belt, carriedItem);
        }
    }

    private static void installModule(ItemStackedOnOtherEvent event, ItemStack belt, ItemStack module) {
        int targetSlot = -1;
        // Slot 0 is filled before slot 1; if both are taken the click is ignored and the event is
        // not canceled.
        for (int i = 0; i < 2; i++) {
            if (BeltModuleData.isEmpty(belt, i)) {
                targetSlot = i;
                break;
            }
        }

        if (targetSlot == -1) {
            return;
        }

        // The belt is written first. If the cursor cannot take the stack minus one unit, for
        // example 3 modules becoming 2, the slot is cleared again so the belt does not gain a
        // module the player still holds.
        BeltModuleData.setModule(belt, targetSlot, module);
        ItemStack remaining = module.copy();
        remaining.shrink(1);

        if (!event.getCarriedSlotAccess().set(remaining)) {
            BeltModuleData.setModule(belt, targetSlot, ItemStack.EMPTY);
            return;
        }

        event.setCanceled(true);
    }

    private static void removeModule(ItemStackedOnOtherEvent event, ItemStack belt) {
        for (int i = 0; i < 2; i++) {
            ItemStack module = BeltModuleData.getModule(belt, i);
            if (module.isEmpty()) {
                continue;
            }

            // If the inventory has no room, the module stays on the belt and the event is not
            // canceled.
            if (!event.getPlayer().getInventory().add(module.copy())) {
                return;
            }

            BeltModuleData.setModule(belt, i, ItemStack.EMPTY);
            event.setCanceled(true);
            return;
        }
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.is(ModItems.LEATHER_BELT.get())) {
            return;
        }

        // Uses § colour codes: a gold heading, grey slot labels, then dark grey for an empty slot
        // and green for a module name.
        event.getToolTip().add(Component.literal("§6Modifikationen"));
        for (int i = 0; i < 2; i++) {
            ItemStack module = BeltModuleData.getModule(stack, i);
            String name = module.isEmpty() ? "Leer" : module.getHoverName().getString();
            event.getToolTip().add(
                    Component.literal("§7Platz " + (i + 1) + ": " + (module.isEmpty() ? "§8" : "§a") + name));
        }
        event.getToolTip().add(Component.literal("§8Rechtsklick: Einsetzen"));
        event.getToolTip().add(Component.literal("§8Strg + Rechtsklick: Entfernen"));
    }
}
