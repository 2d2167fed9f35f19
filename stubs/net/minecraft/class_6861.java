// Stand-in for Minecraft's LifecycledResourceManagerImpl (class_6861): a resource manager over the
// data/ (or assets/) folders found on the classpath, in folders and in jars.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Reads files straight from the classpath with no resource packs, so where two classpath roots
 * hold the same path, the first root found wins; in Minecraft, the pack loaded last overrides.
 */
public class class_6861 implements class_6860 {
    private final String root;

    /** root is "data" for server data, "assets" for client resources. */
    public class_6861(String root) {
        this.root = root;
    }

    /** Every file below root/ on the classpath, keyed by its path from the classpath root. */
    public static Map<String, URL> listClasspath(String root) {
        Map<String, URL> files = new TreeMap<>();
        try {
            Enumeration<URL> roots = class_6861.class.getClassLoader().getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) url.openConnection();
                    try (JarFile jar = connection.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                            JarEntry entry = e.nextElement();
                            if (!entry.isDirectory() && entry.getName().startsWith(root + "/")) {
                                files.putIfAbsent(entry.getName(), new URL("jar:" + connection.getJarFileURL() + "!/" + entry.getName()));
                            }
                        }
                    }
                } else {
                    Path base = Paths.get(url.toURI()).getParent();
                    try (Stream<Path> walk = Files.walk(Paths.get(url.toURI()))) {
                        for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                            files.putIfAbsent(base.relativize(p).toString().replace('\\', '/'), p.toUri().toURL());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    /** ns:path/file.json ids of the files under root/<ns>/<startingPath>/ that the filter accepts. */
    @Override
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new LinkedHashMap<>();
        for (Map.Entry<String, URL> file : listClasspath(root).entrySet()) {
            String[] parts = file.getKey().split("/", 3); // root, namespace, path
            if (parts.length < 3 || !parts[2].startsWith(startingPath + "/")) continue;
            class_2960 id = class_2960.method_12829(parts[1] + ":" + parts[2]);
            if (id != null && allowedPathPredicate.test(id)) {
                found.put(id, new class_3298(file.getValue()));
            }
        }
        return found;
    }

    @Override
    public Optional<class_3298> method_14486(class_2960 id) {
        // Scans the whole classpath again on every lookup.
        URL url = listClasspath(root).get(root + "/" + id.method_12836() + "/" + id.method_12832());
        return Optional.ofNullable(url).map(class_3298::new);
    }

    /** Opens a classpath file found by listClasspath. */
    public static InputStream open(URL url) {
        try {
            return url.openStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
