/*
 * Presents a multimap as a map from each key to its values. Reads go to backingMap, and each value
 * collection returned by get is wrapped in a view bound to the multimap and the key. Removals keep
 * the multimap's modCount in step by subtracting the number of values dropped.
 */
package app.barcode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class MultimapAsMap extends AbstractMapView {

    public final transient Map backingMap;
    public final ListValueMultimap2 multimap;

    public MultimapAsMap(ListValueMultimap2 listValueMultimap2, Map map) {
        this.multimap = listValueMultimap2;
        this.backingMap = map;
    }

    @Override
    public final void clear() {
        ListValueMultimap2 multimap2 = this.multimap;
        Map map = multimap2.map;
        Map map2 = this.backingMap;
        // When this view covers the multimap's whole map, every collection is emptied and the map
        // is cleared at once, so the count resets to zero. Otherwise entries are removed one by
        // one through AsMapIterator, which subtracts each key's values.
        if (map2 == map) {
            Iterator it = map.values().iterator();
            while (it.hasNext()) {
                ((Collection) it.next()).clear();
            }
            map.clear();
            multimap2.modCount = 0;
            return;
        }
        AsMapIterator asMapIterator = new AsMapIterator(this);
        while (asMapIterator.hasNext()) {
            asMapIterator.next();
            asMapIterator.remove();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map = this.backingMap;
        map.getClass();
        // If the backing map rejects the key's type or a null key, containsKey returns false and
        // get returns null instead of throwing.
        try {
            return map.containsKey(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.backingMap.equals(obj);
    }

    @Override
    public final Object get(Object obj) {
        Map map = this.backingMap;
        map.getClass();
        Object value = null;
        try {
            value = map.get(obj);
        } catch (ClassCastException | NullPointerException e) {
        }
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        ListValueMultimap multimap = (ListValueMultimap) this.multimap;
        multimap.getClass();
        List list = (List) collection;
        // RandomAccess lists get WrappedList, and others get WrappedCollection.
        return list instanceof RandomAccess ? new WrappedList(multimap, obj, list, null) : new WrappedCollection(multimap, obj, list, null);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final Set keySet() {
        return this.multimap.keySet();
    }

    @Override
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return null;
        }
        this.multimap.getClass();
        // The values are copied out before the stored collection is cleared. For example, removing
        // a key with values a and b returns a list [a, b], lowers modCount by 2 and leaves the
        // stored list empty.
        ArrayList arrayList = new ArrayList(3);
        arrayList.addAll(collection);
        int size = collection.size();
        ListValueMultimap2 listValueMultimap2 = this.multimap;
        listValueMultimap2.modCount += -size;
        collection.clear();
        return arrayList;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }
}
