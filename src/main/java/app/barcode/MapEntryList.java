/*
 * Shows a FlatMap's interleaved keysAndValues array as a list of immutable entries, one per
 * key-value pair, with size taken from the map.
 */
package app.barcode;

import app.bibs.util.BibsUtils;
import java.util.AbstractMap;

public final class MapEntryList extends ArrayKey {

    public final FlatMap backingMap;

    public MapEntryList(FlatMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final Object get(int index) {
        BibsUtils.checkIndex(index, backingMap.size);
        // Pairs sit side by side, so index 2 reads the key at slot 4 and the value at slot 5.
        int offset = index + index;
        Object key = backingMap.keysAndValues[offset];
        // A null key or value throws NullPointerException instead of producing an entry.
        key.getClass();
        Object value = backingMap.keysAndValues[offset + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return backingMap.size;
    }
}
