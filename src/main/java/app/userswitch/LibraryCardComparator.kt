package app.userswitch

import com.selsanex.database.entities.LibraryCard
import java.util.Comparator
import app.util.StringUtils

class LibraryCardComparator<T : LibraryCard?> : Comparator<T> {
    override fun compare(o: T, t1: T): Int {
        // Arguments go in reverse order, which reverses compareBooleans' ordering. Null cards
        // throw.
        return StringUtils.compareBooleans(
            t1!!.isDefault,
            o!!.isDefault
        )
    }
}
