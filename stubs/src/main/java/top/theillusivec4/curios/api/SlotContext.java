// Stand-in for Curios' SlotContext.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.player.Player;

public record SlotContext(String identifier, Player entity, int index) {
}
