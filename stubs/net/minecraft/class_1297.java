// Stand-in for Minecraft's Entity (class_1297): world, position, facing, sneaking and uuid.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private final UUID uuid = UUID.randomUUID();

    public class_1297(class_1937 world) {
        this.world = world;
    }

    /** getWorld() */
    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getBlockPos() */
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** getUuid() */
    public UUID method_5667() {
        return uuid;
    }

    /** isSneaking() */
    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** getPitch(): above 0 looks down */
    public float method_36455() {
        return pitch;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /** getHorizontalFacing(): yaw 0 faces south, 90 west, 180 north, 270 east */
    public class_2350 method_5735() {
        int quarter = Math.floorMod(Math.round(yaw / 90f), 4);
        return new class_2350[] {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[quarter];
    }
}
