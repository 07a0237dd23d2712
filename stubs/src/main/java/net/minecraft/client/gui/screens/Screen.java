// Stand-in for Minecraft's Screen; modifier keys are read from the game window through GLFW.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    public boolean mouseClicked(int button) {
        return false;
    }

    public static boolean hasControlDown() {
        return isKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL) || isKeyDown(GLFW.GLFW_KEY_RIGHT_CONTROL);
    }

    public static boolean hasShiftDown() {
        return isKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT) || isKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    private static boolean isKeyDown(int key) {
        return GLFW.glfwGetKey(Minecraft.getInstance().getWindow().getWindow(), key) == GLFW.GLFW_PRESS;
    }
}
