// Stand-in for Curios' CuriosApi: each player's curios inventory, and slot modifiers.
package top.theillusivec4.curios.api;

import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import top.theillusivec4.curios.common.CuriosInventory;

public final class CuriosApi {
    private static final Map<Inventory, CuriosInventory> INVENTORIES = new WeakHashMap<>();
    private static final Map<String, Holder<Attribute>> SLOT_ATTRIBUTES = new ConcurrentHashMap<>();

    private CuriosApi() {
    }

    /** The client and the server view of a player share one inventory, and so one curios inventory. */
    public static synchronized Optional<CuriosInventory> getCuriosInventory(Player player) {
        return Optional.of(INVENTORIES.computeIfAbsent(player.getInventory(), inventory -> new CuriosInventory(player)));
    }

    /** A modifier that changes the number of slots of a slot type. */
    public static void addSlotModifier(Multimap<Holder<Attribute>, AttributeModifier> map, String identifier,
                                       ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        map.put(getSlotAttribute(identifier), new AttributeModifier(id, amount, operation));
    }

    public static Holder<Attribute> getSlotAttribute(String identifier) {
        return SLOT_ATTRIBUTES.computeIfAbsent(identifier, type -> Holder.direct(new Attribute()));
    }
}
