/*
 * Yields the keys of a multimap's key-to-values entries. remove deletes the whole entry for the
 * last key returned, empties its values and lowers the owner multimap's modCount by the number of
 * values it held.
 */
package app.barcode;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntryKeyIterator implements Iterator {

    public final Iterator entryIterator;
    /**
     * Entry last returned by next. It is null before the first next and after each remove, so two
     * removes in a row throw.
     */
    public Map.Entry currentEntry;
    public final MultimapEntries owner;

    public EntryKeyIterator(MultimapEntries multimapEntries, Iterator it) {
        this.owner = multimapEntries;
        this.entryIterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.entryIterator.next();
        this.currentEntry = entry;
        return entry.getKey();
    }

    @Override
    public final void remove() {
        Map.Entry entry = this.currentEntry;
        if (!(entry != null)) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection collection = (Collection) entry.getValue();
        this.entryIterator.remove();
        ListValueMultimap2 listValueMultimap2 = this.owner.multimap;
        int size = collection.size();
        listValueMultimap2.modCount -= size;
        collection.clear();
        this.currentEntry = null;
    }
}
