/*
 * Checks the argument rules of Identifiers and of the snapshot records. Identifiers must be
 * lowercase and 1 to 96 characters long. Bad values throw IllegalArgumentException, null lists or
 * null elements throw NullPointerException, and a null label or title becomes an empty string.
 */
package com.talrodex.bigmoncraft.api;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talrodex.bigmoncraft.api.ServerMapSnapshot.Rectangle;
import com.talrodex.bigmoncraft.api.ServerMapSnapshot.Style;
import com.talrodex.bigmoncraft.api.ServerMapSnapshot.Waypoint;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ServerMapSnapshotTest {
    /**
     * Every check accepts this style, including a stroke width of zero and equal last two
     * arguments, 0 and 0.
     */
    private static final Style STYLE = new Style(0, 1f, 0, 0f, 1f, 0, 0, 0);
    private static final Class<IllegalArgumentException> INVALID = IllegalArgumentException.class;

    @Test
    void identifiersAreLowercaseAndAtMost96Characters() {
        assertEquals("quests/main", Identifiers.require("quests/main", "id"));
        assertDoesNotThrow(() -> Identifiers.require("a".repeat(96), "id"));
        // Rejected in turn: an uppercase letter, the empty string, and 97 characters, which is one
        // over the limit.
        for (String bad : List.of("Main", "", "a".repeat(97))) {
            assertThrows(INVALID, () -> Identifiers.require(bad, "id"));
        }
    }

    @Test
    void invalidValuesAreRejected() {
        // A first x of 1 above a second x of 0 is rejected, while equal corners pass in the last
        // test.
        assertThrows(INVALID, () -> new Rectangle("r", "minecraft:overworld", 1, 0, 0, 0, 0, 0, STYLE));
        assertThrows(INVALID, () -> new Rectangle("r", " ", 0, 0, 0, 0, 0, 0, STYLE));
        // Also rejected: an opacity of 1.5, a NaN or negative stroke width, and last two arguments
        // that run backwards, 2 then 1.
        assertThrows(INVALID, () -> new Style(0, 1.5f, 0, 0f, 1f, 0, 0, 0));
        assertThrows(INVALID, () -> new Style(0, 1f, 0, Float.NaN, 1f, 0, 0, 0));
        assertThrows(INVALID, () -> new Style(0, 1f, 0, -1f, 1f, 0, 0, 0));
        assertThrows(INVALID, () -> new Style(0, 1f, 0, 0f, 1f, 0, 2, 1));
        assertThrows(INVALID, () -> new Waypoint("w", "minecraft:overworld", 0, 0, 0, " ", 0));
        assertThrows(NullPointerException.class, () -> new ServerMapSnapshot(null, List.of()));
        assertThrows(NullPointerException.class,
            () -> new ServerMapSnapshot(List.of(), Arrays.asList((Waypoint) null)));
    }

    @Test
    void nullLabelAndTitleBecomeEmpty() {
        var rectangle = new Rectangle("r", "minecraft:overworld", 0, 0, 0, 0, 0, 0, STYLE, null, null);
        assertEquals("", rectangle.label());
        assertEquals("", rectangle.title());
    }
}
