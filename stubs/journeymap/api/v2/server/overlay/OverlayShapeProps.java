// Stand-in for JourneyMap API v2's overlay shape properties.
package journeymap.api.v2.server.overlay;

import java.util.Set;

import journeymap.api.v2.client.display.Context;

public record OverlayShapeProps(
    int fillColor, float fillOpacity, int strokeColor, float strokeWidth, float strokeOpacity,
    int displayOrder, int minZoom, int maxZoom, Set<Context.UI> uis, Set<Context.MapType> mapTypes,
    String label, String title
) {
}
