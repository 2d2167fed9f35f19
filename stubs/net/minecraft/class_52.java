// Stand-in for Minecraft's LootTable (class_52): its pools, and the loot they give.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A table's loot is each pool's output in order. The builder takes only pools, with no table-level
 * loot functions, unlike the game.
 */
public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    public int poolCount() {
        return pools.size();
    }

    public List<class_1799> generateLoot(class_47 context) {
        List<class_1799> loot = new ArrayList<>();
        for (class_55 pool : pools) {
            pool.addGeneratedLoot(loot, context);
        }
        return loot;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        /** pool(builder) */
        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }

        /** build() */
        public class_52 method_338() {
            return new class_52(List.copyOf(pools));
        }
    }
}
