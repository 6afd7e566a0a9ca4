/*
 * Callback that receives the library card a user selects, which may be null.
 */
package app.userswitch

import com.selsanex.database.entities.LibraryCard

fun interface LibraryCardSelectListener {
    fun onCardSelected(card: LibraryCard?)
}
