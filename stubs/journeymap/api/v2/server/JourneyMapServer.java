// Stand-in for JourneyMap's server side: it keeps each player's waypoints by id and, through its
// overlay API, the polygons shown to each player.
package journeymap.api.v2.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import journeymap.api.v2.common.waypoint.Waypoint;
import journeymap.api.v2.server.overlay.ServerOverlayApi;

public final class JourneyMapServer implements IServerAPI {
    private final ServerOverlayApi overlays = new ServerOverlayApi();
    private final Map<UUID, Map<String, Waypoint>> waypoints = new HashMap<>();

    @Override
    public ServerOverlayApi getOverlayApi() { return overlays; }

    /**
     * Waypoints are only kept in memory by this stub, unlike JourneyMap, which sends them to the
     * player's client.
     */
    @Override
    public synchronized void addPlayerWaypoint(UUID player, Waypoint waypoint) {
        waypoints.computeIfAbsent(player, ignored -> new LinkedHashMap<>()).put(waypoint.getId(), waypoint);
    }

    @Override
    public synchronized void deletePlayerWaypoint(UUID player, String waypointId) {
        var byId = waypoints.get(player);
        if (byId != null) byId.remove(waypointId);
    }

    public synchronized List<Waypoint> waypoints(UUID player) {
        return new ArrayList<>(waypoints.getOrDefault(player, Map.of()).values());
    }
}
