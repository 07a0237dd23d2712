/*
 * Holds item tag keys for the sheath and holster weapon categories. The keys only name tag ids,
 * and which items belong to each tag comes from data-pack tag files loaded at runtime.
 */
package de.dorvemex.weaponholsters.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class WeaponTags {

    /**
     * Resolves to the tag id weaponholsters:weapons/sheath.
     */
    public static final TagKey<Item> SHEATH_WEAPONS =
            TagKey.create(
                    Registries.ITEM,
                    ResourceLocation.fromNamespaceAndPath(
                            "weaponholsters",
                            "weapons/sheath"
                    )
            );

    public static final TagKey<Item> HOLSTER_WEAPONS =
            TagKey.create(
                    Registries.ITEM,
                    ResourceLocation.fromNamespaceAndPath(
                            "weaponholsters",
                            "weapons/holster"
                    )
            );

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private WeaponTags() {
    }
}
