/*
 * Holds one category's filters; selection is read out by slug but flipped by id.
 */
package com.selsanex.core.datamodels.webcontent

data class WebContentFilterGroup(
  val category: WebContentFilterCategory,
  var name: String,
  var selectedFilters: Int,
  val filters: List<WebFilter>
) {
  fun selectedFilterIdentifiers(): List<String> {
    return filters.filter { it.isSelected }.map { it.slug }
  }

  /**
   * Only the first filter with a matching id is flipped.
   */
  fun toggleFilter(id: String): Boolean {
    val filter = filters.firstOrNull { it.id == id }
    filter?.let {
      it.isSelected = !it.isSelected
      return true
    }
    return false
  }
}
