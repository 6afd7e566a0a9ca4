package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the address of a location.
 *
 * @property number Represents the address number.
 * @property street Represents the address street.
 * @property city Represents the address city.
 * @property state Represents the address state.
 * @property zip Represents the address zip.
 */
@Parcelize
data class Address(
    val number: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val zip: String?
) : Parcelable {

    /** @return short address in form of [number] [street] */
    @Suppress("unused")
    fun shortLocationAddress() = listOf(number, street).joinToString(separator = " ")

    /** @return full address in form of [number] [street] [city] [state] [zip] */
    @Suppress("unused")
    fun fullLocationAddress() =
        listOf(number, street, city, state, zip).joinToString(separator = " ")
}
