// Stand-in for Minecraft's CreativeModeTab; its entries are what BuildCreativeModeTabContentsEvent gathers.
package net.minecraft.world.item;

public class CreativeModeTab {
}
