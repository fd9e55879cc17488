// Stand-in for FPSM's SpawnPointData: a point to teleport to.
package com.phasetranscrystal.fpsmatch.core.data;

public record SpawnPointData(double x, double y, double z) {}
