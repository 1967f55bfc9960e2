/*
 * Immutable, validated description of everything one source wants on a player's map, as rectangle
 * overlays and waypoints. Each record checks its arguments in its compact constructor, so an
 * invalid snapshot cannot be built and providers need not check again.
 */
package com.talrodex.bigmoncraft.api;

import java.util.List;
import java.util.Objects;

/** Complete, provider-neutral desired map state for one source. */
public record ServerMapSnapshot(List<Rectangle> rectangles, List<Waypoint> waypoints) {
    public ServerMapSnapshot {
        // List.copyOf makes the lists unmodifiable and detached from the caller's lists, and
        // throws NullPointerException on a null element.
        rectangles = List.copyOf(Objects.requireNonNull(rectangles, "rectangles"));
        waypoints = List.copyOf(Objects.requireNonNull(waypoints, "waypoints"));
    }

    public record Rectangle(
        String overlayId, String dimension, int minX, int minY, int minZ,
        int maxX, int maxY, int maxZ, Style style, String label, String title
    ) {
        public Rectangle {
            Identifiers.require(overlayId, "overlayId");
            if (dimension == null || dimension.isBlank()) {
                throw new IllegalArgumentException("dimension cannot be blank");
            }
            // Equal bounds are allowed, so a flat rectangle with minX = maxX = 5 is valid; only a
            // minimum above its maximum fails.
            if (minX > maxX || minY > maxY || minZ > maxZ) {
                throw new IllegalArgumentException("rectangle minimum exceeds maximum");
            }
            style = Objects.requireNonNull(style, "style");
            // Null label and title become empty strings, so consumers never receive null text.
            label = label == null ? "" : label;
            title = title == null ? "" : title;
        }

        /**
         * Shorthand for a rectangle with an empty label and title.
         */
        public Rectangle(
            String overlayId, String dimension, int minX, int minY, int minZ,
            int maxX, int maxY, int maxZ, Style style
        ) {
            this(overlayId, dimension, minX, minY, minZ, maxX, maxY, maxZ, style, "", "");
        }
    }

    public record Style(
        int fillColor, float fillOpacity, int strokeColor, float strokeWidth,
        float strokeOpacity, int displayOrder, int minZoom, int maxZoom
    ) {
        /**
         * Colors and displayOrder are not range-checked; only the opacities, the stroke width and
         * the zoom range are.
         */
        public Style {
            requireOpacity(fillOpacity, "fillOpacity");
            requireOpacity(strokeOpacity, "strokeOpacity");
            if (!Float.isFinite(strokeWidth) || strokeWidth < 0.0f) {
                throw new IllegalArgumentException("strokeWidth must be finite and non-negative");
            }
            if (minZoom > maxZoom) {
                throw new IllegalArgumentException("minZoom exceeds maxZoom");
            }
        }

        private static void requireOpacity(float value, String field) {
            // isFinite rejects NaN, which would otherwise pass both comparisons because every
            // comparison with NaN is false.
            if (!Float.isFinite(value) || value < 0f || value > 1f) {
                throw new IllegalArgumentException(field + " must be between 0 and 1");
            }
        }
    }

    public record Waypoint(String id, String dimension, int x, int y, int z, String name, int color) {
        /**
         * Coordinates and color are unchecked; the id must be a valid identifier, and dimension
         * and name must be non-blank.
         */
        public Waypoint {
            Identifiers.require(id, "waypoint id");
            if (dimension == null || dimension.isBlank()) {
                throw new IllegalArgumentException("dimension cannot be blank");
            }
            if (name == null || name.isBlank()) {
                throw new IllegalArgumentException("waypoint name cannot be blank");
            }
        }
    }
}
