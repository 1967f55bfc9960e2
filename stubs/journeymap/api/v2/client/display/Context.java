// Stand-in for JourneyMap API v2's display contexts.
package journeymap.api.v2.client.display;

public interface Context {
    enum UI {
        Fullscreen, Minimap;

        public static UI[] all() { return values(); }
    }

    enum MapType {
        Day, Night, Underground;

        public static MapType[] all() { return values(); }
    }
}
