// Stand-in for Minecraft's DamageSource (class_1282): who dealt the damage.
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;

    public class_1282(class_1297 attacker) {
        this.attacker = attacker;
    }

    /** getAttacker() */
    public class_1297 method_5529() {
        return attacker;
    }
}
