/*
 * Contract for anything whose content can be reloaded on request.
 */
package app.home

interface Refreshable {
    fun refresh()
}
