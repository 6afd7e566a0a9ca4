/*
 * A one-method callback type whose implementers decide what refresh does.
 */
package app.search.ui;

public interface SearchAction {
    void refresh();
}
