/*
 * Multimap that stores each key's values in an ArrayList inside the backing map. The list is
 * created on the first put for that key, and modCount rises by one on each put that adds a value.
 */
package app.barcode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ListValueMultimap2 extends AbstractMultimap implements Serializable {

  /** The backing map. */
  public final transient Map backingMap;

  public transient int modCount;

  public ListValueMultimap2(EmptyMap backingMap) {
    // A non-empty map is rejected with IllegalArgumentException, so every list in the map was
    // created by put.
    if (!backingMap.isEmpty()) {
      throw new IllegalArgumentException();
    }
    this.backingMap = backingMap;
  }

  @Override
  public final boolean put(Object key, Long value) {
    Collection valuesForKey = (Collection) backingMap.get(key);
    if (valuesForKey == null) {
      // Initial capacity is 3. Duplicate values are kept, because ArrayList.add always returns
      // true.
      ArrayList newDelegate = new ArrayList<>(3);
      if (newDelegate.add(value)) {
        modCount++;
        backingMap.put(key, newDelegate);
        return true;
      }
      throw new AssertionError("New Collection violated the Collection spec");
    } else if (valuesForKey.add(value)) {
      modCount++;
      return true;
    } else {
      // Returns false only if the stored collection refuses the value; modCount is then left
      // unchanged.
      return false;
    }
  }
}
