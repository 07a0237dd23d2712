// Stand-in for TaCZ's CommonGunIndex: a gun's entry in a gun pack index.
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
