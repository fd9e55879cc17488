// Stand-in for Minecraft 1.20.1's Options: the client language.
package net.minecraft.client;

public class Options {
    public String f_92075_ = "en_us";
}
