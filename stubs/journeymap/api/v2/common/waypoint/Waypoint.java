// Stand-in for JourneyMap API v2's waypoint: each gets an id of its own.
package journeymap.api.v2.common.waypoint;

import java.util.UUID;

import net.minecraft.class_2338;

public final class Waypoint {
    private final String id = UUID.randomUUID().toString();
    private final class_2338 pos;
    private final String name;
    private int color;

    Waypoint(class_2338 pos, String name) {
        this.pos = pos;
        this.name = name;
    }

    public String getId() { return id; }

    public class_2338 getPos() { return pos; }

    public String getName() { return name; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }
}
