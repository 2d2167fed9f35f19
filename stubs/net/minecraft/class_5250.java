// Stand-in for Minecraft's MutableText (class_5250): a literal or translatable text whose style
// and siblings can be changed. Translations come from every assets/<namespace>/lang/en_us.json
// on the classpath, merged and loaded once.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    /** Either literal or key is null; Text's factories create these. */
    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** Colours set the style's colour; BOLD and ITALIC set those flags; other formats are ignored. */
    public class_5250 method_27692(class_124 formatting) {
        if (formatting.method_543()) {
            style = style.method_27703(class_5251.method_27717(formatting.method_532()));
        } else if (formatting == class_124.field_1067) {
            style = style.method_10982(true);
        } else if (formatting == class_124.field_1056) {
            style = style.method_10978(true);
        }
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** The translation key, or null for a literal. */
    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (key == null) {
            out.append(literal);
        } else {
            String pattern = Translations.ENTRIES.get(key);
            out.append(pattern == null ? key : fill(pattern));
        }
        for (class_2561 sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    @Override
    public class_2583 getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return getString();
    }

    /** Fills each %s of a translation with the next argument. */
    private String fill(String pattern) {
        // Only plain %s is filled; the game also reads positional %1$s and %% escapes.
        String[] parts = pattern.split("%s", -1);
        StringBuilder out = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            out.append(argString(i - 1)).append(parts[i]);
        }
        return out.toString();
    }

    private String argString(int index) {
        if (index < 0 || index >= args.length) return "";
        Object arg = args[index];
        return arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
    }

    /** The merged en_us.json files, loaded when first needed. */
    private static final class Translations {
        static final Map<String, String> ENTRIES = load();

        private static Map<String, String> load() {
            Map<String, String> entries = new HashMap<>();
            for (Map.Entry<String, URL> file : class_6861.listClasspath("assets").entrySet()) {
                if (!file.getKey().endsWith("/lang/en_us.json")) continue;
                try (InputStream in = file.getValue().openStream();
                     Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        entries.put(entry.getKey(), entry.getValue().getAsString());
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return entries;
        }
    }
}
