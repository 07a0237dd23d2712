// Stand-in for Minecraft's RenderLayerParent: a renderer that owns a model.
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<T, M> {
    M getModel();
}
