// Stand-in for Curios' curios inventory of a player: slot types from the Curios data files, sizes from slot modifiers.
package top.theillusivec4.curios.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.CurioCanEquipEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosInventory {
    private static Map<String, Integer> playerSlots;
    private final Player player;
    private final Map<String, Stacks> curios = new LinkedHashMap<>();

    public CuriosInventory(Player player) {
        this.player = player;
        playerSlots().forEach((type, size) -> curios.put(type, new Stacks(size)));
    }

    public Map<String, ICurioStacksHandler> getCurios() {
        return Collections.unmodifiableMap(curios);
    }

    public Optional<SlotResult> findCurio(String identifier, int index) {
        Stacks stacks = curios.get(identifier);
        if (stacks == null || index >= stacks.getSlots() || stacks.getStackInSlot(index).isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(new SlotResult(new SlotContext(identifier, player, index), stacks.getStackInSlot(index)));
    }

    /** Sets without asking whether the item may go there. */
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        curios.get(identifier).setItem(index, stack);
    }

    /** What the Curios screen asks before it places an item: the event first, then the slot's tag and the item. */
    public boolean canEquip(String identifier, int index, ItemStack stack) {
        SlotContext context = new SlotContext(identifier, player, index);
        TriState result = NeoForge.EVENT_BUS.post(new CurioCanEquipEvent(stack, context)).getEquipResult();
        if (result != TriState.DEFAULT) {
            return result == TriState.TRUE;
        }
        return stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", identifier)))
                && (!(stack.getItem() instanceof ICurioItem curio) || curio.canEquip(context, stack));
    }

    /** Base size plus the modifiers of the equipped curios; one modifier id counts once per slot type. */
    private void updateSizes() {
        Map<String, Map<ResourceLocation, Double>> modifiers = new HashMap<>();
        curios.forEach((identifier, stacks) -> {
            for (int i = 0; i < stacks.getSlots(); i++) {
                ItemStack stack = stacks.getStackInSlot(i);
                if (stack.getItem() instanceof ICurioItem curio) {
                    var granted = curio.getAttributeModifiers(new SlotContext(identifier, player, i),
                            ResourceLocation.fromNamespaceAndPath("curios", identifier + "/" + i), stack);
                    for (String type : curios.keySet()) {
                        for (AttributeModifier modifier : granted.get(CuriosApi.getSlotAttribute(type))) {
                            modifiers.computeIfAbsent(type, key -> new HashMap<>()).put(modifier.id(), modifier.amount());
                        }
                    }
                }
            }
        });
        // Every modifier's amount is added to the base size whatever its operation, unlike Curios,
        // which applies the multiply operations as multipliers; a slot type whose modifiers sum to
        // 1.5 gains one slot after the int cast.
        curios.forEach((type, stacks) -> stacks.resize(stacks.baseSize
                + (int) modifiers.getOrDefault(type, Map.of()).values().stream().mapToDouble(Double::doubleValue).sum()));
    }

    /** The slot types assigned to players, with their base sizes. */
    private static synchronized Map<String, Integer> playerSlots() {
        // The slot table is read once and kept for the life of the process, while Curios reloads
        // its slot data with the data packs.
        if (playerSlots == null) {
            Map<String, Integer> sizes = new HashMap<>();
            // Only each slot file's size field is read, so the fields Curios uses to merge
            // same-named slot files from several packs are ignored, and one file's size wins.
            ResourceManager.list("data", "data/[^/]+/curios/slots/[^/]+\\.json").forEach((path, file) ->
                    sizes.put(path.substring(path.lastIndexOf('/') + 1, path.length() - 5), file.get("size").getAsInt()));
            playerSlots = new LinkedHashMap<>();
            for (JsonObject file : ResourceManager.list("data", "data/[^/]+/curios/entities/[^/]+\\.json").values()) {
                if (file.getAsJsonArray("entities").contains(new JsonPrimitive("player"))) {
                    file.getAsJsonArray("slots").forEach(slot -> {
                        if (sizes.containsKey(slot.getAsString())) {
                            playerSlots.put(slot.getAsString(), sizes.get(slot.getAsString()));
                        }
                    });
                }
            }
        }
        return playerSlots;
    }

    private final class Stacks implements ICurioStacksHandler, IDynamicStackHandler, Container {
        private final int baseSize;
        private final List<ItemStack> items = new ArrayList<>();

        private Stacks(int baseSize) {
            this.baseSize = baseSize;
            resize(baseSize);
        }

        /** Items in slots that go away return to the player's inventory. */
        private void resize(int size) {
            while (items.size() < size) {
                items.add(ItemStack.EMPTY);
            }
            while (items.size() > size) {
                player.getInventory().add(items.remove(items.size() - 1));
            }
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return this;
        }

        @Override
        public int getSlots() {
            return items.size();
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return items.get(slot);
        }

        @Override
        public ItemStack getItem(int slot) {
            return items.get(slot);
        }

        @Override
        public void setItem(int slot, ItemStack stack) {
            items.set(slot, stack);
            updateSizes();
        }
    }
}
