/*
 * Reads list elements straight from an EntryMap's values array.
 */
package app.barcode;

public final class ArrayValueList extends SettingsViewType {
    public final EntryMap map;

    public ArrayValueList(EntryMap map) {
        super(map);
        this.map = map;
    }

    @Override
    public final Object valueAt(int index) {
        Object[] data = map.values;
        // Throws NullPointerException here when values is null, before indexing.
        data.getClass();
        return data[index];
    }
}
