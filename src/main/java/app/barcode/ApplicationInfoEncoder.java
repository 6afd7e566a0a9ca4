/*
 * Encodes k9_2 values through the jc.d_2 interface, reached via the shared INSTANCE, which holds
 * no state. Loading the class runs five descriptor statements, numbered 1 through 5, each with
 * p1_2.DEFAULT.
 */
package app.barcode;

import java.io.IOException;

public final class ApplicationInfoEncoder implements jc.d_2 {

  public static final ApplicationInfoEncoder INSTANCE = new ApplicationInfoEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(q1_2.class, new m1_2(1, p1_2.DEFAULT)));
    androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(q1_2.class, new m1_2(2, p1_2.DEFAULT)));
    androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(q1_2.class, new m1_2(3, p1_2.DEFAULT)));
    androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(q1_2.class, new m1_2(4, p1_2.DEFAULT)));
    androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(q1_2.class, new m1_2(5, p1_2.DEFAULT)));
  }

  @Override
  public final void a(Object value, Object context) throws IOException {
    // The casts come first, so a value or context of another type raises ClassCastException; a
    // null value passes both casts.
    k9_2 typedValue = (k9_2) value;
    jc.e_2 typedContext = (jc.e_2) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
