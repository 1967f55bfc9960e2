// Stand-in for JourneyMap API v2's overlay outline: packed block positions.
package journeymap.api.v2.server.overlay;

import java.util.List;

public record OverlayPoints(List<Long> points) {
}
