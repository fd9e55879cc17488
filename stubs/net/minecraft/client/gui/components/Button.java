// Stand-in for Minecraft 1.20.1's Button: a labelled rectangle that calls its OnPress when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public static final CreateNarration f_252438_ = new CreateNarration() {};
    protected boolean f_93622_;
    public boolean f_93623_ = true;
    private final int x, y, width, height;
    private final Component message;
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; this.onPress = onPress;
    }

    private boolean isOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        f_93622_ = isOver(mouseX, mouseY);
        m_87963_(g, mouseX, mouseY, partialTick);
    }

    /**
     * The mouse button argument is ignored and no sound plays here; Minecraft's buttons react to
     * the left button only and play the click sound themselves.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean hit = f_93623_ && isOver(mouseX, mouseY);
        if (hit) m_5691_();
        return hit;
    }

    public void m_5691_() { onPress.m_93750_(this); }
    public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return width; }
    public int m_93694_() { return height; }
    public Component m_6035_() { return message; }

    public interface OnPress { void m_93750_(Button button); }
    public interface CreateNarration {}
}
