// Stand-in for Minecraft's KeyMapping: counts presses of its key once registered.
package net.minecraft.client;

import java.util.LinkedHashSet;
import java.util.Set;

public class KeyMapping {
    public static final Set<KeyMapping> ALL = new LinkedHashSet<>();
    private final String name;
    private final int key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** A press of a key, as the keyboard handler reports it. */
    public static void click(int key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key == key) {
                mapping.clickCount++;
            }
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public int getDefaultKey() {
        return key;
    }

    @Override
    public String toString() {
        return name + " [" + (char) key + "] in " + category;
    }
}
