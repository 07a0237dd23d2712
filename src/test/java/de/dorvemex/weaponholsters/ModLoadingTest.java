/*
 * Checks what the mod registers on load: its five items with their classes and stack size 1 for
 * both belts, the creative tab entries, three client-to-server payloads, four default key
 * bindings, and one render layer on each player renderer.
 */
package de.dorvemex.weaponholsters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.dorvemex.weaponholsters.registry.ModItems;

import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModLoadingTest extends GameTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(VisualWeaponslots.MOD_ID, path);
    }

    @Test
    void loaderRegistersItemsTabEntriesPayloadsKeysAndLayers() {
        // Compared as a List, so the order of the registry's keys must match: leather belt, three
        // modules, weapon belt.
        assertEquals(List.of("LeatherBeltItem", "BeltModuleItem", "BeltModuleItem", "BeltModuleItem", "WeaponBeltItem"),
                BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(VisualWeaponslots.MOD_ID))
                        .map(id -> BuiltInRegistries.ITEM.getOptional(id).orElseThrow().getClass().getSimpleName()).toList());
        assertEquals(1, ModItems.LEATHER_BELT.get().getDefaultMaxStackSize());
        assertEquals(1, ModItems.WEAPON_BELT.get().getDefaultMaxStackSize());

        // All five items must sit in the ingredients tab in this order, and every other tab's list
        // must be empty.
        ModLoader loader = ModLoader.load(Dist.CLIENT);
        assertEquals(List.of(ModItems.LEATHER_BELT.get(), ModItems.WEAPON_BELT.get(), ModItems.SHEATH_MODULE.get(),
                        ModItems.HOLSTER_MODULE.get(), ModItems.TOOL_SLING_MODULE.get()),
                loader.creativeTabs.get(CreativeModeTabs.INGREDIENTS).stream().map(ItemStack::getItem).toList());
        loader.creativeTabs.forEach((tab, entries) -> assertTrue(tab == CreativeModeTabs.INGREDIENTS || entries.isEmpty()));

        // A Set, so payload order is not checked.
        assertEquals(Set.of(id("weapon_swap"), id("quick_equip"), id("remove_belt_module")), PayloadRegistrar.PLAY_TO_SERVER.keySet());
        // KeyMapping.ALL is a LinkedHashSet, so this checks registration order too: H sheath, B
        // holster, X tool, N longarm, as WeaponSwapTest uses them.
        assertEquals(List.of(GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_B, GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_N),
                KeyMapping.ALL.stream().map(KeyMapping::getDefaultKey).toList());
        // Each of the two player renderers must carry exactly the one mod layer and no other.
        assertEquals(2, mc.playerRenderers.size());
        mc.playerRenderers.values().forEach(renderer -> assertEquals(List.of("SheathedWeaponLayer"),
                renderer.layers.stream().map(layer -> layer.getClass().getSimpleName()).toList()));
    }
}
