// Stand-in for Minecraft 1.20.1's KeyMapping: counts presses of its key until ticks take them.
package net.minecraft.client;

public class KeyMapping {
    public final int key;
    private int clicks;

    public KeyMapping(String name, int key, String category) { this.key = key; }
    public void click() { clicks++; }
    public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
}
