// Stand-in for Minecraft 1.20.1's Commands: prints each command it runs and for whom.
package net.minecraft.commands;

public class Commands {
    public void m_230957_(CommandSourceStack source, String command) { System.out.println("command " + source.textName() + ": " + command); }
}
