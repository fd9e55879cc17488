// Stand-in for Minecraft 1.20.1's integrated server: its commands and its one player.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final Commands commands = new Commands();
    public final ServerPlayer player = new ServerPlayer("Player", this);

    public Commands m_129892_() { return commands; }
}
