/*
 * Functional interface called with the rate model the user picked.
 */
package app.ratings.ui

import com.selsanex.core.datamodels.RateModel

fun interface RateListener {
    fun onRateSelected(rateModel: RateModel)
}
