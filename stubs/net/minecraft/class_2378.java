// Stand-in for Minecraft's Registry (class_2378): values by id, in registration order, with the tags
// loaded from data. Registering a BlockItem makes its block's asItem() answer it, as Fabric does.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class class_2378<T> implements class_7225.class_7226<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    private final Map<class_2960, Set<class_2960>> tags = new LinkedHashMap<>();
    /** Makes an entry for an id nothing registered, for data-driven registries; null for the others. */
    private final Function<class_2960, T> dynamicFactory;

    public class_2378(class_5321<class_2378<T>> key, Function<class_2960, T> dynamicFactory) {
        this.key = key;
        this.dynamicFactory = dynamicFactory;
    }

    /** Registry.register(registry, id, entry) */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.value());
        }
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        if (entry instanceof class_1747 blockItem) {
            blockItem.method_7711().setItem(blockItem);
        }
        return entry;
    }

    /** getId(value) */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** get(id); null when nothing is registered under it */
    public T method_10223(class_2960 id) {
        T value = byId.get(id);
        // An unknown id registers a new entry from dynamicFactory here, while Minecraft's get
        // never registers anything.
        if (value == null && dynamicFactory != null && id != null) {
            value = method_10230(this, id, dynamicFactory.apply(id));
        }
        return value;
    }

    /** getEntry(value) */
    public class_6880<T> method_47983(T value) {
        class_2960 id = ids.get(value);
        return id == null ? null : new class_6880<>(id, value);
    }

    /** getKey() */
    public class_5321<class_2378<T>> method_30517() {
        return key;
    }

    /** Replaces a tag's members (ids) with those loaded from data. */
    public void setTag(class_2960 tag, Set<class_2960> members) {
        tags.put(tag, members);
    }

    public void clearTags() {
        tags.clear();
    }

    public boolean isIn(T value, class_6862<T> tag) {
        class_2960 id = ids.get(value);
        return id != null && tags.getOrDefault(tag.id(), Set.of()).contains(id);
    }

    /** getOrThrow(tag): the entries of a tag as loaded from data. */
    @Override
    public class_6885.class_6888<T> method_46735(class_6862<T> tag) {
        Set<class_2960> members = tags.get(tag.id());
        if (members == null) {
            throw new IllegalStateException("Missing tag " + tag.id() + " in " + key.value());
        }
        List<class_6880<T>> entries = new ArrayList<>();
        for (class_2960 id : members) {
            T value = method_10223(id);
            if (value != null) entries.add(new class_6880<>(id, value));
        }
        return new class_6885.class_6888<>(tag, entries);
    }
}
