/*
 * Serves as the mod entry point. The constructor receives the mod event bus and registers the
 * items on it. It also adds payload registration for the weapon-swap and belt-module-removal
 * networks and the creative-tab filler. On the physical client only, it adds the quick-equip mouse
 * handler to the game event bus. addCreative then lists the belts and modules in the ingredients
 * tab.
 */
package de.dorvemex.weaponholsters;

import de.dorvemex.weaponholsters.client.QuickEquipClientEvents;
import de.dorvemex.weaponholsters.network.BeltModuleRemoveNetwork;
import de.dorvemex.weaponholsters.network.WeaponSwapNetwork;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@Mod(VisualWeaponslots.MOD_ID)
public class VisualWeaponslots {
    public static final String MOD_ID = "weaponholsters";

    public VisualWeaponslots(IEventBus modBus) {
        //  Items registrieren
        ModItems.register(modBus);

        // Netzwerk nur Listener registrieren
        modBus.addListener(WeaponSwapNetwork::registerPayloads);
        modBus.addListener(BeltModuleRemoveNetwork::registerPayloads);

        // Creative Tab
        modBus.addListener(VisualWeaponslots::addCreative);

        // Client Logic (QuickEquip)
        if (FMLEnvironment.dist == Dist.CLIENT) {
        	NeoForge.EVENT_BUS.addListener(QuickEquipClientEvents::onMouseClick);
        	System.out.println("[WeaponHolsters] QuickEquipClientEvents wurde registriert!");

        }

        System.out.println("Visual Weaponslots wurde geladen!");
    }

    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the ingredients tab receives these five items; every other tab is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.LEATHER_BELT.get());
            event.accept(ModItems.WEAPON_BELT.get());
            event.accept(ModItems.SHEATH_MODULE.get());
            event.accept(ModItems.HOLSTER_MODULE.get());
            event.accept(ModItems.TOOL_SLING_MODULE.get());
        }
    }
}
