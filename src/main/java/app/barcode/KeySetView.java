/*
 * Key view over a map: contains, size and isEmpty forward directly to the wrapped map, so they
 * reflect any later changes to it.
 */
package app.barcode;

import java.util.Map;

public class KeySetView extends LibraryCardFragment2 {

  public final Map table;

  public KeySetView(Map table) {
    // A null map fails here with NullPointerException rather than on first use.
    table.getClass();
    this.table = table;
  }

  @Override
  public final boolean contains(Object key) {
    return table.containsKey(key);
  }

  @Override
  public final int size() {
    return table.size();
  }

  @Override
  public final boolean isEmpty() {
    return table.isEmpty();
  }
}
