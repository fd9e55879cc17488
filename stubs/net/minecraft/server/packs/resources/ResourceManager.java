// Stand-in for Minecraft 1.20.1's ResourceManager: finds assets/<namespace>/<path> on the classpath.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<URL> m_213713_(ResourceLocation location) {
        return Optional.ofNullable(getClass().getClassLoader().getResource("assets/" + location.namespace() + "/" + location.path()));
    }
}
