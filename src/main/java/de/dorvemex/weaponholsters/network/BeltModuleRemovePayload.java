package de.dorvemex.weaponholsters.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client -> Server: remove a module from the belt on the cursor and put it into a
 * specific inventory slot, or, with an empty cursor, from the belt in a menu slot.
 *
 * @param menuSlot with the belt on the cursor, the inventory slot index (0-35) where the module
 *                 should be placed; with an empty cursor, the menu slot index holding the belt
 */
public record BeltModuleRemovePayload(int menuSlot) implements CustomPacketPayload {

    public static final Type<BeltModuleRemovePayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("weaponholsters", "remove_belt_module"));

    public static final StreamCodec<ByteBuf, BeltModuleRemovePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, BeltModuleRemovePayload::menuSlot,
            BeltModuleRemovePayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
