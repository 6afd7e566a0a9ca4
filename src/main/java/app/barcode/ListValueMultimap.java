/*
 * Builds per-key list views over the map that it inherits from w_2.
 */
package app.barcode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * {@code List} values for each key.
 */
public class ListValueMultimap extends w_2 implements u0_2 {
  public ListValueMultimap(j0_2 map) {
    super(map);
  }

  @Override
  public final v_2 c(Object key) {
    Collection collection = (Collection) l.get(key);
    if (collection==null){
      collection = new ArrayList<>(3);
    }
    List list = (List) collection;

    return (list instanceof RandomAccess)
        ? new q_2(this, key, list, null)
        : new v_2(this, key, list, null);
  }

}
