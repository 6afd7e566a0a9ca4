/*
 * Path fragments that mark a URL as an ILL page when found anywhere in it.
 */
package app.core

enum class IllPath(val value: String) {
    ILL("/ill")
}
