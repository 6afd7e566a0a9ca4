/*
 * A type whose equals and hashCode both throw NullPointerException.
 */
package app.barcode;

public final class PlaceholderKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
