/*
 * Wraps a nullable Premium value suggested for purchase.
 */
package com.selsanex.core.datamodels

data class SuggestForPurchase(
    val premium: Premium?
)
