// Stand-in for JourneyMap API v2's overlay polygon: an outline and its holes.
package journeymap.api.v2.server.overlay;

import java.util.List;

public record OverlayPolygon(OverlayPoints outline, List<OverlayPoints> holes) {
}
