// Stand-in for the game's start, doing the host's part only: it reads fabric.mod.json, calls the main
// and client entrypoints, creates the server with one overworld, loads its data, fires SERVER_STARTED,
// joins one operator player, then runs each line of standard input as that player's command, printing
// each message the player is sent.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class Main {
    private static boolean initialized;

    public static void main(String[] args) throws IOException {
        class_3222 player = start();
        player.messageListener = message -> System.out.println(message.getString());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            if (!line.isBlank()) {
                player.getServer().getCommandManager().execute(class_2168.of(player), line.strip());
            }
        }
    }

    /** Initializes the mods once, then starts a server and joins its operator player, which it returns. */
    public static class_3222 start() {
        if (!initialized) {
            initialized = true;
            runEntrypoints();
        }
        MinecraftServer server = new MinecraftServer();
        server.reloadResources();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687);
        client.serverPlayer = new class_3222(server, server.getOverworld(), 4);
        return server.method_3760().join(client.serverPlayer);
    }

    /** Creates each main entrypoint and calls onInitialize, then each client one and onInitializeClient. */
    private static void runEntrypoints() {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        // Only plain class-name strings are read; Fabric Loader also accepts objects with an
        // adapter and a value, on which getAsString throws here.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
