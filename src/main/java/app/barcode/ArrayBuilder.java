/*
 * Collects objects into a growable array and passes that same array to a new ImmutableArrayList on
 * build. build sets copyOnWrite, and every write first goes through ensureCapacity, which then
 * copies or clones the array, so a built list never sees later adds.
 */
package app.barcode;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayBuilder extends ArrayBuilderBase {

    public Object[] elements = new Object[4];

    public int size = 0;

    public boolean copyOnWrite;

    public final void add(Object obj) {
        // A null element throws NullPointerException before anything changes.
        obj.getClass();
        ensureCapacity(this.size + 1);
        Object[] array = this.elements;
        int index = this.size;
        this.size = index + 1;
        array[index] = obj;
    }

    public final void addAll(Collection collection) {
        if (collection instanceof Collection) {
            ensureCapacity(collection.size() + this.size);
            if (collection instanceof CopyableCollection) {
                CopyableCollection copyable = (CopyableCollection) collection;
                Object[] array = this.elements;
                // copyIntoArray writes after the current elements, and its return value becomes
                // the new size.
                this.size = copyable.copyIntoArray(this.size, array);
                return;
            }
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            add(iterator.next());
        }
    }

    public final void ensureCapacity(int minCapacity) {
        Object[] array = this.elements;
        int length = array.length;
        if (length < minCapacity) {
            // Grows by half plus one, so length 4 needing 5 becomes 7. If that is still short,
            // length 4 needing 20 takes highestOneBit(19) = 16, doubled to 32.
            int newCapacity = (length >> 1) + 1 + length;
            if (newCapacity < minCapacity) {
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                newCapacity = highestOneBit + highestOneBit;
            }
            // An int overflow during growth goes negative and is capped at Integer.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(array, newCapacity);
            this.copyOnWrite = false;
            return;
        }
        if (this.copyOnWrite) {
            this.elements = (Object[]) array.clone();
            this.copyOnWrite = false;
        }
    }

    public final ImmutableArrayList build() {
        this.copyOnWrite = true;
        Object[] array = this.elements;
        int count = this.size;
        // touches ArrayKey so that its static state is initialized
        ArrayKeyConstant constant = ArrayKey.CONSTANT;
        // An empty builder always yields the shared EMPTY list.
        return count == 0 ? ImmutableArrayList.EMPTY : new ImmutableArrayList(count, array);
    }
}
