/*
 * With no bridge installed, serverMap() reports itself unavailable and a valid replace returns
 * without throwing. Arguments are still checked, so an uppercase source id throws
 * IllegalArgumentException and a null player throws NullPointerException.
 */
package com.talrodex.bigmoncraft.api;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own, where no map mod's plugin has installed a bridge. */
class UnavailableServerMapTest {
    @Test
    void withoutMapModCallsAreDroppedButStillChecked() {
        var api = BigMonCraftApi.serverMap();
        var player = new class_3222(new MinecraftServer());
        var empty = new ServerMapSnapshot(List.of(), List.of());
        // This would be true if BigMonCraftExample.load had already run in the same JVM, as the
        // bridge test shows.
        assertFalse(api.isAvailable());
        assertDoesNotThrow(() -> api.replace(player, "quests/main", empty));
        assertThrows(IllegalArgumentException.class, () -> api.replace(player, "Quests", empty));
        assertThrows(NullPointerException.class, () -> api.clear(null, "quests/main"));
    }
}
