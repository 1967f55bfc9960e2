// Stand-in for JourneyMap API v2's server overlay API: it keeps the polygons shown per player and
// source.
package journeymap.api.v2.server.overlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public final class ServerOverlayApi {
    private final Map<UUID, Map<String, List<ServerPolygon>>> shown = new HashMap<>();

    /**
     * Polygons are only recorded in memory by this stub, unlike JourneyMap, which sends them to
     * the player's client for display.
     */
    public synchronized void show(class_3222 player, String sourceId, ServerPolygon... polygons) {
        shown.computeIfAbsent(player.method_5667(), ignored -> new LinkedHashMap<>())
            .computeIfAbsent(sourceId, ignored -> new ArrayList<>()).addAll(Arrays.asList(polygons));
    }

    public synchronized void clearAll(class_3222 player, String sourceId) {
        var bySource = shown.get(player.method_5667());
        if (bySource != null) bySource.remove(sourceId);
    }

    public synchronized List<ServerPolygon> shown(UUID player) {
        var polygons = new ArrayList<ServerPolygon>();
        shown.getOrDefault(player, Map.of()).values().forEach(polygons::addAll);
        return polygons;
    }
}
