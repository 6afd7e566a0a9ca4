/*
 * Builds filter groups from a card's facets and toggles single filters within them. The from
 * function walks categories in enum order and keeps only facets that are present and have
 * checkboxes. Toggling flips a filter in place through its mutable flag.
 */
package com.selsanex.core.datamodels.webcontent

import com.selsanex.core.datamodels.WebCard

data class WebContentFilterDataModel(
  val groups: List<WebContentFilterGroup>,
  val resultCount: Int
) {
  /**
   * Returns false when no group has this category or the id is absent; a hit flips isSelected but
   * leaves selectedFilters as it was.
   */
  fun toggleFilter(filterId: String, category: WebContentFilterCategory): Boolean {
    val group = groups.firstOrNull { it.category == category}
    return group?.let { group.toggleFilter(filterId) } ?: false
  }

  companion object {
    fun from(webCard: WebCard): WebContentFilterDataModel {
      val groups = mutableListOf<WebContentFilterGroup>()
      WebContentFilterCategory.values().forEach {
        val filterFacet = webCard.filters.firstOrNull { filter -> filter.slug == it.key }
        if (filterFacet == null) {
          return@forEach
        }
        val filters = filterFacet.checkboxes.map { fil -> WebFilter.from(fil) }

        if (filters.isNotEmpty()) {
          val selectedFiltersCount = filters.filter { fil -> fil.isSelected }.count()
          val filterGroup = WebContentFilterGroup(
            category = it,
            name = filterFacet.name,
            selectedFilters = selectedFiltersCount,
            filters = filters
          )
          groups.add(filterGroup)
        }
      }

      // found_cards becomes resultCount unchanged.
      return WebContentFilterDataModel(groups.toList(), webCard.found_cards)
    }
  }
}
