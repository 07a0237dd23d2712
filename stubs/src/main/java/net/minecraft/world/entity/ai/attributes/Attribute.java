// Stand-in for Minecraft's Attribute; Curios keeps one per slot type.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
