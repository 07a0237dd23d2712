// Stand-in for NeoForge's mod loader: finds the mod through its neoforge.mods.toml, constructs it and posts the mod-bus events.
package net.neoforged.fml;

import com.tacz.guns.item.ModernKineticGunItem;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModLoader instance;
    public final String modId;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabs = new LinkedHashMap<>();

    /** Loads the mod once per run, for the given dist. */
    public static synchronized ModLoader load(Dist dist) {
        if (instance == null) {
            FMLEnvironment.dist = dist;
            try {
                instance = new ModLoader(dist);
            } catch (Exception e) {
                throw new IllegalStateException("Loading the mod failed", e);
            }
        }
        return instance;
    }

    private ModLoader(Dist dist) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        // Only the first modId in the file is read, so one mod is loaded, unlike NeoForge, which
        // loads every mod declared.
        modId = modIdLine.find() ? modIdLine.group(1) : null;

        List<Class<?>> classes = new ArrayList<>();
        for (String file : ResourceManager.walk(Path.of(toml.toURI()).getParent().getParent())) {
            if (file.endsWith(".class")) {
                classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader));
            }
        }

        Items.bootstrap();
        BuiltInRegistries.ITEM.register(ModernKineticGunItem.ID, new ModernKineticGunItem());

        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // Only a public constructor that takes just the mod bus is used here. NeoForge
                // also accepts ModContainer and Dist parameters.
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }

        // RegisterEvent is posted for the item registry alone, while NeoForge posts one for every
        // registry.
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterPayloadHandlersEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            List<ItemStack> entries = new ArrayList<>();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, entries));
            creativeTabs.put(tab, entries);
        }
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new EntityRenderersEvent.AddLayers(Minecraft.getInstance().playerRenderers));
        }
    }
}
