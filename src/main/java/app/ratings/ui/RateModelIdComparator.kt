/*
 * Orders rate models by ascending id through compareValues; the type parameter T plays no part.
 */
package app.ratings.ui

import com.selsanex.core.datamodels.RateModel
import java.util.Comparator

class RateModelIdComparator<T> : Comparator<RateModel> {
    override fun compare(o1: RateModel, o2: RateModel): Int {
        return compareValues(o1.id, o2.id)
    }
}
