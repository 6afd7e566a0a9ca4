/*
 * Declares one int-returning size method for implementing types to provide.
 */
package app.barcode;

public interface Sized {
    int size();
}
