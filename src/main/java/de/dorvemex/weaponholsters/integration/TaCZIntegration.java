package de.dorvemex.weaponholsters.integration;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.resource.index.CommonGunIndex;

import net.minecraft.world.item.ItemStack;

/**
 * Waffenklassen aus TaCZ: der Typ im Gun-Index entscheidet. Ein MG zählt auch als Langwaffe, die
 * Aufrufer schließen es selbst aus.
 */
public final class TaCZIntegration {

    private TaCZIntegration() {
    }

    public static boolean isPistol(ItemStack stack) {
        return "pistol".equals(getGunType(stack));
    }

    public static boolean isLongarm(ItemStack stack) {
        String type = getGunType(stack);
        return type != null && !type.equals("pistol");
    }

    public static boolean isMachineGun(ItemStack stack) {
        return "mg".equals(getGunType(stack));
    }

    /**
     * Null, wenn der Stack keine TaCZ-Waffe ist oder ihre Gun-ID keinen Index hat.
     */
    private static String getGunType(ItemStack stack) {
        IGun gun = IGun.getIGunOrNull(stack);
        if (gun == null) {
            return null;
        }
        return TimelessAPI.getCommonGunIndex(gun.getGunId(stack)).map(CommonGunIndex::getType).orElse(null);
    }
}
