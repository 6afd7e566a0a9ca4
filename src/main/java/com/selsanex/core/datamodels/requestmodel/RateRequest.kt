/*
 * Carries one integer rating with no range check on it.
 */
package com.selsanex.core.datamodels.requestmodel

data class RateRequest(val rating: Int)
