/*
 * Where a WebView navigation opens: a new window or the main frame.
 */
package app.core

enum class NavigationTarget {
    NEW_WINDOW,
    MAIN_FRAME
}
