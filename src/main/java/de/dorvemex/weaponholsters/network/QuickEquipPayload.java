/*
 * Carries a client request to move the item in one inventory slot into a free Curios slot of the
 * named type. The codec writes the slot index as a VarInt and then the type as a UTF-8 string, and
 * it reads them back in that same order.
 */
package de.dorvemex.weaponholsters.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

// Client -> Server: Lege eine Waffe aus dem Inventar direkt in ihren Curios-Slot.
public record QuickEquipPayload(int inventorySlot, String slotType) implements CustomPacketPayload {

    public static final Type<QuickEquipPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("weaponholsters", "quick_equip"));

    /**
     * The field order in composite sets the wire order, so swapping these two entries would change
     * the packet layout.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, QuickEquipPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, QuickEquipPayload::inventorySlot,
            ByteBufCodecs.STRING_UTF8, QuickEquipPayload::slotType,
            QuickEquipPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
