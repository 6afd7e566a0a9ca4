/*
 * A shared Boolean callback that does nothing when invoked.
 */
package app.checkedout.ui

object IgnoreBooleanAction : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
    }
}
