// Stand-in for TaCZ's TimelessAPI: gun indexes read from gun pack files data/<ns>/index/guns/<id>.json.
package com.tacz.guns.api;

import com.tacz.guns.resource.index.CommonGunIndex;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public final class TimelessAPI {
    private TimelessAPI() {
    }

    public static Optional<CommonGunIndex> getCommonGunIndex(ResourceLocation gunId) {
        return ResourceManager.readAll("data/" + gunId.namespace() + "/index/guns/" + gunId.path() + ".json")
                .stream().findFirst().map(CommonGunIndex::new);
    }
}
