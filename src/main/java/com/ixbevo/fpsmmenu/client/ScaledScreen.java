/*
 * Base for screens that choose their own GUI scale: applyScale saves the player's scale and sets
 * the largest whole scale at which the 688×436 layout fits, and m_7861_ puts the saved scale back.
 */
package com.ixbevo.fpsmmenu.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class ScaledScreen extends Screen {

    // four 160 px cards with 16 px gaps across; header, two 150 px card rows, their gap and the bottom margin down
    private static final int LAYOUT_W = 4 * 160 + 3 * 16;
    private static final int LAYOUT_H = 90 + 2 * 150 + 16 + 30;

    private double playerScale;

    protected ScaledScreen(Component title) {
        super(title);
    }

    protected void applyScale() {
        Window window = Minecraft.m_91087_().m_91268_();
        playerScale = window.m_85449_();
        // Integer division: 1920×1080 gives min(2, 2) = 2, while 600×400 gives min(0, 0), which is
        // raised to 1.
        window.m_85378_(Math.max(1, Math.min(window.m_85441_() / LAYOUT_W, window.m_85442_() / LAYOUT_H)));
        f_96543_ = window.m_85445_();
        f_96544_ = window.m_85446_();
    }

    @Override
    public void m_7861_() {
        Minecraft.m_91087_().m_91268_().m_85378_(playerScale);
        super.m_7861_();
    }
}
