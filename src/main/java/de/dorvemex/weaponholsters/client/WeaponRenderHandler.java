/*
 * Draws items held in Curios slots onto the player model. addLayers runs on the mod bus during
 * renderer setup and attaches one SheathedWeaponLayer to each player skin renderer. Every frame
 * the layer reads the player's Curios inventory and draws the long guns from the longarm slots on
 * the back, whether or not a belt is worn. Sheath, holster and tool slot contents are drawn only
 * when the first belt slot is filled, and tools only when belt module 0 or 1 is a tool sling
 * module. Each placement helper pushes a pose, moves, rotates and scales it, draws through
 * renderItem and pops again.
 */
package de.dorvemex.weaponholsters.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import de.dorvemex.weaponholsters.VisualWeaponslots;
import de.dorvemex.weaponholsters.integration.TaCZIntegration;
import de.dorvemex.weaponholsters.item.BeltModuleData;
import de.dorvemex.weaponholsters.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

@EventBusSubscriber(modid = VisualWeaponslots.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class WeaponRenderHandler {
    private WeaponRenderHandler() {}

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // One renderer exists per skin model type, so each of them gets its own layer instance; a
        // missing renderer is skipped.
        for (var skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                renderer.addLayer(new SheathedWeaponLayer(renderer));
            }
        }
    }

    /**
     * Receives the parent PlayerModel so placement methods can anchor items to the animated leg
     * and body parts.
     */
    private static class SheathedWeaponLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
        public SheathedWeaponLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player,
                           float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                           float netHeadYaw, float headPitch) {

            // Players without a Curios inventory get nothing drawn by this layer.
            CuriosApi.getCuriosInventory(player).ifPresent(handler -> {

                // === Belt prüfen ===
                ItemStack beltStack = handler.findCurio("belt", 0).map(SlotResult::stack).orElse(ItemStack.EMPTY);

                // === Gewehre am Rücken (Sling) ===
                var longarmHandler = handler.getCurios().get("longarm");
                // Long guns are handled before the belt check, so a rifle on the back shows even
                // without a belt.
                if (longarmHandler != null) {
                    var stacks = longarmHandler.getStacks();
                    for (int i = 0; i < stacks.getSlots(); i++) {
                        ItemStack stack = stacks.getStackInSlot(i);
                        if (!stack.isEmpty() && TaCZIntegration.isLongarm(stack) && !TaCZIntegration.isMachineGun(stack)) {
                            renderLongarmWeapon(poseStack, buffer, packedLight, player, stack, i);
                        }
                    }
                }

                // This return leaves only the lambda, skipping sheath, holster and tool rendering
                // when no belt is in belt slot 0.
                if (beltStack.isEmpty()) return;

                // === Scheiden Slots ===
                var sheathHandler = handler.getCurios().get("sheath");
                if (sheathHandler != null) {
                    var stacks = sheathHandler.getStacks();
                    for (int i = 0; i < stacks.getSlots(); i++) {
                        ItemStack stack = stacks.getStackInSlot(i);
                        if (!stack.isEmpty()) {
                            renderSheathWeapon(poseStack, buffer, packedLight, player, stack, i);
                        }
                    }
                }

                // === Holster ===
                var holsterHandler = handler.getCurios().get("holster");
                if (holsterHandler != null) {
                    var stacks = holsterHandler.getStacks();
                    for (int i = 0; i < stacks.getSlots(); i++) {
                        ItemStack stack = stacks.getStackInSlot(i);
                        if (TaCZIntegration.isPistol(stack)) {
                            renderHolsterWeapon(poseStack, buffer, packedLight, player, stack, i);
                        }
                    }
                }

                // === Werkzeug-Slots ===
                boolean hasToolModule = BeltModuleData.getModule(beltStack, 0).is(ModItems.TOOL_SLING_MODULE.get())
                        || BeltModuleData.getModule(beltStack, 1).is(ModItems.TOOL_SLING_MODULE.get());

                // Only module positions 0 and 1 of the belt are inspected; a tool sling module at
                // any other index does not enable tool rendering.
                if (hasToolModule) {
                    var toolHandler = handler.getCurios().get("tool");
                    if (toolHandler != null) {
                        var stacks = toolHandler.getStacks();
                        for (int i = 0; i < stacks.getSlots(); i++) {
                            ItemStack stack = stacks.getStackInSlot(i);
                            if (isTool(stack)) {
                                renderTool(poseStack, buffer, packedLight, player, stack, i);
                            }
                        }
                    }
                }
            });
        }

        /**
         * True only for non-empty stacks tagged as pickaxe, axe, shovel or hoe; swords and other
         * tools are not drawn in tool slots.
         */
        private boolean isTool(ItemStack stack) {
            return !stack.isEmpty() && (
                    stack.is(ItemTags.PICKAXES) ||
                            stack.is(ItemTags.AXES) ||
                            stack.is(ItemTags.SHOVELS) ||
                            stack.is(ItemTags.HOES)
            );
        }

        private void renderSheathWeapon(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                        AbstractClientPlayer player, ItemStack stack, int slotIndex) {
            // Each pushPose is paired with a popPose so the next stack and later layers start from
            // the unchanged pose.
            poseStack.pushPose();
            // Slot 0 hangs on the left leg and every other index on the right. For example, sheath
            // slot 2 also lands on the right leg with the +0.4 offset.
            ModelPart leg = (slotIndex == 0) ? this.getParentModel().leftLeg : this.getParentModel().rightLeg;
            // Anchoring to the leg makes the sheath follow the leg's swing and rotation while
            // walking.
            leg.translateAndRotate(poseStack);
            double offsetX = (slotIndex == 0) ? -0.4 : 0.4;
            poseStack.translate(offsetX, 0.0, 0.0);

            // The rotations compose in X, Y, Z order onto the current pose; reordering them yields
            // a different final orientation.
            poseStack.mulPose(Axis.XP.rotationDegrees(180));
            poseStack.mulPose(Axis.YP.rotationDegrees(90));
            poseStack.mulPose(Axis.ZP.rotationDegrees(180));
            poseStack.scale(0.75f, 0.75f, 0.75f);

            renderItem(poseStack, buffer, packedLight, player, stack);
            poseStack.popPose();
        }

        private void renderHolsterWeapon(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                         AbstractClientPlayer player, ItemStack stack, int slotIndex) {
            poseStack.pushPose();
            ModelPart leg = (slotIndex == 0) ? this.getParentModel().leftLeg : this.getParentModel().rightLeg;
            leg.translateAndRotate(poseStack);

            // The holster offsets have the opposite sign to the sheath ones: slot 0 moves +0.25
            // and other slots −0.25 along the leg's X axis, plus 0.1 along Y.
            double dx = (slotIndex == 0) ? 0.25 : -0.25;
            poseStack.translate(dx, 0.1, 0.0);

            poseStack.mulPose(Axis.XP.rotationDegrees(90));
            poseStack.mulPose(Axis.YP.rotationDegrees(90));
            poseStack.mulPose(Axis.ZP.rotationDegrees(180));
            poseStack.scale(0.6f, 0.6f, 0.6f);

            renderItem(poseStack, buffer, packedLight, player, stack);
            poseStack.popPose();
        }

        private void renderLongarmWeapon(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                         AbstractClientPlayer player, ItemStack stack, int slotIndex) {

            poseStack.pushPose();

            // Position am Rücken (Körpermitte)
            ModelPart body = this.getParentModel().body;
            // Anchoring to the body part keeps the gun aligned with the torso when the model
            // leans, such as while crouching.
            body.translateAndRotate(poseStack);

            poseStack.translate(0.0, 0.25, 0.25); // Rücken leicht über Körpermitte

            poseStack.mulPose(Axis.ZP.rotationDegrees(55)); // 55 Grad Neigung um die z-Achse

            poseStack.scale(0.5f, 0.5f, 0.5f);

            renderItem(poseStack, buffer, packedLight, player, stack);

            poseStack.popPose();
        }

        private void renderTool(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                AbstractClientPlayer player, ItemStack stack, int slotIndex) {
            // Unlike the other placements, tools are not anchored to a model part, so their
            // position is relative to the layer's base pose and does not follow limb movement.
            poseStack.pushPose();
            double dx = (slotIndex == 0) ? 0.0 : -0.0;
            poseStack.translate(dx, 0.7, 0.2);

            poseStack.mulPose(Axis.XP.rotationDegrees(0));
            poseStack.mulPose(Axis.YP.rotationDegrees(0));
            // Only the 60-degree tilt about Z changes the orientation, since the X and Y rotations
            // are zero degrees.
            poseStack.mulPose(Axis.ZP.rotationDegrees(60));
            poseStack.scale(0.65f, 0.65f, 0.65f);

            renderItem(poseStack, buffer, packedLight, player, stack);
            poseStack.popPose();
        }

        /**
         * Every placement funnels through here. The FIXED display context renders the item model
         * as placed in the world, NO_OVERLAY suppresses the damage tint, and the player's level
         * and entity id are passed to the item renderer.
         */
        private void renderItem(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, ItemStack stack) {
            Minecraft.getInstance().getItemRenderer().renderStatic(
                    stack, ItemDisplayContext.FIXED, packedLight, OverlayTexture.NO_OVERLAY, poseStack, buffer, player.level(), player.getId()
            );
        }
    }
}
