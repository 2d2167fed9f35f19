// Stand-in for Minecraft's AbstractBlock (class_4970) with its Settings and AbstractBlockState.
package net.minecraft;

import java.util.Map;

/**
 * Block settings keep only hardness: strength drops the resistance, and sounds and nonOpaque
 * change nothing, unlike the game's settings. The default outline and collision shapes are a full
 * cube.
 */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** getOutlineShape */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.FULL_CUBE;
    }

    /** getCollisionShape */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.FULL_CUBE;
    }

    /** AbstractBlock.Settings: hardness. */
    public static class class_2251 {
        float hardness;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** strength(hardness, resistance) */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        /** sounds(group) */
        public class_2251 method_9626(class_2498 sounds) {
            return this;
        }

        /** nonOpaque() */
        public class_2251 method_22488() {
            return this;
        }
    }

    /** AbstractBlockState: the block-facing side of a BlockState. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 owner, Map<class_2769<?>, Comparable<?>> values) {
            super(owner, values);
        }

        /** getBlock() */
        public class_2248 method_26204() {
            return owner;
        }

        /** isIn(tag), by the block tags loaded from data */
        public boolean method_26164(class_6862<class_2248> tag) {
            return class_7923.field_41175.isIn(owner, tag);
        }

        /** isAir() */
        public boolean method_26215() {
            return owner == class_2246.field_10124;
        }

        /** getHardness(world, pos) */
        public float method_26214(class_1922 world, class_2338 pos) {
            return owner.settings.hardness;
        }
    }
}
