// Stand-in for Minecraft 1.20.1's SoundEvents: the button click.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final Holder<SoundEvent> f_12490_ = () -> new SoundEvent("ui.button.click");
}
