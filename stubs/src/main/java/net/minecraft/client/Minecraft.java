// Stand-in for Minecraft's client: the window, the open screen, the local player and the integrated server's player.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static Minecraft instance;
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public final Map<PlayerSkin.Model, PlayerRenderer> playerRenderers = new EnumMap<>(PlayerSkin.Model.class);
    public AbstractClientPlayer player;
    /** The integrated server's player; it shares inventory and menus with the local player. */
    public ServerPlayer serverPlayer;
    public Screen screen;

    private Minecraft() {
        for (PlayerSkin.Model skin : PlayerSkin.Model.values()) {
            playerRenderers.put(skin, new PlayerRenderer());
        }
    }

    /** Opens the window and loads the mods, once; then joins a new world. */
    public static synchronized Minecraft boot() {
        if (instance == null) {
            instance = new Minecraft();
            ModLoader.load(Dist.CLIENT);
        }
        instance.joinWorld();
        return instance;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    private void joinWorld() {
        Inventory inventory = new Inventory();
        InventoryMenu menu = new InventoryMenu(inventory);
        player = new AbstractClientPlayer(inventory, menu) {
        };
        serverPlayer = new ServerPlayer(inventory, menu);
        screen = null;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // The game's setScreen leaves the players' containerMenu alone; here it follows the
        // screen, falling back to the inventory menu, and the server player copies it.
        player.containerMenu = screen instanceof AbstractContainerScreen<?> container ? container.getMenu() : player.inventoryMenu;
        serverPlayer.containerMenu = player.containerMenu;
    }

    public Window getWindow() {
        return window;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public void tick() {
        GLFW.glfwPollEvents();
        // Only polls GLFW and posts the Post event; the game also posts a Pre event and advances
        // the world.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** A mouse button pressed on the open screen, as the mouse handler reports it. */
    public void pressMouse(int button) {
        if (screen != null && !NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, button)).isCanceled()) {
            screen.mouseClicked(button);
        }
    }
}
