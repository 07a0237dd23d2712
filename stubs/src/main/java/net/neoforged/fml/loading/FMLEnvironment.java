// Stand-in for NeoForge's FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Set by ModLoader.load.
     */
    public static Dist dist;

    private FMLEnvironment() {
    }
}
