/*
 * Holds the one ServerMapApi that callers reach through serverMap(). It starts as a default that
 * reports unavailable and ignores calls, and installServerMap swaps in a real implementation, with
 * the last install winning.
 */
package com.talrodex.bigmoncraft.api;

import java.util.Objects;

import net.minecraft.class_3222;

public final class BigMonCraftApi {
    /**
     * Volatile so that an install on one thread is seen by later serverMap() reads on other
     * threads.
     */
    private static volatile ServerMapApi serverMap = new UnavailableServerMapApi();

    private BigMonCraftApi() {}

    public static ServerMapApi serverMap() {
        return serverMap;
    }

    public static void installServerMap(ServerMapApi implementation) {
        serverMap = Objects.requireNonNull(implementation, "implementation");
    }

    /**
     * Still checks its arguments, so invalid input throws whether or not a map mod is present, but
     * it changes no map state.
     */
    private static final class UnavailableServerMapApi implements ServerMapApi {
        @Override public boolean isAvailable() { return false; }

        @Override
        public void replace(class_3222 player, String sourceId, ServerMapSnapshot snapshot) {
            Identifiers.require(sourceId, "sourceId");
            Objects.requireNonNull(player, "player");
            Objects.requireNonNull(snapshot, "snapshot");
        }

        @Override
        public void clear(class_3222 player, String sourceId) {
            Identifiers.require(sourceId, "sourceId");
            Objects.requireNonNull(player, "player");
        }

        @Override
        public void clearAllWaypoints(class_3222 player) {
            Objects.requireNonNull(player, "player");
        }
    }
}
