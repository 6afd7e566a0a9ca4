/*
 * One labeled hours row with a today flag; special hours and note default to null.
 */
package com.selsanex.core.datamodels

data class Hours(
    val title: String,
    val value: String,
    val isToday: Boolean,
    val specialHourTime: SpecialHoursData? = null,
    val hourNote: String? = null
)
