/*
 * Renders the slim player model and inspects the item draws recorded by the item renderer, to
 * check which curio stacks the sheathed-weapon layer draws. A longarm is drawn only while the
 * weapon belt is worn and not for a machine gun. Sheath, holster and tool stacks need the matching
 * module on the worn belt. Every draw must use the FIXED display context and leave the pose stack
 * balanced.
 */
package de.dorvemex.weaponholsters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import de.dorvemex.weaponholsters.integration.TaCZIntegration;
import de.dorvemex.weaponholsters.item.BeltModuleData;
import de.dorvemex.weaponholsters.registry.ModItems;

import java.util.List;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RenderLayerTest extends GameTest {
    /** Renders the player once; every draw is FIXED and the pose stack ends where it began. */
    private List<ItemRenderer.Draw> render() {
        // Draws accumulate across renders, so they are cleared first to count only this render.
        mc.getItemRenderer().draws.clear();
        PoseStack poseStack = new PoseStack();
        mc.playerRenderers.get(PlayerSkin.Model.SLIM).render(mc.player, poseStack, null, 0xF000F0);
        // Every pushPose needs its popPose; an identity matrix afterwards also proves nothing was
        // applied to the root pose outside a push.
        assertTrue(poseStack.clear());
        assertEquals(new Matrix4f(), poseStack.last().pose());
        mc.getItemRenderer().draws.forEach(draw -> assertEquals(ItemDisplayContext.FIXED, draw.context()));
        return List.copyOf(mc.getItemRenderer().draws);
    }

    @Test
    void longarmIsDrawnOnTheBackAndSheathedItemsAtDifferentLegs() {
        curios.setEquippedCurio("back", 0, new ItemStack(ModItems.WEAPON_BELT.get()));
        curios.setEquippedCurio("longarm", 0, gun("ak47"));
        curios.setEquippedCurio("belt", 0, belt(ModItems.SHEATH_MODULE.get(), ModItems.SHEATH_MODULE.get()));
        curios.setEquippedCurio("sheath", 0, new ItemStack(Items.IRON_SWORD));
        curios.setEquippedCurio("sheath", 1, new ItemStack(Items.IRON_AXE));
        List<ItemRenderer.Draw> draws = render();
        // Three draws: the longarm first, then the two sheathed items.
        assertEquals(3, draws.size());
        assertTrue(TaCZIntegration.isLongarm(draws.get(0).stack()));
        // m30 is the x translation, so a negative product means the sword and axe sit on opposite
        // sides of the body.
        assertTrue(draws.get(1).pose().m30() * draws.get(2).pose().m30() < 0);

        // Without the belt the sheaths are not drawn but the longarm still is; an m249 in the
        // longarm slot is not drawn at all.
        curios.setEquippedCurio("belt", 0, ItemStack.EMPTY);
        assertEquals(1, render().size());
        curios.setEquippedCurio("longarm", 0, gun("m249"));
        assertEquals(0, render().size());
    }

    @Test
    void holsteredPistolsNeedTheBeltAndToolsAToolSling() {
        ItemStack worn = belt(ModItems.HOLSTER_MODULE.get(), ModItems.TOOL_SLING_MODULE.get());
        curios.setEquippedCurio("belt", 0, worn);
        curios.setEquippedCurio("holster", 0, gun("glock_17"));
        curios.setEquippedCurio("tool", 0, new ItemStack(Items.IRON_PICKAXE));
        // One pistol and one pickaxe.
        assertEquals(2, render().size());
        // Changed in place, the belt keeps its slots until a curio slot changes again.
        BeltModuleData.setModule(worn, 1, ItemStack.EMPTY);
        assertTrue(TaCZIntegration.isPistol(render().get(0).stack()));
        // The tool slot still exists, yet the pickaxe is no longer drawn, so the layer checks the
        // worn belt's modules itself.
        assertEquals(1, render().size());
        // A count of 0 makes the belt stack empty, which hides every item that depends on it.
        worn.setCount(0);
        assertEquals(0, render().size());
    }
}
