// Stand-in for Minecraft's Level, the world a player is in; nothing here reads it.
package net.minecraft.world.level;

public class Level {
}
