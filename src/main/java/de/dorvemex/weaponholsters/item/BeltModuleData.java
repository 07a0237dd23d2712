/*
 * Stores up to two belt modules on a belt stack as item registry ids in its custom-data component,
 * one string key per slot. Reads copy the tag and resolve the id back to an item through the item
 * registry. Writes copy the tag, edit it and put it back, and drop the component once no keys
 * remain. The public getters and the setter accept only slot indices 0 and 1.
 */
package de.dorvemex.weaponholsters.item;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class BeltModuleData {
    /**
     * Key for slot 0; getSlotKey maps every other index to the slot 1 key, so checkSlot must run
     * before it is used.
     */
    private static final String SLOT_0_KEY = "ModuleSlot0";
    private static final String SLOT_1_KEY = "ModuleSlot1";

    private BeltModuleData() {
    }

    public static Optional<ResourceLocation> getModuleId(ItemStack belt, int slotIndex) {
        checkSlot(slotIndex);
        // A belt without the component is read as empty custom data, so the key lookup below
        // simply finds nothing.
        CustomData customData = belt.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        String key = getSlotKey(slotIndex);
        if (!tag.contains(key)) {
            return Optional.empty();
        }
        // An id string that does not parse gives null from tryParse, so it yields an empty result
        // just like a missing key.
        ResourceLocation id = ResourceLocation.tryParse(tag.getString(key));
        return Optional.ofNullable(id);
    }

    /**
     * Builds a new one-item stack of the stored item type, since only the id is kept; an id with
     * no registered item also gives EMPTY.
     */
    public static ItemStack getModule(ItemStack belt, int slotIndex) {
        Optional<ResourceLocation> id = getModuleId(belt, slotIndex);
        if (id.isEmpty()) {
            return ItemStack.EMPTY;
        }
        return BuiltInRegistries.ITEM.getOptional(id.get())
                .map(ItemStack::new)
                .orElse(ItemStack.EMPTY);
    }

    public static void setModule(ItemStack belt, int slotIndex, ItemStack moduleStack) {
        checkSlot(slotIndex);
        CustomData customData = belt.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // The tag is edited as a copy and stored again through set, because the tag held by
        // CustomData is not changed in place.
        CompoundTag tag = customData.copyTag();
        String key = getSlotKey(slotIndex);

        if (moduleStack.isEmpty()) {
            tag.remove(key);
        } else {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(moduleStack.getItem());
            tag.putString(key, id.toString());
        }

        // When no keys remain, the component is removed so an emptied belt keeps no empty
        // custom-data entry; other keys in the tag keep it present.
        if (tag.isEmpty()) {
            belt.remove(DataComponents.CUSTOM_DATA);
        } else {
            belt.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
    }

    public static boolean isEmpty(ItemStack belt, int slotIndex) {
        return getModuleId(belt, slotIndex).isEmpty();
    }

    public static boolean isFull(ItemStack belt) {
        return !isEmpty(belt, 0) && !isEmpty(belt, 1);
    }

    private static String getSlotKey(int slotIndex) {
        return slotIndex == 0 ? SLOT_0_KEY : SLOT_1_KEY;
    }

    private static void checkSlot(int slotIndex) {
        if (slotIndex < 0 || slotIndex > 1) {
            throw new IllegalArgumentException("Ungültiger Gürtelplatz: " + slotIndex);
        }
    }
}
