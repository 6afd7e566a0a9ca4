/*
 * Rating entry with a star value; convertStarsRateToRate scales 0 to 5 stars to a percentage, so
 * 4.5 becomes 90.
 */
package com.selsanex.core.datamodels

data class RateModel(val id: Int,
                val rate: Float,
                val count: Int,
                var title: String?,
                var isSelected: Boolean) {

    fun convertStarsRateToRate(): Int {
        return ((this.rate * 100) / 5).toInt()
    }
}
