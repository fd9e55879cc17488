// Stand-in for Minecraft 1.20.1's LocalPlayer: prints the sounds it plays.
package net.minecraft.client.player;

import net.minecraft.sounds.SoundEvent;

public class LocalPlayer {
    public void m_5496_(SoundEvent sound, float volume, float pitch) { System.out.println("sound " + sound.name()); }
}
