/*
 * Carries the slot-type name for a swap between the selected hotbar slot and a Curios slot. The
 * server reads the hotbar position itself, so the name is the only field. The TYPE id pairs this
 * record with the handler registered for it.
 */
package de.dorvemex.weaponholsters.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

// Client -> Server: wechsle die Waffe zwischen Hotbar und Curios-Slot, oder lege die Hotbar-Waffe in einen leeren Curios-Slot.
public record WeaponSwapPayload(String slotType) implements CustomPacketPayload {

    public static final Type<WeaponSwapPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("weaponholsters", "weapon_swap"));

    /**
     * The single string is encoded as UTF-8; the server checks it against its list of names after
     * decoding.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WeaponSwapPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, WeaponSwapPayload::slotType,
            WeaponSwapPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
