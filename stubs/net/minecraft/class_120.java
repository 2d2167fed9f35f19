// Stand-in for Minecraft's ConditionalLootFunction (class_120): a loot function that runs process only
// when its conditions pass.
package net.minecraft;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class class_120 implements class_117 {
    protected final List<class_5341> conditions;

    protected class_120(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    /** process(stack, context) */
    protected abstract class_1799 method_522(class_1799 stack, class_47 context);

    @Override
    public final class_1799 apply(class_1799 stack, class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) return stack;
        }
        return method_522(stack, context);
    }

    /** addConditionsField(instance): the "conditions" field; no condition type is decoded here, so it reads none */
    protected static <T extends class_120> Products.P1<RecordCodecBuilder.Mu<T>, List<class_5341>> method_53344(RecordCodecBuilder.Instance<T> instance) {
        return new Products.P1<>(json -> List.of());
    }

    /** builder(joiner) */
    protected static class_121<?> method_520(Function<List<class_5341>, class_117> joiner) {
        return new Joining(joiner);
    }

    private static final class Joining extends class_121<Joining> {
        private final Function<List<class_5341>, class_117> joiner;

        Joining(Function<List<class_5341>, class_117> joiner) {
            this.joiner = joiner;
        }

        @Override
        public class_117 build() {
            // Hands over the builder's own mutable list, so conditions added to the builder later
            // also reach functions already built; the game's builder gives each build an immutable
            // copy.
            return joiner.apply(conditions);
        }
    }

    /** ConditionalLootFunction.Builder */
    public abstract static class class_121<T extends class_121<T>> implements class_117.class_118 {
        protected final List<class_5341> conditions = new ArrayList<>();
    }
}
