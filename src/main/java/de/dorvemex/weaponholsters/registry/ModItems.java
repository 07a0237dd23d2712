/*
 * Registers the mod's items in the "weaponholsters" namespace through a NeoForge deferred
 * register. Each static field queues a factory under a path name, and the item objects are built
 * only after register attaches the deferred register to the mod event bus and the item registry
 * event fires. Other code uses the returned suppliers as handles to the created items.
 */
package de.dorvemex.weaponholsters.registry;

import de.dorvemex.weaponholsters.item.BeltModuleItem;
import de.dorvemex.weaponholsters.item.LeatherBeltItem;
import de.dorvemex.weaponholsters.item.WeaponBeltItem;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Every path passed to ITEMS below gets this namespace, so "leather_belt" becomes
     * weaponholsters:leather_belt.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "weaponholsters");

    // --- Items ---
    public static final Supplier<Item> LEATHER_BELT = ITEMS.register("leather_belt", () -> new LeatherBeltItem(new Item.Properties().stacksTo(1)));

    /**
     * Static initializers run when the class loads, so all the fields below, including those
     * declared after this method, are queued before its body runs.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * The three modules share BeltModuleItem and differ only in ModuleType. Unlike the leather
     * belt, they keep the default stack size.
     */
    public static final Supplier<Item> SHEATH_MODULE = ITEMS.register(
            "sheath_module",
            () -> new BeltModuleItem(
                    new Item.Properties(),
                    BeltModuleItem.ModuleType.SHEATH
            )
    );

    public static final Supplier<Item> HOLSTER_MODULE = ITEMS.register(
            "holster_module",
            () -> new BeltModuleItem(
                    new Item.Properties(),
                    BeltModuleItem.ModuleType.HOLSTER
            )
    );

    public static final Supplier<Item> TOOL_SLING_MODULE = ITEMS.register(
            "tool_sling_module",
            () -> new BeltModuleItem(
                    new Item.Properties(),
                    BeltModuleItem.ModuleType.TOOL
            )
    );

    public static final Supplier<Item> WEAPON_BELT = ITEMS.register("weapon_belt", () -> new WeaponBeltItem(new Item.Properties()));
}
