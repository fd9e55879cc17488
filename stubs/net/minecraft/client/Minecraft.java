// Stand-in for Minecraft 1.20.1's client: its options, font, player, screen, window and integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final LocalPlayer f_91074_ = new LocalPlayer();
    public Screen f_91080_;
    private final Window window;
    private final ResourceManager resourceManager = new ResourceManager();
    private final MinecraftServer server = new MinecraftServer();

    public Minecraft(Window window) { this.window = window; instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public ResourceManager m_91098_() { return resourceManager; }
    public Window m_91268_() { return window; }
    public MinecraftServer m_91092_() { return server; }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        // Only this stub prints the new screen's class name, which the tests read; Minecraft's own
        // screen change prints nothing.
        System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }
}
