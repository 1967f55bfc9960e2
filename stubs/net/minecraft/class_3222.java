// Stand-in for Minecraft's server player, by its intermediary name.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 {
    private final MinecraftServer server;
    private final UUID uuid = UUID.randomUUID();
    private boolean alive = true;

    public class_3222(MinecraftServer server) {
        this.server = server;
    }

    public UUID method_5667() { return uuid; }

    public boolean method_5805() { return alive; }

    public MinecraftServer method_5682() { return server; }

    /**
     * This stub only clears the alive flag, while Minecraft's kill deals lethal damage.
     */
    public void kill() { alive = false; }
}
