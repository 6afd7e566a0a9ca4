/*
 * Exposes DEFAULT_FLAGS, which the static initializer sets to zero.
 */
package app.barcode;

public final class DefaultFlags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        DefaultFlags.class.getClassLoader();
    }
}
