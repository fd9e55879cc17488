// Stand-in for FPSM's BaseMap: a named map and its match-end point.
package com.phasetranscrystal.fpsmatch.core.map;

import com.phasetranscrystal.fpsmatch.core.data.SpawnPointData;
import net.minecraft.server.level.ServerPlayer;

public class BaseMap {
    public final String mapName;
    private final SpawnPointData matchEnd;

    public BaseMap(String mapName, SpawnPointData matchEnd) { this.mapName = mapName; this.matchEnd = matchEnd; }
    public SpawnPointData getMatchEndTeleportPoint() { return matchEnd; }
    public void teleportToPoint(ServerPlayer player, SpawnPointData point) { player.m_6021_(point.x(), point.y(), point.z()); }
}
