// Stand-in for Minecraft's game Window: a real GLFW window without a graphics context; key presses reach KeyMapping.
package com.mojang.blaze3d.platform;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public final class Window {
    private final long window;

    public Window() {
        if (System.getenv("DISPLAY") == null) {
            GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        }
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW failed to start");
        }
        GLFW.glfwDefaultWindowHints();
        // Minecraft's Window creates an OpenGL context; this stub asks for no client API, so
        // nothing can be drawn into it.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_TRUE);
        window = GLFW.glfwCreateWindow(854, 480, "Minecraft 1.21.1", 0, 0);
        if (window == 0) {
            throw new IllegalStateException("GLFW failed to open the window");
        }
        GLFW.glfwSetKeyCallback(window, (handle, key, scancode, action, mods) -> {
            if (action == GLFW.GLFW_PRESS) {
                KeyMapping.click(key);
            }
        });
    }

    public long getWindow() {
        return window;
    }
}
