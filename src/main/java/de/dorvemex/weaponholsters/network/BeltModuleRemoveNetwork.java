package de.dorvemex.weaponholsters.network;

import de.dorvemex.weaponholsters.item.BeltModuleData;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server-side handler for removing a belt module and placing it into an empty inventory slot.
 *
 * The belt is either on the cursor (as a carried item), or, with an empty cursor, lies in the
 * menu slot that the payload names.
 */
public final class BeltModuleRemoveNetwork {

    private BeltModuleRemoveNetwork() {}

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToServer(
                BeltModuleRemovePayload.TYPE,
                BeltModuleRemovePayload.STREAM_CODEC,
                BeltModuleRemoveNetwork::handleRemove
        );
    }

    private static void handleRemove(BeltModuleRemovePayload payload, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer player)) return;
        context.enqueueWork(() -> {
            AbstractContainerMenu containerMenu = player.containerMenu;
            ItemStack beltStack = containerMenu.getCarried();
            int targetInvSlot = payload.menuSlot();

            // Empty cursor: the number names the menu slot holding the belt, and the module goes
            // to the first empty inventory slot
            boolean onCursor = !beltStack.isEmpty();
            if (!onCursor && targetInvSlot >= 0 && targetInvSlot < containerMenu.slots.size()) {
                beltStack = containerMenu.getSlot(targetInvSlot).getItem();
                targetInvSlot = player.getInventory().getFreeSlot();
            }

            // Must have the belt on the cursor or in the named slot
            if (beltStack.isEmpty() || !beltStack.is(ModItems.LEATHER_BELT.get())) return;

            // Must target a hotbar/inventory slot (0-35)
            if (targetInvSlot < 0 || targetInvSlot >= 36) return;

            // Target slot must be empty - don't overwrite existing items
            ItemStack existingItem = player.getInventory().getItem(targetInvSlot);
            if (!existingItem.isEmpty()) return;

            // Find the first occupied module slot of the belt
            int moduleSlot = -1;
            for (int slot = 0; slot < 2; slot++) {
                if (!BeltModuleData.isEmpty(beltStack, slot)) {
                    moduleSlot = slot;
                    break;
                }
            }

            if (moduleSlot == -1) return;

            ItemStack module = BeltModuleData.getModule(beltStack, moduleSlot);
            if (module.isEmpty()) return;

            // Move module to the inventory slot
            player.getInventory().setItem(targetInvSlot, module.copy());
            BeltModuleData.setModule(beltStack, moduleSlot, ItemStack.EMPTY);
            if (onCursor) containerMenu.setCarried(beltStack);
            player.getInventory().setChanged();
            containerMenu.broadcastChanges();
        });
    }
}
