package de.dorvemex.weaponholsters.item;

import de.dorvemex.weaponholsters.integration.TaCZIntegration;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;

import top.theillusivec4.curios.api.event.CurioCanEquipEvent;

/**
 * Slot-Einschränkung: nur Pistolen ins Holster (TaCZ-Abhängigkeit hier gekapselt).
 * Holster akzeptiert immer nur Pistolen, unabhängig vom Modul-Status.
 */
@EventBusSubscriber(modid = "weaponholsters", bus = EventBusSubscriber.Bus.GAME)
public final class HolsterSlotRestriction {

    private HolsterSlotRestriction() {
    }

    /**
     * Both branches set an explicit result, so for "holster" only the pistol test decides; other
     * slots keep their default.
     */
    @SubscribeEvent
    public static void onCurioCanEquip(CurioCanEquipEvent event) {
        // Nur für den Holster-Slot relevant
        if (!event.getSlotContext().identifier().equals("holster")) {
            return;
        }
        // Belt modules are not checked here; holster slots exist only while a worn belt adds them.
        ItemStack stack = event.getStack();
        // Prüfung basiert auf der Waffenklasse, nicht auf dem Slot-Status.
        if (TaCZIntegration.isPistol(stack)) {
            event.setEquipResult(TriState.TRUE);
        } else {
            event.setEquipResult(TriState.FALSE);
        }
    }
}
