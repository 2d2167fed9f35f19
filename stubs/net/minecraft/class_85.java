// Stand-in for Minecraft's LeafEntry (class_85): an entry that makes a stack and runs its functions on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no weight, quality or conditions: generate always makes one stack and runs every function on
 * it in order.
 */
public abstract class class_85 extends class_79 {
    private final List<class_117> functions;

    protected class_85(List<class_117> functions) {
        this.functions = functions;
    }

    protected abstract class_1799 create(class_47 context);

    @Override
    public class_1799 generate(class_47 context) {
        class_1799 stack = create(context);
        for (class_117 function : functions) {
            stack = function.apply(stack, context);
        }
        return stack;
    }

    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
        protected final List<class_117> functions = new ArrayList<>();

        /** apply(functionBuilder) */
        @SuppressWarnings("unchecked")
        public T method_438(class_117.class_118 function) {
            functions.add(function.build());
            return (T) this;
        }
    }
}
