// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, where, and with what
// permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 {
    private final class_3218 world;
    private final class_3222 player;
    private final int level;

    public class_2168(class_3218 world, class_3222 player, int level) {
        this.world = world;
        this.player = player;
        this.level = level;
    }

    /** A player's own source. */
    public static class_2168 of(class_3222 player) {
        return new class_2168(player.getServerWorld(), player, player.permissionLevel);
    }

    /** getPlayerOrThrow() */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** getWorld() */
    public class_3218 method_9225() {
        return world;
    }

    /** hasPermissionLevel(level) */
    public boolean method_9259(int required) {
        return level >= required;
    }

    /** sendMessage(text) */
    public void method_45068(class_2561 message) {
        // With no player the message is dropped here; the game's source still sends it to its
        // command output, such as the server console.
        if (player != null) player.method_7353(message, false);
    }

    /** sendError(text) */
    public void method_9213(class_2561 message) {
        if (player != null) player.method_7353(class_2561.method_43470("").method_10852(message).method_27692(class_124.field_1061), false);
    }
}
