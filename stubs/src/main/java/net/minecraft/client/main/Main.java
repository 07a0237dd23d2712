// Stand-in for the game's start: boots the client with an integrated server (or, with --server, a dedicated server) and prints what was loaded.
package net.minecraft.client.main;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        // The game's client main takes no --server option; dedicated servers start from their own
        // main class.
        boolean server = List.of(args).contains("--server");
        Minecraft minecraft = server ? null : Minecraft.boot();
        ModLoader loader = ModLoader.load(server ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        BuiltInRegistries.ITEM.keySet().forEach(id -> BuiltInRegistries.ITEM.getOptional(id).ifPresent(item ->
                System.out.println("Item: " + id + " (" + item.getClass().getSimpleName() + ")")));
        System.out.println("Ingredients tab: " + loader.creativeTabs.get(CreativeModeTabs.INGREDIENTS));
        System.out.println("Payload types: " + PayloadRegistrar.PLAY_TO_SERVER.keySet());
        if (minecraft != null) {
            KeyMapping.ALL.forEach(mapping -> System.out.println("Key mapping: " + mapping));
            minecraft.playerRenderers.forEach((skin, renderer) -> renderer.layers.forEach(layer ->
                    System.out.println("Render layer: " + skin + " " + layer.getClass().getName())));
        }
    }
}
