// Stand-in for Minecraft 1.20.1's Window: pixel size, GUI scale and the scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    private int width, height;
    private double guiScale = 1;

    public void setSize(int width, int height) { this.width = width; this.height = height; }
    public int m_85441_() { return width; }
    public int m_85442_() { return height; }
    public double m_85449_() { return guiScale; }
    public void m_85378_(double scale) { guiScale = scale; }
    /**
     * Computed on every call, unlike Minecraft, which caches the scaled size when the scale is
     * set.
     */
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }

    public int m_85385_(int guiScale, boolean forceUnicode) {
        int scale = 1;
        while (scale != guiScale && scale < width && scale < height && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        return forceUnicode && scale % 2 != 0 ? scale + 1 : scale;
    }
}
