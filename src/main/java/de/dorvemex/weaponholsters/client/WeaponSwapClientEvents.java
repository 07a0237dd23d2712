/*
 * Each client tick, after the game tick, drains the buffered presses of the four draw keys from
 * WeaponSwapKey. Each press becomes a WeaponSwapPayload naming its slot type: sheath, holster,
 * tool or longarm. Nothing is sent while there is no local player.
 */
package de.dorvemex.weaponholsters.client;

import de.dorvemex.weaponholsters.VisualWeaponslots;
import de.dorvemex.weaponholsters.network.WeaponSwapPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = VisualWeaponslots.MOD_ID, value = Dist.CLIENT)
public final class WeaponSwapClientEvents {
    private WeaponSwapClientEvents() {}

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // Pro Taste alle gepufferten Klicks verarbeiten.
        while (WeaponSwapKey.DRAW_WEAPON.consumeClick()) {
            PacketDistributor.sendToServer(new WeaponSwapPayload("sheath"));
        }
        while (WeaponSwapKey.DRAW_HOLSTER.consumeClick()) {
            PacketDistributor.sendToServer(new WeaponSwapPayload("holster"));
        }
        while (WeaponSwapKey.DRAW_TOOL.consumeClick()) {
            PacketDistributor.sendToServer(new WeaponSwapPayload("tool"));
        }
        while (WeaponSwapKey.DRAW_LONGARM.consumeClick()) {
            PacketDistributor.sendToServer(new WeaponSwapPayload("longarm"));
        }
    }
}
