package alnerio.main.style;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Registry for Style Addons.
 * Addons register themselves by their Identifier.
 */
public class StyleAddonRegistry {
    /**
     * Keyed by each handler's getId(). Registering a second handler with the same id replaces the
     * first.
     */
    public static final Map<class_2960, IStyleAddonHandler> REGISTRY = new HashMap<>();

    public static void register(IStyleAddonHandler handler) {
        REGISTRY.put(handler.getId(), handler);
    }

    public static IStyleAddonHandler get(class_2960 id) {
        // Returns null when no handler has that id.
        return REGISTRY.get(id);
    }
}
