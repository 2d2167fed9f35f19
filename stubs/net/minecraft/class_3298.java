// Stand-in for Minecraft's Resource (class_3298): one file of a pack.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class class_3298 {
    private final URL url;

    public class_3298(URL url) {
        this.url = url;
    }

    /** getInputStream() */
    public InputStream method_14482() throws IOException {
        return url.openStream();
    }
}
