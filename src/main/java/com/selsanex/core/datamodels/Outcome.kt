/*
 * Result of a call: a success value, an error payload, or success without a response body.
 */
package com.selsanex.core.datamodels

sealed class Outcome<out T , out S : Any>{
    object SuccessWithNoResponseBody: Outcome<Nothing , Nothing>()
    data class Success<out T>(val value: T): Outcome<T , Nothing>()
    data class Error<out S : Any>(val value: S): Outcome<Nothing , S>()
}
