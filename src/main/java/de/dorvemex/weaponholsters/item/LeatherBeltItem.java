package de.dorvemex.weaponholsters.item;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Curios item whose installed modules each add one slot of the matching type while the belt is
 * worn.
 */
public class LeatherBeltItem extends Item implements ICurioItem {
    public LeatherBeltItem(Properties properties) {
        // Forced to stack size 1 whatever the passed properties say.
        super(properties.stacksTo(1));
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(
            SlotContext slotContext,
            ResourceLocation id,
            ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();

        // An empty or unresolvable slot contributes nothing; each matching module adds a +1.0
        // ADD_VALUE modifier under the id Curios passes in plus its module slot, so two modules of
        // one type add two slots, and an item matching none of the three adds no slot.
        for (int i = 0; i < 2; i++) {
            ItemStack module = BeltModuleData.getModule(stack, i);
            if (module.isEmpty()) {
                continue;
            }
            ResourceLocation moduleId = id.withSuffix("_module" + i);

            if (module.is(ModItems.SHEATH_MODULE.get())) {
                CuriosApi.addSlotModifier(modifiers, "sheath", moduleId, 1.0,
                        AttributeModifier.Operation.ADD_VALUE);
            }
            if (module.is(ModItems.HOLSTER_MODULE.get())) {
                CuriosApi.addSlotModifier(modifiers, "holster", moduleId, 1.0,
                        AttributeModifier.Operation.ADD_VALUE);
            }
            if (module.is(ModItems.TOOL_SLING_MODULE.get())) {
                CuriosApi.addSlotModifier(modifiers, "tool", moduleId, 1.0,
                        AttributeModifier.Operation.ADD_VALUE);
            }
        }

        return modifiers;
    }
}
