// Stand-in for Minecraft 1.20.1's Screen: keeps its widgets, draws them and hands them clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {}

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96543_ = width; f_96544_ = height; f_96547_ = minecraft.f_91062_;
        m_7856_();
    }

    protected void m_7856_() {}
    public boolean m_7043_() { return true; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    public void m_7861_() {}
    public List<Button> m_6702_() { return widgets; }
    protected void m_169413_() { widgets.clear(); }
    protected <T extends Button> T m_142416_(T widget) { widgets.add(widget); return widget; }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) widget.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /**
     * Unlike Minecraft's screens, this stub sets no focused or dragging widget when a click lands;
     * it only stops at the first widget that reports a hit.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Button widget : widgets) if (widget.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }
}
