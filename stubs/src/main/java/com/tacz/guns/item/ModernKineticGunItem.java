// Stand-in for TaCZ's gun item: one item for all guns, the gun id kept in the stack's "GunId" custom data.
package com.tacz.guns.item;

import com.tacz.guns.api.item.IGun;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class ModernKineticGunItem extends Item implements IGun {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tacz", "modern_kinetic_gun");
    private static final ResourceLocation EMPTY_GUN_ID = ResourceLocation.fromNamespaceAndPath("tacz", "empty");

    public ModernKineticGunItem() {
        super(new Item.Properties().stacksTo(1));
    }

    @Override
    public ResourceLocation getGunId(ItemStack gun) {
        String id = gun.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("GunId");
        ResourceLocation gunId = ResourceLocation.tryParse(id);
        return gunId == null ? EMPTY_GUN_ID : gunId;
    }
}
