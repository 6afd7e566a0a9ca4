package app.barcode;

/** A list view over the backing array of a {@link j0_2}. */
public final class ArrayBackedList extends f0_2 {

  public final j0_2 source;

  public ArrayBackedList(j0_2 source) {
    super(source);
    this.source = source;
  }

  @Override
  public final Object a(int index) {
    // No range check here; an index past the array throws ArrayIndexOutOfBoundsException.
    return source.l[index];
  }
}
