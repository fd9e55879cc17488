// Stand-in for Minecraft 1.20.1's GuiGraphics: draws with Java2D on an image, through the PoseStack's transform.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final Graphics2D g;
    private final AffineTransform gui;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image, double guiScale) {
        g = image.createGraphics();
        g.scale(guiScale, guiScale);
        gui = g.getTransform();
    }

    public PoseStack m_280168_() { return pose; }

    private Graphics2D paint(int color) {
        g.setTransform(gui);
        g.transform(pose.transform());
        g.setColor(new Color(color, true));
        return g;
    }

    /**
     * A rectangle whose second corner lies left of or above the first draws nothing here, while
     * Minecraft's fill swaps the corners.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { paint(color).fillRect(x1, y1, x2 - x1, y2 - y1); }

    public void m_280024_(int x1, int y1, int x2, int y2, int top, int bottom) {
        paint(top).setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) { m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true); }

    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280137_(font, text.text(), x, y, color); }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (shadow) m_280056_(font, text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, false);
        paint(color).setFont(font.awt);
        g.drawString(text, x, y + 7);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        try {
            // A missing texture throws NoSuchElementException in this stub, where Minecraft draws
            // its missing-texture pattern instead.
            BufferedImage image = ImageIO.read(Minecraft.m_91087_().m_91098_().m_213713_(texture).orElseThrow());
            double sx = image.getWidth() / (double) textureWidth, sy = image.getHeight() / (double) textureHeight;
            paint(0).drawImage(image, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy),
                    (int) ((u + uWidth) * sx), (int) ((v + vHeight) * sy), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
