// Stand-in for Minecraft's Component: literal text, or a key resolved through assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;

public final class Component {
    private static Map<String, String> language;
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    /** A key missing from the language files shows as the key itself, as in the game. */
    public String getString() {
        return translatable ? language().getOrDefault(text, text) : text;
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            ResourceManager.list("assets", "assets/[^/]+/lang/en_us\\.json").values()
                    .forEach(file -> file.entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString())));
        }
        return language;
    }
}
