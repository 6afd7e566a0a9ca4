/*
 * Walks the backing map of a MultimapAsMap and turns each key and its value list into a
 * WrappedEntry whose value is a view tied to the multimap. remove drops the last returned key
 * entirely and keeps the multimap's modCount in step by subtracting that key's value count.
 */
package app.barcode;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class AsMapIterator implements Iterator {

    /**
     * Values of the entry last returned by next. It is null before the first next and after
     * remove, which is what remove checks.
     */
    public Collection currentValues;
    public final MultimapAsMap owner;
    public final Iterator entryIterator;

    public AsMapIterator(MultimapAsMap multimapAsMap) {
        this.owner = multimapAsMap;
        this.entryIterator = multimapAsMap.backingMap.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entryIterator.next();
        this.currentValues = (Collection) entry.getValue();
        Object key = entry.getKey();
        ListValueMultimap2 multimap2 = this.owner.multimap;
        Collection collection = (Collection) entry.getValue();
        ListValueMultimap multimap = (ListValueMultimap) multimap2;
        multimap.getClass();
        List list = (List) collection;
        // RandomAccess lists get WrappedList and others WrappedCollection; the cast to List means
        // each stored value must be a List.
        WrappedCollection wrappedList = list instanceof RandomAccess ? new WrappedList(multimap, key, list, null) : new WrappedCollection(multimap, key, list, null);
        return new WrappedEntry(key, wrappedList);
    }

    @Override
    public final void remove() {
        if (!(this.currentValues != null)) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        this.entryIterator.remove();
        ListValueMultimap2 multimap2 = this.owner.multimap;
        int delta = -this.currentValues.size();
        multimap2.modCount += delta;
        this.currentValues.clear();
        this.currentValues = null;
    }
}
