/*
 * Item type for belt modules; each instance carries one fixed ModuleType, set at construction and
 * read through getModuleType.
 */
package de.dorvemex.weaponholsters.item;

import net.minecraft.world.item.Item;

public class BeltModuleItem extends Item {
    private final ModuleType moduleType;

    public BeltModuleItem(Properties properties, ModuleType moduleType) {
        super(properties);
        this.moduleType = moduleType;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    public enum ModuleType {
        SHEATH,
        HOLSTER,
        TOOL
    }
}
