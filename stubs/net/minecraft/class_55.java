// Stand-in for Minecraft's LootPool (class_55): rolls, conditions and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool adds nothing when any condition fails. Otherwise it rolls the provider's value cut to an
 * integer, 1 by default, and picks each entry uniformly. The game instead weighs entries by their
 * weight and adds bonus rolls from luck.
 */
public class class_55 {
    private final class_5658 rolls;
    private final List<class_5341> conditions;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    /** builder() */
    public static class_56 method_347() {
        return new class_56();
    }

    /** When the conditions pass, each roll adds the stack of one entry picked at random. */
    public void addGeneratedLoot(List<class_1799> loot, class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) return;
        }
        int count = (int) rolls.nextFloat(context);
        for (int i = 0; i < count && !entries.isEmpty(); i++) {
            class_79 entry = entries.size() == 1 ? entries.get(0) : entries.get(context.method_294().method_43048(entries.size()));
            loot.add(entry.generate(context));
        }
    }

    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();

        /** rolls(provider) */
        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        /** conditionally(condition) */
        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        /** with(entry) */
        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public class_55 build() {
            return new class_55(rolls, List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
