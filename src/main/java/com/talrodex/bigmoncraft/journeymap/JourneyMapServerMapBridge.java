/*
 * Implements ServerMapApi on JourneyMap's server API. replace first clears a source's earlier
 * state, then queues polygon overlays on the player's server executor and adds waypoints directly.
 * It records each waypoint id under the player's UUID and the source, so the clear methods can
 * delete exactly what was added. The public mutators are synchronized because they share that map.
 */
package com.talrodex.bigmoncraft.journeymap;

import com.talrodex.bigmoncraft.api.Identifiers;
import com.talrodex.bigmoncraft.api.ServerMapApi;
import com.talrodex.bigmoncraft.api.ServerMapSnapshot;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import journeymap.api.v2.client.display.Context;
import journeymap.api.v2.common.waypoint.WaypointFactory;
import journeymap.api.v2.server.IServerAPI;
import journeymap.api.v2.server.overlay.OverlayPoints;
import journeymap.api.v2.server.overlay.OverlayPolygon;
import journeymap.api.v2.server.overlay.OverlayShapeProps;
import journeymap.api.v2.server.overlay.ServerPolygon;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

final class JourneyMapServerMapBridge implements ServerMapApi {
    private final IServerAPI api;
    /**
     * Maps player UUID to source id to the ids of waypoints this bridge added; emptied entries are
     * removed, so a missing player means nothing is tracked for them.
     */
    private final Map<UUID, Map<String, Set<String>>> waypointIds = new HashMap<>();

    JourneyMapServerMapBridge(IServerAPI api) {
        this.api = api;
    }

    @Override public boolean isAvailable() { return api != null; }

    @Override
    public synchronized void replace(class_3222 player, String sourceId, ServerMapSnapshot snapshot) {
        Objects.requireNonNull(player);
        Objects.requireNonNull(snapshot);
        Identifiers.require(sourceId, "sourceId");
        // Clearing first makes replace a full swap: anything from an earlier snapshot of the same
        // source that is absent from this one disappears.
        clearInternal(player, sourceId);

        var overlays = api.getOverlayApi();
        if (overlays != null && !snapshot.rectangles().isEmpty()) {
            // The polygons are built before queueing, so the task only hands finished objects to
            // the overlay API.
            var polygons = snapshot.rectangles().stream().map(JourneyMapServerMapBridge::toPolygon).toList();
            // Deliver the overlays on the server thread.
            player.method_5682().execute(() -> {
                // The overlay API is looked up again, and player.method_5805() is checked, when
                // the task runs, because both can change between queueing and execution.
                var ol = api.getOverlayApi();
                if (ol != null && player.method_5805()) {
                    ol.show(player, sourceId, polygons.toArray(ServerPolygon[]::new));
                }
            });
        }

        for (ServerMapSnapshot.Waypoint definition : snapshot.waypoints()) {
            // Waypoints are added immediately rather than queued; if one fails, those already
            // added stay added and tracked.
            var waypoint = WaypointFactory.createWaypoint(
                sourceId, new class_2338(definition.x(), definition.y(), definition.z()),
                definition.name(), dimension(definition.dimension()), false
            );
            // The mask drops the alpha byte, so 0xFF336699 becomes 0x336699.
            waypoint.setColor(definition.color() & 0xffffff);
            api.addPlayerWaypoint(player.method_5667(), waypoint);
            // Deletion works only through tracked ids, so recording this id is what lets
            // clearInternal and clearAllWaypoints remove the waypoint later.
            waypointIds.computeIfAbsent(player.method_5667(), ignored -> new HashMap<>())
                .computeIfAbsent(sourceId, ignored -> new HashSet<>()).add(waypoint.getId());
        }
    }

    @Override
    public synchronized void clear(class_3222 player, String sourceId) {
        Objects.requireNonNull(player, "player");
        Identifiers.require(sourceId, "sourceId");
        clearInternal(player, sourceId);
    }

    @Override
    public synchronized void clearAllWaypoints(class_3222 player) {
        Objects.requireNonNull(player, "player");
        // Deletes tracked waypoints across all sources but leaves overlays untouched.
        var bySource = waypointIds.get(player.method_5667());
        if (bySource == null) return;
        for (var ids : bySource.values()) for (String id : ids) api.deletePlayerWaypoint(player.method_5667(), id);
        waypointIds.remove(player.method_5667());
    }

    private void clearInternal(class_3222 player, String sourceId) {
        var overlays = api.getOverlayApi();
        // Queued like the show in replace, so overlays are cleared and shown in call order.
        if (overlays != null) player.method_5682().execute(() -> overlays.clearAll(player, sourceId));
        var bySource = waypointIds.get(player.method_5667());
        // A player or source with no tracked waypoints yields an empty set, so clearing unknown
        // state only queues the overlay clear.
        var ids = bySource == null ? Set.<String>of() : bySource.getOrDefault(sourceId, Set.of());
        for (String id : ids) api.deletePlayerWaypoint(player.method_5667(), id);
        if (bySource != null) {
            bySource.remove(sourceId);
            if (bySource.isEmpty()) waypointIds.remove(player.method_5667());
        }
    }

    private static ServerPolygon toPolygon(ServerMapSnapshot.Rectangle rectangle) {
        var dimension = dimension(rectangle.dimension());
        // The corners go around the rectangle at minY; for example, x 0..10 and z 0..5 give (0,0),
        // (10,0), (10,5), (0,5). maxY is not used in the outline.
        var points = List.of(
            class_2338.method_10064(rectangle.minX(), rectangle.minY(), rectangle.minZ()),
            class_2338.method_10064(rectangle.maxX(), rectangle.minY(), rectangle.minZ()),
            class_2338.method_10064(rectangle.maxX(), rectangle.minY(), rectangle.maxZ()),
            class_2338.method_10064(rectangle.minX(), rectangle.minY(), rectangle.maxZ())
        );
        var polygon = new OverlayPolygon(new OverlayPoints(points), List.of());
        var style = rectangle.style();
        var props = new OverlayShapeProps(
            style.fillColor() & 0xffffff, style.fillOpacity(), style.strokeColor() & 0xffffff,
            style.strokeWidth(), style.strokeOpacity(), style.displayOrder(),
            style.minZoom(), style.maxZoom(), Set.copyOf(Arrays.asList(Context.UI.all())),
            Set.copyOf(Arrays.asList(Context.MapType.all())), rectangle.label(), rectangle.title()
        );
        return new ServerPolygon(rectangle.overlayId(), dimension, List.of(polygon), props);
    }

    private static class_5321<class_1937> dimension(String value) {
        // Converts the snapshot's dimension string, passed through class_2960.method_60654, into
        // the class_5321 key that both polygons and waypoints take.
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(value));
    }
}
