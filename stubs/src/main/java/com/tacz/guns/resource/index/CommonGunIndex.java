// Stand-in for TaCZ's CommonGunIndex.
package com.tacz.guns.resource.index;

import com.google.gson.JsonObject;

public class CommonGunIndex {
    private final String type;

    public CommonGunIndex(JsonObject index) {
        this.type = index.get("type").getAsString();
    }

    public String getType() {
        return type;
    }
}
