package app.barcode;

/**
 * A value whose {@code equals} and {@code hashCode} always throw.
 */
public final class ThrowingValue {
  @Override
  public final boolean equals(Object object) {
    // Raises NullPointerException, so instances cannot sit in hash-based collections.
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
