/*
 * Models of the borrowing summary, with every field nullable so an absent part reads as null;
 * interlibraryLoans defaults to null.
 */
package com.selsanex.core.datamodels

/** The borrowing summary response: {borrowing:{summaries:{checkedOut, holds, fines}}}. */
data class Borrowing(
    val summaries: Summaries?
)

data class Summaries(
    val checkedOut: CheckedOut?,
    val holds: Holds?,
    val fines: Fines?,
    val interlibraryLoans: InterlibraryLoans? = null
)

data class Holds(
    val status: ItemStatus?,
    val totalOperative: Int?
)
