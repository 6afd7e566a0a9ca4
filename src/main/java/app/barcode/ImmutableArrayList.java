/*
 * Wraps an array and a length as a read-only list starting at offset 0, where only the first
 * length slots count and reads reject out-of-range indexes and null elements.
 */
package app.barcode;

import app.bibs.util.BibsUtils;

/** An immutable list backed by an array. */
public final class ImmutableArrayList extends ArrayKey {

    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);

    public final transient Object[] elements;
    public final transient int length;

    /**
     * The array is stored as given, not copied, and length must not exceed its size or copyInto
     * fails.
     */
    public ImmutableArrayList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int internalLength(){
        return length;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final int copyInto(int index, Object[] target) {
        // Returns the next free target slot, e.g. index 4 with length 3 gives 7.
        System.arraycopy(elements, 0, target, index, length);
        return index + length;
    }

    @Override
    public final Object get(int index){
        BibsUtils.checkIndex(index, length);
        Object element = elements[index];
        element.getClass(); // null check
        return element;
    }

    @Override
    public final int size() {
        return length;
    }
}
