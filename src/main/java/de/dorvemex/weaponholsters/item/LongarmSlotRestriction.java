/*
 * Decides equipping for the longarm Curios slot. A stack is allowed only when TaCZIntegration sees
 * it as a long gun that is not a machine gun, and refused otherwise.
 */
package de.dorvemex.weaponholsters.item;

import de.dorvemex.weaponholsters.integration.TaCZIntegration;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;

import top.theillusivec4.curios.api.event.CurioCanEquipEvent;

/**
 * Slot-Einschränkung: nur Langwaffen ohne MGs im Longarm-Slot (TaCZ-Abhängigkeit hier gekapselt).
 */
@EventBusSubscriber(modid = "weaponholsters", bus = EventBusSubscriber.Bus.GAME)
public final class LongarmSlotRestriction {

    private LongarmSlotRestriction() {
    }

    /**
     * Runs on every CurioCanEquipEvent; events for other slot identifiers return without setting a
     * result, so their outcome is left as it was.
     */
    @SubscribeEvent
    public static void onCurioCanEquip(CurioCanEquipEvent event) {
        // Nur für den Longarm-Slot relevant
        if (!event.getSlotContext().identifier().equals("longarm")) {
            return;
        }
        ItemStack stack = event.getStack();
        // MGs sind im Longarm-Slot nicht erlaubt.
        if (TaCZIntegration.isLongarm(stack) && !TaCZIntegration.isMachineGun(stack)) {
            event.setEquipResult(TriState.TRUE);
        } else {
            event.setEquipResult(TriState.FALSE);
        }
    }
}
