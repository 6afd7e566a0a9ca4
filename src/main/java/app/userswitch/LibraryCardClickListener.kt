/*
 * On click, passes its card to the holder's listener; a null listener makes the click do nothing.
 */
package app.userswitch

import android.view.View
import com.selsanex.database.entities.LibraryCard

class LibraryCardClickListener(
    private val libraryCard: LibraryCard,
    private val holder: UserSwitchViewHolder

) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.listener?.onCardSelected(libraryCard)
    }
}
