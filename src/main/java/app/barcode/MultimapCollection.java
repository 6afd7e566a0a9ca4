/*
 * A Collection of values that can also report its Set of keys.
 */
package app.barcode;

import java.util.Collection;
import java.util.Set;

public interface MultimapCollection<K, V> extends Collection<V> {
  Set<K> keySet();
}
