// Stand-in for Minecraft's OverlayTexture.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** u 0, v 10 packed as the game packs overlay coordinates. */
    public static final int NO_OVERLAY = 10 << 16;

    private OverlayTexture() {
    }
}
