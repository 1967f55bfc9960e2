/*
 * Contract for per-player, per-source map state: replace swaps in a source's rectangles and
 * waypoints, the clear methods remove them, and isAvailable reports whether a real provider backs
 * it.
 */
package com.talrodex.bigmoncraft.api;

import net.minecraft.class_3222;

/** Public, map-agnostic server API. */
public interface ServerMapApi {
    boolean isAvailable();
    void replace(class_3222 player, String sourceId, ServerMapSnapshot snapshot);
    void clear(class_3222 player, String sourceId);
    void clearAllWaypoints(class_3222 player);
}
