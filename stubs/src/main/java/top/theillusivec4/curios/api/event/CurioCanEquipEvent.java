// Stand-in for Curios' CurioCanEquipEvent.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.TriState;

import top.theillusivec4.curios.api.SlotContext;

/**
 * A plain Event here, while Curios' version is a LivingEvent with its own entity.
 */
public class CurioCanEquipEvent extends Event {
    private final ItemStack stack;
    private final SlotContext slotContext;
    private TriState equipResult = TriState.DEFAULT;

    public CurioCanEquipEvent(ItemStack stack, SlotContext slotContext) {
        this.stack = stack;
        this.slotContext = slotContext;
    }

    public ItemStack getStack() {
        return stack;
    }

    public SlotContext getSlotContext() {
        return slotContext;
    }

    public TriState getEquipResult() {
        return equipResult;
    }

    public void setEquipResult(TriState equipResult) {
        this.equipResult = equipResult;
    }
}
