/*
 * Sends client requests to the server over one channel, fpsmmenu:main. register gives id 0 to a
 * raw command string and id 1 to a game type and map id pair, and the two send methods wrap their
 * arguments in those records, so register must run before either sends, as the mod constructor
 * does. Server handlers queue their work on the server thread and mark the packet handled at once.
 */
package com.ixbevo.fpsmmenu.network;

import com.phasetranscrystal.fpsmatch.core.FPSMCore;
import com.phasetranscrystal.fpsmatch.core.data.SpawnPointData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * The channel reports version 1 and, on both sides, accepts only a peer that reports exactly
     * that string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("fpsmmenu", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private record CommandMessage(String command) {}

    private record TeleportMessage(String gameType, String mapId) {}

    public static void register() {
        CHANNEL.registerMessage(0, CommandMessage.class,
                (msg, buf) -> buf.m_130070_(msg.command()),
                buf -> new CommandMessage(buf.m_130277_()),
                (msg, ctx) -> {
                    ctx.get().enqueueWork(() -> {
                        ServerPlayer player = ctx.get().getSender();
                        // Runs the text through the server's command dispatcher with the sender's
                        // own command source, so it acts as that player.
                        player.m_20194_().m_129892_().m_230957_(player.m_20203_(), msg.command());
                    });
                    ctx.get().setPacketHandled(true);
                });
        CHANNEL.registerMessage(1, TeleportMessage.class,
                (msg, buf) -> buf.m_130070_(msg.gameType()).m_130070_(msg.mapId()),
                buf -> new TeleportMessage(buf.m_130277_(), buf.m_130277_()),
                (msg, ctx) -> {
                    // An unknown type and name pair, or a map whose match-end point is null,
                    // leaves the player where it is.
                    ctx.get().enqueueWork(() -> FPSMCore.getInstance()
                            .getMapByTypeWithName(msg.gameType(), msg.mapId())
                            .ifPresent(map -> {
                                SpawnPointData point = map.getMatchEndTeleportPoint();
                                if (point != null) map.teleportToPoint(ctx.get().getSender(), point);
                            }));
                    ctx.get().setPacketHandled(true);
                });
    }

    public static void sendToServer(String command) {
        CHANNEL.sendToServer(new CommandMessage(command));
    }

    public static void sendTeleportToMatchEnd(String gameType, String mapId) {
        CHANNEL.sendToServer(new TeleportMessage(gameType, mapId));
    }
}
