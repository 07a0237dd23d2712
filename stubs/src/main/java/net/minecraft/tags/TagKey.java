// Stand-in for Minecraft's TagKey; item tags resolve from data/<ns>/tags/item/<path>.json files.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<ResourceLocation, Set<ResourceLocation>> ITEM_TAGS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) {
        return values(location).contains(id);
    }

    /** All files of the tag are merged; "#ns:tag" entries pull in another tag. */
    private static Set<ResourceLocation> values(ResourceLocation tag) {
        Set<ResourceLocation> values = ITEM_TAGS.get(tag);
        if (values == null) {
            values = new HashSet<>();
            for (JsonObject file : ResourceManager.readAll("data/" + tag.namespace() + "/tags/item/" + tag.path() + ".json")) {
                // Unlike the game, "replace" is ignored, so every copy adds its values, and object
                // entries with "id" and "required" are not read.
                for (JsonElement entry : file.getAsJsonArray("values")) {
                    String value = entry.getAsString();
                    if (value.startsWith("#")) {
                        values.addAll(values(ResourceLocation.parse(value.substring(1))));
                    } else {
                        values.add(ResourceLocation.parse(value));
                    }
                }
            }
            ITEM_TAGS.put(tag, values);
        }
        return values;
    }
}
