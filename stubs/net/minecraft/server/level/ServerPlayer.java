// Stand-in for Minecraft 1.20.1's ServerPlayer: prints where it is teleported.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer {
    private final String name;
    private final MinecraftServer server;

    public ServerPlayer(String name, MinecraftServer server) { this.name = name; this.server = server; }
    public MinecraftServer m_20194_() { return server; }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(name); }
    /**
     * Only prints the target here; the real player is also moved.
     */
    public void m_6021_(double x, double y, double z) { System.out.println("teleport " + name + " to " + x + " " + y + " " + z); }
}
