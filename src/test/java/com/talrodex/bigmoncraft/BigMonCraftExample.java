/*
 * Reads the entrypoints listed in fabric.mod.json, creates each named class by reflection and runs
 * the main initializers, then the client ones, then hands every journeymap_server plugin one
 * shared JourneyMapServer, which load returns. main then uses BigMonCraftApi.serverMap() to show
 * one player a source holding a rectangle and two waypoints. It prints what that JourneyMapServer
 * holds for the player, clears the source and prints again. After each change it calls
 * server.tick(), which runs the work the change queued on the server.
 */
package com.talrodex.bigmoncraft;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrodex.bigmoncraft.api.BigMonCraftApi;
import com.talrodex.bigmoncraft.api.ServerMapSnapshot;

import java.io.InputStreamReader;
import java.util.List;

import journeymap.api.v2.server.IServerPlugin;
import journeymap.api.v2.server.JourneyMapServer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Does the hosts' part: loads the mod as Fabric Loader and JourneyMap would, then sets and clears
 * one player's map as another mod would.
 */
public final class BigMonCraftExample {
    private static final Logger LOGGER = LoggerFactory.getLogger("Example");

    /** Runs the entrypoints that fabric.mod.json names and returns the JourneyMap server they got. */
    public static JourneyMapServer load() throws Exception {
        JsonObject entrypoints;
        // If fabric.mod.json is not on the classpath, the stream is null and the reader
        // constructor throws NullPointerException.
        try (var in = new InputStreamReader(BigMonCraftExample.class.getResourceAsStream("/fabric.mod.json"), UTF_8)) {
            // Gson returns null for a missing member, so "entrypoints" and its main, client and
            // journeymap_server arrays must all be present, or the loops below throw
            // NullPointerException.
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry must be a plain class-name string, and a class that does not implement the
        // interface it is cast to throws ClassCastException.
        for (var name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (var name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        var journeyMap = new JourneyMapServer();
        for (var name : entrypoints.getAsJsonArray("journeymap_server")) {
            var plugin = (IServerPlugin) create(name);
            LOGGER.info("Initializing JourneyMap server plugin of {}", plugin.getModId());
            plugin.initialize(journeyMap);
        }
        return journeyMap;
    }

    /**
     * Needs a no-argument constructor that can be reached from here; a failed lookup, a blocked
     * access or a throwing constructor surfaces as ReflectiveOperationException.
     */
    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        var journeyMap = load();
        var server = new MinecraftServer();
        var player = new class_3222(server);
        // Colors lose their alpha byte on the map, as the bridge test checks: fill 0x8033aa55
        // shows as 33aa55.
        var style = new ServerMapSnapshot.Style(0x8033aa55, 0.4f, 0xff226633, 2f, 1f, 10, 0, 8);
        // As in the bridge test, the outline lies at the first y, 64, so the corners print as
        // (-10, 64, -5), (20, 64, -5), (20, 64, 15), (-10, 64, 15).
        var snapshot = new ServerMapSnapshot(
            List.of(new ServerMapSnapshot.Rectangle(
                "camp", "minecraft:overworld", -10, 64, -5, 20, 80, 15, style, "Camp", "Quest camp")),
            List.of(
                new ServerMapSnapshot.Waypoint("gate", "minecraft:overworld", 0, 70, -5, "Gate", 0x80ff0000),
                new ServerMapSnapshot.Waypoint("well", "minecraft:overworld", 5, 64, 10, "Well", 0xff0000ff)));
        BigMonCraftApi.serverMap().replace(player, "quests/main", snapshot);
        server.tick();
        print(journeyMap, player);
        // Clearing a source removes both its polygons and its waypoints, so after this tick the
        // second print shows 0 of each.
        BigMonCraftApi.serverMap().clear(player, "quests/main");
        server.tick();
        print(journeyMap, player);
    }

    private static void print(JourneyMapServer journeyMap, class_3222 player) {
        var polygons = journeyMap.getOverlayApi().shown(player.method_5667());
        var waypoints = journeyMap.waypoints(player.method_5667());
        System.out.printf("Map: %d polygon(s), %d waypoint(s)%n", polygons.size(), waypoints.size());
        for (var polygon : polygons) {
            var corners = polygon.polygons().get(0).outline().points().stream()
                .map(packed -> text(class_2338.unpack(packed))).toList();
            System.out.printf("  polygon %s in %s, corners %s, fill %06x, stroke %06x%n", polygon.id(),
                polygon.dimension().value(), corners, polygon.props().fillColor(), polygon.props().strokeColor());
        }
        for (var waypoint : waypoints) {
            System.out.printf("  waypoint %s at %s, color %06x%n",
                waypoint.getName(), text(waypoint.getPos()), waypoint.getColor());
        }
    }

    private static String text(class_2338 pos) {
        return "(" + pos.x() + ", " + pos.y() + ", " + pos.z() + ")";
    }
}
