/*
 * A single-method callback that receives the text entered in the save-search field when the user
 * saves.
 */
package app.savedsearch

interface SaveCallback {
    fun onSave(query: String)
}
