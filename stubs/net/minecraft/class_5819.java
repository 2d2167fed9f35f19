// Stand-in for Minecraft's Random (class_5819), over java.util.Random so a test can seed it.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    /** nextInt(bound) */
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    /** nextDouble() */
    public double method_43058() {
        return random.nextDouble();
    }

    public float nextFloat() {
        return random.nextFloat();
    }
}
