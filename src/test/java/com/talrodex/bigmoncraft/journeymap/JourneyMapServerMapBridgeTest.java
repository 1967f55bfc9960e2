/*
 * Loads the mod once through BigMonCraftExample.load, so its plugin installs the JourneyMap
 * bridge. The tests then drive BigMonCraftApi.serverMap() for one player and read back the
 * polygons and waypoints that the shared JourneyMapServer holds for that player's UUID. Most
 * changes are checked only after server.tick() has run the tasks the calls queued.
 */
package com.talrodex.bigmoncraft.journeymap;

import static com.talrodex.bigmoncraft.api.BigMonCraftApi.serverMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talrodex.bigmoncraft.BigMonCraftExample;
import com.talrodex.bigmoncraft.api.ServerMapSnapshot;

import java.util.List;

import journeymap.api.v2.common.waypoint.Waypoint;
import journeymap.api.v2.server.JourneyMapServer;
import journeymap.api.v2.server.overlay.ServerPolygon;

import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JourneyMapServerMapBridgeTest {
    private static final ServerMapSnapshot.Style STYLE =
        new ServerMapSnapshot.Style(0x8033aa55, 0.4f, 0xff226633, 2f, 1f, 10, 0, 8);
    private static JourneyMapServer journeyMap;
    /**
     * JUnit makes a new instance per test, so each test gets a new server and a player with a new
     * random UUID. Entries that earlier tests left in the shared journeyMap sit under other UUIDs
     * and never show here.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 player = new class_3222(server);

    @BeforeAll
    static void loadMod() throws Exception {
        journeyMap = BigMonCraftExample.load();
    }

    /** One rectangle and one waypoint, both with the given id and the waypoint named by it. */
    private static ServerMapSnapshot snapshot(String id) {
        // The rectangle is in the nether and the waypoint in the overworld, so the dimension check
        // shows the polygon's dimension comes from the rectangle.
        return new ServerMapSnapshot(
            List.of(new ServerMapSnapshot.Rectangle(id, "minecraft:the_nether", 0, 64, 0, 10, 80, 5, STYLE)),
            List.of(new ServerMapSnapshot.Waypoint(id, "minecraft:overworld", 1, 2, 3, id, 0x80ff0000)));
    }

    private void replace(String sourceId, ServerMapSnapshot snapshot) {
        serverMap().replace(player, sourceId, snapshot);
        server.tick();
    }

    private List<String> polygonIds() {
        return journeyMap.getOverlayApi().shown(player.method_5667()).stream().map(ServerPolygon::id).toList();
    }

    private List<String> waypointNames() {
        return journeyMap.waypoints(player.method_5667()).stream().map(Waypoint::getName).toList();
    }

    @Test
    void loadingInstallsTheBridge() {
        assertTrue(serverMap().isAvailable());
        replace("quests/main", snapshot("a"));
        assertEquals(List.of("a"), waypointNames());
    }

    @Test
    void replaceShowsTheSnapshotAndReplacesOnlyItsSource() {
        replace("quests/main", snapshot("a"));
        var polygon = journeyMap.getOverlayApi().shown(player.method_5667()).get(0);
        assertEquals("minecraft:the_nether", polygon.dimension().value().toString());
        // Corners run (x1, z1), (x2, z1), (x2, z2), (x1, z2) at y 64, the first y; the 80 appears
        // in no point.
        assertEquals(List.of(class_2338.method_10064(0, 64, 0), class_2338.method_10064(10, 64, 0),
            class_2338.method_10064(10, 64, 5), class_2338.method_10064(0, 64, 5)),
            polygon.polygons().get(0).outline().points());
        // The alpha bytes 0x80 and 0xff are dropped, and the waypoint's 0x80ff0000 likewise keeps
        // only 0xff0000.
        assertEquals(0x33aa55, polygon.props().fillColor());
        assertEquals(0x226633, polygon.props().strokeColor());
        var waypoint = journeyMap.waypoints(player.method_5667()).get(0);
        assertEquals(new class_2338(1, 2, 3), waypoint.getPos());
        assertEquals(0xff0000, waypoint.getColor());

        // Replacing quests/main swaps a for b, while quests/side adds c beside it instead of
        // replacing it.
        replace("quests/main", snapshot("b"));
        replace("quests/side", snapshot("c"));
        assertEquals(List.of("b", "c"), polygonIds());
        assertEquals(List.of("b", "c"), waypointNames());
    }

    @Test
    void clearRemovesOnlyThatSource() {
        replace("quests/main", snapshot("a"));
        replace("quests/side", snapshot("b"));
        // Clearing quests/main removes both its polygon and its waypoint, leaving b from
        // quests/side.
        serverMap().clear(player, "quests/main");
        server.tick();
        assertEquals(List.of("b"), polygonIds());
        assertEquals(List.of("b"), waypointNames());

        // Made before the server thread runs the replace's task, the clear still wins.
        serverMap().replace(player, "quests/side", snapshot("c"));
        serverMap().clear(player, "quests/side");
        server.tick();
        assertEquals(List.of(), polygonIds());
    }

    @Test
    void clearAllWaypointsKeepsOverlays() {
        replace("quests/main", snapshot("a"));
        replace("quests/side", snapshot("b"));
        // No tick follows, so the waypoints must be gone as soon as the call returns, while the
        // polygons of both sources stay.
        serverMap().clearAllWaypoints(player);
        assertEquals(List.of(), waypointNames());
        assertEquals(List.of("a", "b"), polygonIds());
    }

    @Test
    void emptySnapshotClearsAndDeadPlayerGetsNoOverlays() {
        replace("quests/main", snapshot("a"));
        // An empty snapshot acts as a clear for its source.
        replace("quests/main", new ServerMapSnapshot(List.of(), List.of()));
        assertEquals(List.of(), polygonIds());
        assertEquals(List.of(), waypointNames());

        serverMap().replace(player, "quests/main", snapshot("b"));
        // The player dies after the replace call but before the tick runs its task, and no polygon
        // may then be shown to the dead player.
        player.kill();
        server.tick();
        assertEquals(List.of(), polygonIds());
    }
}
