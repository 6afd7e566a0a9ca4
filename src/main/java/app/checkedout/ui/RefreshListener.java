/*
 * Single-method callback with no arguments or result, so a lambda can implement it.
 */
package app.checkedout.ui;

public interface RefreshListener {
    void refresh();
}
