/*
 * Runs two client requests on the server: a swap between the selected hotbar slot and a Curios
 * slot of a given type, and a quick equip from a main-inventory slot into a free Curios slot. Both
 * handlers check the slot-type string against a fixed list and then call isMatchingWeapon to
 * decide whether a stack belongs to that type. Each successful move writes a copy into one side,
 * then clears or replaces the other side, and then calls updateInventory so that the open menus
 * send their contents again.
 */
package de.dorvemex.weaponholsters.network;

import de.dorvemex.weaponholsters.integration.TaCZIntegration;
import de.dorvemex.weaponholsters.item.BeltModuleData;
import de.dorvemex.weaponholsters.registry.ModItems;
import de.dorvemex.weaponholsters.registry.WeaponTags;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

// Server-seitiger Handler fuer Waffen-Swap- und Quick-Equip-Pakete. Waehlt je nach Slot-Typ sein eigenes Quellitem aus.
public final class WeaponSwapNetwork {

    private WeaponSwapNetwork() {}

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        // Both payloads are registered as client-to-server only, and each one is decoded by its
        // own codec before its handler runs.
        registrar.playToServer(WeaponSwapPayload.TYPE, WeaponSwapPayload.STREAM_CODEC, WeaponSwapNetwork::handleSwap);
        registrar.playToServer(QuickEquipPayload.TYPE, QuickEquipPayload.STREAM_CODEC, WeaponSwapNetwork::handleQuickEquip);
    }

    private static void handleSwap(WeaponSwapPayload payload, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) {
            return;
        }

        String slotType = payload.slotType();
        // Only these four names pass this check; any other string ends the request with no change.
        // Quick equip accepts a smaller set: only holster and longarm.
        if (!slotType.equals("sheath") && !slotType.equals("holster") && !slotType.equals("tool") && !slotType.equals("longarm")) {
            return;
        }

        // Werkzeugslot erfordert ein Werkzeugschlingen-Modul auf dem Guertel.
        if (slotType.equals("tool") && !hasToolSling(player)) {
            return;
        }

        CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
            // The selected hotbar index is both the source and the destination. A filled hand
            // stores its item, possibly taking another in exchange. An empty hand draws the first
            // matching item.
            int slot = player.getInventory().selected;
            ItemStack hotbarItem = player.getInventory().getItem(slot);

            if (!hotbarItem.isEmpty()) {
                // Hotbar-Stack nur tauschen, wenn er zum angefragten Slot-Typ passt (keine normalen Bloecke durchschleusen).
                if (!isMatchingWeapon(slotType, hotbarItem)) {
                    return;
                }
                swapWithSlotType(player, slotType, hotbarItem, slot);
            } else {
                // Leerer Hotbar-Slot: erste passende Curios-Waffe des angefragten Slot-Typs herausnehmen.
                swapFromOccupiedSlot(player, slotType, slot);
            }
        });
    }

    private static void handleQuickEquip(QuickEquipPayload payload, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) {
            System.out.println("[QuickEquip SERVER] Kein ServerPlayer!");
            return;
        }

        int invSlot = payload.inventorySlot();
        String slotType = payload.slotType();

        System.out.println("[QuickEquip SERVER] Anfrage: Slottyp=" + slotType + ", Inventarplatz=" + invSlot);

        // Nur Plaetze des Hauptinventars (9-35), die Hotbar ist ausgeschlossen.
        if (invSlot < 9 || invSlot > 35) {
            System.out.println("[QuickEquip SERVER] Abgelehnt: ungültiger Inventarplatz!");
            return;
        }

        // Erlaubte Slot-Typen: nur Holster oder Longarm.
        if (!slotType.equals("holster") && !slotType.equals("longarm")) {
            System.out.println("[QuickEquip SERVER] Abgelehnt: ungültiger Slottyp!");
            return;
        }

        ItemStack source = player.getInventory().getItem(invSlot);
        if (source.isEmpty()) {
            System.out.println("[QuickEquip SERVER] Abgelehnt: Quellplatz ist leer!");
            return;
        }

        if (!isMatchingWeapon(slotType, source)) {
            System.out.println("[QuickEquip SERVER] Abgelehnt: Waffe passt nicht zum Slot!");
            return;
        }

        CuriosApi.getCuriosInventory(player).ifPresentOrElse(curios -> {
            ICurioStacksHandler stacksHandler = curios.getCurios().get(slotType);
            // A null handler means the player has no slot of this type. Zero slots means the type
            // exists but none is unlocked. Both cases stop before anything is moved.
            if (stacksHandler == null || stacksHandler.getStacks().getSlots() <= 0) {
                System.out.println("[QuickEquip SERVER] Kein freigeschalteter " + slotType + "-Slot!");
                return;
            }

            IDynamicStackHandler handler = stacksHandler.getStacks();
            // The loop scans in slot order and fills only the first empty slot. Occupied slots are
            // never replaced here, so a full slot type leaves the inventory untouched. For
            // example, with slots [pistol, empty] the new weapon goes to index 1.
            for (int s = 0; s < handler.getSlots(); s++) {
                if (handler.getStackInSlot(s).isEmpty()) {
                    // The copy goes into Curios before the inventory slot is cleared, and the
                    // method returns right after, so at most one slot is filled.
                    curios.setEquippedCurio(slotType, s, source.copy());
                    player.getInventory().setItem(invSlot, ItemStack.EMPTY);
                    updateInventory(player);
                    System.out.println("[QuickEquip SERVER] ERFOLG: Waffe in " + slotType + " abgelegt.");
                    return;
                }
            }

            System.out.println("[QuickEquip SERVER] Kein freier Platz im Slottyp " + slotType + "!");
        }, () -> System.out.println("[QuickEquip SERVER] Curios-Inventar nicht verfügbar!"));
    }

    private static boolean hasToolSling(ServerPlayer player) {
        // The one-element array lets the lambda set the result. It stays false when there is no
        // Curios inventory or no belt is equipped.
        boolean[] has = {false};
        CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
            // Only the first belt slot (index 0) is checked, and only its module positions 0 and
            // 1.
            ItemStack belt = curios.findCurio("belt", 0)
                    .map(slotResult -> slotResult.stack())
                    .orElse(ItemStack.EMPTY);
            if (belt.isEmpty()) return;
            has[0] = BeltModuleData.getModule(belt, 0).is(ModItems.TOOL_SLING_MODULE.get())
                    || BeltModuleData.getModule(belt, 1).is(ModItems.TOOL_SLING_MODULE.get());
        });
        return has[0];
    }

    /**
     * Puts the hotbar stack into the first slot of the type that is either empty or holds a
     * matching item. For an empty slot, the hotbar is cleared. For a matching slot, the old item
     * moves to the hotbar. For example, with slots [non-matching, matching pistol] and a pistol in
     * hand, index 0 is skipped and index 1 is exchanged. If no slot qualifies, nothing changes.
     */
    private static void swapWithSlotType(ServerPlayer player, String slotType, ItemStack hotbarItem, int hotbarSlot) {
        CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
            ICurioStacksHandler stacksHandler = curios.getCurios().get(slotType);
            if (stacksHandler == null) {
                return;
            }
            IDynamicStackHandler handler = stacksHandler.getStacks();
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                ItemStack current = handler.getStackInSlot(slot);

                if (current.isEmpty()) {
                    curios.setEquippedCurio(slotType, slot, hotbarItem.copy());
                    player.getInventory().setItem(hotbarSlot, ItemStack.EMPTY);
                    updateInventory(player);
                    return;
                }

                // A slot holding an item that does not match is passed over, so that item is never
                // pushed into the hotbar.
                if (isMatchingWeapon(slotType, current)) {
                    curios.setEquippedCurio(slotType, slot, hotbarItem.copy());
                    player.getInventory().setItem(hotbarSlot, current.copy());
                    updateInventory(player);
                    return;
                }
            }
        });
    }

    /**
     * Moves the first non-empty matching item of the type into the given hotbar slot, which the
     * caller has already found empty. It returns whether a move happened, and it returns false
     * when Curios or the slot type is absent.
     */
    private static boolean swapFromOccupiedSlot(ServerPlayer player, String slotType, int hotbarSlot) {
        boolean[] swapped = {false};

        CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
            ICurioStacksHandler stacksHandler = curios.getCurios().get(slotType);
            if (stacksHandler == null) {
                return;
            }
            IDynamicStackHandler handler = stacksHandler.getStacks();
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                ItemStack current = handler.getStackInSlot(slot);
                if (current.isEmpty() || !isMatchingWeapon(slotType, current)) {
                    continue;
                }

                // The Curios slot is cleared before the hotbar gets its copy, and the loop stops
                // after the first move.
                curios.setEquippedCurio(slotType, slot, ItemStack.EMPTY);
                player.getInventory().setItem(hotbarSlot, current.copy());
                updateInventory(player);
                swapped[0] = true;
                return;
            }
        });

        return swapped[0];
    }

    /**
     * Marks the inventory as changed and syncs both the open menu and the player's own inventory
     * menu, because the open menu may be a different container.
     */
    private static void updateInventory(ServerPlayer player) {
        player.getInventory().setChanged();
        player.containerMenu.broadcastChanges();
        player.inventoryMenu.broadcastChanges();
    }

    /**
     * Unknown slot types return false, so they can never match a stack.
     */
    private static boolean isMatchingWeapon(String slotType, ItemStack stack) {
        if (slotType.equals("sheath")) {
            return isSheathWeapon(stack);
        }
        if (slotType.equals("holster")) {
            return isHolsterWeapon(stack);
        }
        if (slotType.equals("tool")) {
            return isTool(stack);
        }
        if (slotType.equals("longarm")) {
            return isLongarm(stack);
        }
        return false;
    }

    private static boolean isSheathWeapon(ItemStack stack) {
        // A stack counts as a sheath weapon if its item is a SwordItem or if it carries the
        // SHEATH_WEAPONS tag.
        return !stack.isEmpty() && (stack.getItem() instanceof SwordItem || stack.is(WeaponTags.SHEATH_WEAPONS));
    }

    private static boolean isHolsterWeapon(ItemStack stack) {
        return !stack.isEmpty() && TaCZIntegration.isPistol(stack);
    }

    private static boolean isLongarm(ItemStack stack) {
        // Machine guns are excluded even when TaCZIntegration also reports them as longarms.
        return !stack.isEmpty() && TaCZIntegration.isLongarm(stack) && !TaCZIntegration.isMachineGun(stack);
    }

    private static boolean isTool(ItemStack stack) {
        // Any item in the pickaxe, axe, shovel or hoe item tags counts as a tool.
        return !stack.isEmpty() && (stack.is(ItemTags.PICKAXES) || stack.is(ItemTags.AXES) || stack.is(ItemTags.SHOVELS) || stack.is(ItemTags.HOES));
    }
}
