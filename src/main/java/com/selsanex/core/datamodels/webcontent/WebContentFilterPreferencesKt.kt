/*
 * Returns the selected slugs of the first group in a category, or an empty list if no group
 * matches.
 */
@file:JvmName("WebContentFilterPreferencesKt")

package com.selsanex.core.datamodels.webcontent

internal fun WebContentFilterDataModel.selectedFilterIdentifiers(category: WebContentFilterCategory) : List<String> {
  return groups.firstOrNull { it.category == category }?.selectedFilterIdentifiers() ?: listOf<String>()
}
