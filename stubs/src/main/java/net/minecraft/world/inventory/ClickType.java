// Stand-in for Minecraft's ClickType; the plain click is the one the stand-in handles.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP
}
