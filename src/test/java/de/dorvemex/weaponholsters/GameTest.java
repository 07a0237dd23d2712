/*
 * Base for every test here. Before each test it fetches the booted client, the player's inventory
 * and the player's Curios inventory. It also offers helpers that read Curios slots and the cursor
 * and that build gun and belt stacks. Subclasses may use mc.player only after joinWorld has run.
 */
package de.dorvemex.weaponholsters;

import com.tacz.guns.item.ModernKineticGunItem;

import de.dorvemex.weaponholsters.item.BeltModuleData;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.junit.jupiter.api.BeforeEach;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.common.CuriosInventory;

/** Boots the client with the mod once, and joins a new world before each test. */
public abstract class GameTest {
    protected Minecraft mc;
    protected Inventory inventory;
    protected CuriosInventory curios;

    @BeforeEach
    void joinWorld() {
        // All three fields are reassigned before every test, so no test reuses another's player or
        // inventories.
        mc = Minecraft.boot();
        inventory = mc.player.getInventory();
        curios = CuriosApi.getCuriosInventory(mc.player).orElseThrow();
    }

    protected ItemStack curio(String type, int index) {
        return curios.getCurios().get(type).getStacks().getStackInSlot(index);
    }

    protected ItemStack cursor() {
        // Reads the carried stack of the currently open menu, which is not always inventoryMenu
        // once a screen with its own menu is set.
        return mc.player.containerMenu.getCarried();
    }

    /** A TaCZ gun of the default gun pack: glock_17 (pistol), ak47 (rifle) or m249 (mg). */
    protected static ItemStack gun(String name) {
        // All guns share one item; the "tacz:"-prefixed GunId in custom data is what
        // TaCZIntegration resolves to a gun index type.
        ItemStack gun = new ItemStack(BuiltInRegistries.ITEM.getOptional(ModernKineticGunItem.ID).orElseThrow());
        CompoundTag tag = new CompoundTag();
        tag.putString("GunId", "tacz:" + name);
        gun.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return gun;
    }

    protected static ItemStack belt(Item... modules) {
        ItemStack belt = new ItemStack(ModItems.LEATHER_BELT.get());
        for (int i = 0; i < modules.length; i++) {
            // Modules fill belt slots from 0 in argument order, e.g. belt(SHEATH, HOLSTER) puts
            // the sheath in slot 0 and the holster in slot 1.
            BeltModuleData.setModule(belt, i, new ItemStack(modules[i]));
        }
        return belt;
    }
}
