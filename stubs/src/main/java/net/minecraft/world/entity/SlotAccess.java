// Stand-in for Minecraft's SlotAccess: write access to one stack, such as the cursor.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    boolean set(ItemStack stack);
}
