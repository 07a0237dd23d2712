// Stand-in for Minecraft's ClickAction: left (PRIMARY) or right (SECONDARY) mouse button.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY,
    SECONDARY
}
