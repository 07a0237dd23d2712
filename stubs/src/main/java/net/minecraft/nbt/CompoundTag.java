// Stand-in for Minecraft's CompoundTag (string entries only).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, String> strings = new LinkedHashMap<>();

    public boolean contains(String key) {
        return strings.containsKey(key);
    }

    public String getString(String key) {
        return strings.getOrDefault(key, "");
    }

    public void putString(String key, String value) {
        strings.put(key, value);
    }

    public void remove(String key) {
        strings.remove(key);
    }

    public boolean isEmpty() {
        return strings.isEmpty();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.strings.putAll(strings);
        return copy;
    }
}
