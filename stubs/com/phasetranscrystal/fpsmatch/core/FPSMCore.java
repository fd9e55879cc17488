// Stand-in for FPSM's FPSMCore: the server's maps by game type and name.
package com.phasetranscrystal.fpsmatch.core;

import com.phasetranscrystal.fpsmatch.core.map.BaseMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class FPSMCore {
    private static final FPSMCore INSTANCE = new FPSMCore();
    private final Map<String, BaseMap> maps = new HashMap<>();

    public static FPSMCore getInstance() { return INSTANCE; }
    public void registerMap(String type, BaseMap map) { maps.put(type + "/" + map.mapName, map); }
    public Optional<BaseMap> getMapByTypeWithName(String type, String name) { return Optional.ofNullable(maps.get(type + "/" + name)); }
}
