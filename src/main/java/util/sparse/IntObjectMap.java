package util.sparse;

import k9.i8_2;

/**
 * Sorted map from int keys to objects, kept in two parallel arrays.
 */
public final class IntObjectMap<E> implements Cloneable {
    /**
     * Marker stored in values for a removed entry; get treats it as a miss and gc drops those
     * slots.
     */
    public static final Object DELETED = new Object();
    /**
     * When true, gc compacts the arrays before a grow, an index lookup or a size read.
     */
    public boolean needsGc = false;

    public int[] keys;
    public Object[] values;
    /**
     * Entries in use; slots from size to keys.length are spare capacity.
     */
    public int size;

    /**
     * Creates a new map containing no mappings.
     */
    public IntObjectMap() {
        // Room for 10 entries, rounded up to an allocation of 2^n - 12 bytes.
        int exponent = 4;
        int byteCount;
        while (true) {
            byteCount = 40;
            if (exponent >= 32) {
                break;
            }
            // Exponent 6 is the first to fit: 64 - 12 = 52 bytes, so 52 / 4 gives 13 slots.
            byteCount = (1 << exponent) - 12;
            if (40 <= byteCount) {
                break;
            }
            exponent++;
        }
        int capacity = byteCount / 4;
        keys = new int[capacity];
        values = new Object[capacity];
    }

    @Override
    public final IntObjectMap<E> clone() {
        IntObjectMap<E> clone = null;
        try {
            clone = (IntObjectMap<E>) super.clone();
            // Only the arrays are copied; the stored value objects stay shared with the original.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public final Object get(int key, Integer valueIfKeyNotFound) {
        int i = i8_2.d(size, key, keys);
        // A negative index counts as a miss, and so does a removed entry.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void put(int key, E value) {
        // A key above the current last key is appended directly, so sorted order holds without a
        // search or shift.
        if (size == 0 || key > keys[size - 1]) {
            // Compacting first may free room and avoid growing.
            if (needsGc && size >= keys.length) {
                gc();
            }

            final int pos = size;
            if (pos >= keys.length) {
                // Grows to the smallest allocation of 2^n - 12 bytes that holds one more entry.
                int byteCount = (pos + 1) * 4;
                // Example: with 13 slots full, 56 bytes are needed; 52 is too small, so 116 bytes
                // give 29 slots.
                for (int exponent = 4; exponent < 32; exponent++) {
                    int allocation = (1 << exponent) - 12;
                    if (byteCount <= allocation) {
                        byteCount = allocation;
                        break;
                    }
                }
                int increment = byteCount / 4;
                int[] nkeys = new int[increment];
                Object[] nvalues = new Object[increment];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }

            keys[pos] = key;
            values[pos] = value;
            size = pos + 1;
            return;
        }
        // Keys at or below the last key need a positioned insert to keep keys sorted.
        insert(key, value);
    }

    /**
     * Slides live entries down over removed ones, keeping their order, and nulls the vacated slots
     * so they hold no references.
     */
    public final void gc() {
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        needsGc = false;
        size = o;
    }

    /**
     * Returns the object within the sparse array, given an index in the array.
     *
     * @return the object stored at position {@code index}.
     */
    public final E getValueAt(int index) {
        if (needsGc) {
            gc();
        }
        // No bounds check beyond the array's own; an index at or past size returns a spare slot.
        return (E) values[index];
    }

    /**
     * Returns the number of associations stored.
     */
    public final int size() {
        // Compacting first makes the count exclude removed entries.
        if (needsGc) {
            gc();
        }
        return size;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void insert(int key, E value) {
        final int i = i8_2.d(size, key, keys);
        // An existing key is overwritten in place; size does not change.
        if (i >= 0) {
            values[i] = value;
            return;
        }

        // The complement of a negative result is where the key belongs to keep keys sorted.
        int pos = ~i;
        // A removed entry at that position can take the new key directly with no shift and no size
        // change.
        if (pos < size && values[pos] == DELETED) {
            keys[pos] = key;
            values[pos] = value;
            return;
        }

        // Compaction moves entries, so the earlier position is stale.
        if (needsGc && size >= keys.length) {
            gc();

            // Search again because indices may have changed.
            pos = ~i8_2.d(size, key, keys);
        }

        if (size >= keys.length) {
            // Grows to the smallest allocation of 2^n - 12 bytes that holds one more entry.
            int byteCount = (size + 1) * 4;
            for (int exponent = 4; exponent < 32; exponent++) {
                int allocation = (1 << exponent) - 12;
                if (byteCount <= allocation) {
                    byteCount = allocation;
                    break;
                }
            }
            int increment = byteCount / 4;

            int[] nkeys = new int[increment];
            Object[] nvalues = new Object[increment];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        // Shifts the tail right by one to open the slot; nothing moves when appending at the end.
        if (size - pos != 0) {
            System.arraycopy(keys, pos, keys, pos + 1, size - pos);
            System.arraycopy(values, pos, values, pos + 1, size - pos);
        }

        keys[pos] = key;
        values[pos] = value;
        size++;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a value, the string "(this Map)"
     * will appear in its place.
     */
    @Override
    public final String toString() {
        // size() compacts first, so the buffer estimate below uses the live count.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            if (needsGc) {
                gc();
            }
            int key = keys[i];
            buffer.append(key);
            buffer.append('=');
            E value = getValueAt(i);
            // Printing the map itself would recurse forever, so a placeholder is written.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
