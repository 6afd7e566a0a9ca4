/*
 * Wraps the ArrayKey held in a source object's j field and gives it equals and hashCode.
 */
package app.barcode;

import java.util.Arrays;

public final class KeyWrapper {

    public final ArrayKey value;

    public KeyWrapper(androidx.lifecycle.u_2 source) {
        this.value = (ArrayKey) source.j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        KeyWrapper other = (KeyWrapper) obj;
        return s8.h_2.a(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of one element is 31 plus that element's hash, or 31 when value is null.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
