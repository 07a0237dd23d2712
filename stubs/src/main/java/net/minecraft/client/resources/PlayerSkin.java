// Stand-in for Minecraft's PlayerSkin: its two model shapes.
package net.minecraft.client.resources;

public final class PlayerSkin {
    private PlayerSkin() {
    }

    public enum Model {
        WIDE,
        SLIM
    }
}
