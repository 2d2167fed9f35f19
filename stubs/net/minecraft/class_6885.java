// Stand-in for Minecraft's RegistryEntryList (class_6885): the entries of a tag.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    /** RegistryEntryList.Named: the entries of one tag. */
    record class_6888<T>(class_6862<T> tag, List<class_6880<T>> entries) implements class_6885<T> {
        @Override
        public Iterator<class_6880<T>> iterator() {
            return entries.iterator();
        }
    }
}
