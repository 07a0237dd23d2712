// Stand-in for Minecraft's ItemRenderer: records each item it is asked to draw, with display context and pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<Draw> draws = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        // Draws nothing, unlike the game; keeps copies of stack and pose, ignores the rest.
        draws.add(new Draw(stack.copy(), context, new Matrix4f(poseStack.last().pose())));
    }

    public record Draw(ItemStack stack, ItemDisplayContext context, Matrix4f pose) {
    }
}
