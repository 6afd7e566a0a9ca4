/*
 * Declares map and key-set views, plus a way to add a Long value under a key.
 */
package app.barcode;

import java.util.Map;
import java.util.Set;

public interface MultiMapView {

  Map asMap();

  Set keySet();

  boolean addEntry(Object key, Long value);
}
