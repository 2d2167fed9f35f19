/*
 * Rebuilds the style registry on every resource reload by reading each JSON file under the styles
 * folder, turning it into a ToolStyle with ToolStyle.fromJson and registering it. The style id
 * keeps the file's namespace and the path below styles without the extension. Each file is read in
 * its own try block.
 */
package alnerio.main.style;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

import alnerio.main.ArtisanTools;

/**
 * Loads all style JSON files from data/<ns>/styles/**\/*.json into ToolStyle.REGISTRY.
 */
public class StyleManager implements class_4013, IdentifiableResourceReloadListener {

    /**
     * Identifies this listener to Fabric's reload system through getFabricId.
     */
    public static final class_2960 ID = class_2960.method_60655("artisantools", "styles");
    private static final Gson GSON = new Gson();

    @Override
    public class_2960 getFabricId() {
        return ID;
    }

    @Override
    public void method_14491(class_3300 manager) {
        // Cleared first so styles whose files were removed do not survive the reload.
        ToolStyle.REGISTRY.clear();

        // Find all .json files under the "styles/" folder
        Map<class_2960, class_3298> resources = manager.method_14488("styles",
                resourcePath -> resourcePath.method_12832().endsWith(".json"));

        for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
            class_2960 id = entry.getKey();
            String path = id.method_12832();
            // Strip leading "styles/" and trailing ".json" to build the style ID
            String stylePath = path.substring("styles/".length(), path.length() - ".json".length());
            class_2960 styleId = class_2960.method_60655(id.method_12836(), stylePath);

            try (InputStream stream = entry.getValue().method_14482()) {
                JsonObject json = GSON.fromJson(new InputStreamReader(stream), JsonObject.class);
                ToolStyle style = ToolStyle.fromJson(styleId, json);
                ToolStyle.register(style);
                ArtisanTools.LOGGER.info("Loaded style: {}", styleId);
            } catch (Exception e) {
                ArtisanTools.LOGGER.error("Error loading style: {}", id, e);
            }
        }
    }
}
