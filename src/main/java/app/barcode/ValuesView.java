/*
 * Live collection view of a map's values. Reads forward to the map, iteration wraps the entry-set
 * iterator in an EntryValueIterator, and removals change the map itself. remove, removeAll and
 * retainAll first try AbstractCollection's iterator-based versions; if those throw
 * UnsupportedOperationException, they fall back to finding matching entries and removing their
 * keys.
 */
package app.barcode;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ValuesView extends AbstractCollection {

  public final Map map;

  public ValuesView(Map map) {
    this.map = map;
  }

  @Override
  public final Iterator iterator() {
    Iterator entryIterator = map.entrySet().iterator();
    return new EntryValueIterator(entryIterator);
  }

  @Override
  public final int size() {
    return map.size();
  }

  @Override
  public final boolean isEmpty() {
    return map.isEmpty();
  }

  @Override
  public final boolean contains(Object o) {
    return map.containsValue(o);
  }

  @Override
  public final void clear() {
    // Clearing the view empties the whole map, keys included.
    map.clear();
  }

  @Override
  public final boolean remove(Object o) {
    try {
      return super.remove(o);
    } catch (UnsupportedOperationException e) {
      // The fallback removes only the first matching entry in iteration order: for {a=1, b=1},
      // remove(1) leaves one of the two. Returning right after map.remove means the entry set is
      // never iterated again after the map has changed.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        if (helpers.StringUtils.equal(o, entry.getValue())) {
          map.remove(entry.getKey());
          return true;
        }
      }
      return false;
    }
  }

  @Override
  public final boolean removeAll(Collection c) {
    // A null collection fails here with NullPointerException before the map is touched.
    c.getClass();
    try {
      return super.removeAll(c);
    } catch (UnsupportedOperationException e) {
      // Keys are collected first and removed afterwards through keySet, so the entry set is not
      // changed while it is being iterated. Every entry whose value is in c goes: {a=1, b=2, c=1}
      // with c=[1] leaves {b=2}.
      HashSet toRemove = new HashSet<>();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        if (c.contains(entry.getValue())) {
          toRemove.add(entry.getKey());
        }
      }
      return map.keySet().removeAll(toRemove);
    }
  }

  @Override
  public final boolean retainAll(Collection c) {
    // A null collection fails here with NullPointerException before the map is touched.
    c.getClass();
    try {
      return super.retainAll(c);
    } catch (UnsupportedOperationException e) {
      // Collects the keys whose value is in c; keySet().retainAll then drops all other entries, so
      // {a=1, b=2} with c=[2] leaves {b=2}.
      HashSet toRetain = new HashSet<>();
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        if (c.contains(entry.getValue())) {
          toRetain.add(entry.getKey());
        }
      }
      return map.keySet().retainAll(toRetain);
    }
  }
}
