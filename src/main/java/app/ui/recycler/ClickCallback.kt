package app.ui.recycler

/**
 * Receives a tap on a list row, with the row's model.
 */
fun interface ClickCallback<in T> {
    fun onClick(model: T)
}
