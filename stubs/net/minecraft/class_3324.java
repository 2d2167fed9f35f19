// Stand-in for Minecraft's PlayerManager (class_3324): the players online; joining fires JOIN.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    /**
     * Runs at once here; the game queues calls made from other threads.
     */
    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayerList() */
    public List<class_3222> method_14571() {
        return players;
    }

    /** Joins a player to the server's overworld. */
    public class_3222 join(class_3222 player) {
        players.add(player);
        server.getOverworld().players.add(player);
        // The sender is null here; Fabric passes the player's packet sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
        return player;
    }
}
