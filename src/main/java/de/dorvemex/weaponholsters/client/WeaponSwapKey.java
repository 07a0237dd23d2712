/*
 * Declares the four draw key bindings, with default keys H, B, X and N under one shared category.
 * registerKeyMappings, called on the mod bus during RegisterKeyMappingsEvent, registers them so
 * they appear in the controls menu and can be rebound. WeaponSwapClientEvents polls these same
 * static instances every tick.
 */
package de.dorvemex.weaponholsters.client;

import de.dorvemex.weaponholsters.VisualWeaponslots;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = VisualWeaponslots.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class WeaponSwapKey {

    /**
     * The first string is the translation key shown as the binding's label, and the last groups
     * all four bindings under one heading.
     */
    public static final KeyMapping DRAW_WEAPON = new KeyMapping(
            "key.weaponholsters.draw_weapon",
            GLFW.GLFW_KEY_H,
            "key.categories.weaponholsters"
    );

    public static final KeyMapping DRAW_HOLSTER = new KeyMapping(
            "key.weaponholsters.draw_holster",
            GLFW.GLFW_KEY_B,
            "key.categories.weaponholsters"
    );

    public static final KeyMapping DRAW_TOOL = new KeyMapping(
            "key.weaponholsters.draw_tool",
            GLFW.GLFW_KEY_X,
            "key.categories.weaponholsters"
    );

    public static final KeyMapping DRAW_LONGARM = new KeyMapping(
            "key.weaponholsters.draw_longarm",
            GLFW.GLFW_KEY_N,
            "key.categories.weaponholsters"
    );

    private WeaponSwapKey() {}

    /**
     * Every binding declared above must be registered here, or it will not show up in the controls
     * menu for rebinding.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(DRAW_WEAPON);
        event.register(DRAW_HOLSTER);
        event.register(DRAW_TOOL);
        event.register(DRAW_LONGARM);

    }
}
