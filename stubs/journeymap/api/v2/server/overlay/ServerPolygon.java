// Stand-in for JourneyMap API v2's server polygon.
package journeymap.api.v2.server.overlay;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

public record ServerPolygon(
    String id, class_5321<class_1937> dimension, List<OverlayPolygon> polygons, OverlayShapeProps props
) {
}
