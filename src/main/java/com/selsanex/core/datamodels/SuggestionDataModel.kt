/*
 * Holds a nullable list of Suggestion entries, and every field may be null.
 */
package com.selsanex.core.datamodels

data class SuggestionDataModel(
    val suggestions: List<Suggestion>?
)
