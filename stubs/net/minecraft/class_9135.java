// Stand-in for Minecraft's PacketCodecs (class_9135): strings, and lists of a codec's values.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9135 {
    public static final class_9139<class_9129, String> field_48554 = class_9139.method_56438((value, buf) -> buf.writeString(value), class_9129::readString);

    /** toList(): a count, then each value */
    public static <V> class_9139.class_9140<class_9129, V, List<V>> method_56363() {
        return codec -> class_9139.method_56438((list, buf) -> {
            buf.writeInt(list.size());
            for (V value : list) {
                codec.encode(buf, value);
            }
        }, buf -> {
            int size = buf.readInt();
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(codec.decode(buf));
            }
            return list;
        });
    }
}
