// Stand-in for Minecraft's ItemUsageContext (class_1838): a player using the held item on a block.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
        this.hit = hit;
    }

    /** getPlayer() */
    public class_1657 method_8036() {
        return player;
    }

    /** getWorld() */
    public class_1937 method_8045() {
        return player.method_37908();
    }

    /** getBlockPos() */
    public class_2338 method_8037() {
        return hit.method_17777();
    }
}
