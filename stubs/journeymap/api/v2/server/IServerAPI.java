// Stand-in for JourneyMap API v2's server API.
package journeymap.api.v2.server;

import java.util.UUID;

import journeymap.api.v2.common.waypoint.Waypoint;
import journeymap.api.v2.server.overlay.ServerOverlayApi;

public interface IServerAPI {
    ServerOverlayApi getOverlayApi();

    void addPlayerWaypoint(UUID player, Waypoint waypoint);

    void deletePlayerWaypoint(UUID player, String waypointId);
}
