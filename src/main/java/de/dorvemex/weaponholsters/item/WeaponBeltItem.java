/*
 * Curio item for a single-stack weapon belt that fits only the back slot and, while worn, grants
 * one extra longarm slot through a Curios slot modifier.
 */
package de.dorvemex.weaponholsters.item;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class WeaponBeltItem extends Item implements ICurioItem {
    public WeaponBeltItem(Item.Properties properties) {
        super(properties.stacksTo(1));
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Any slot identifier other than back is refused, whatever the stack holds.
        return slotContext.identifier().equals("back");
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(
            SlotContext slotContext,
            ResourceLocation id,
            ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = LinkedHashMultimap.create();
        // Adds +1.0 to the longarm slot count with ADD_VALUE, keyed by the id Curios passes in, so
        // the belt always gives exactly one longarm slot whatever its contents.
        CuriosApi.addSlotModifier(modifiers, "longarm", id, 1.0, AttributeModifier.Operation.ADD_VALUE);
        return modifiers;
    }
}
