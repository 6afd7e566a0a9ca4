/*
 * Converts a checkbox entry into a filter whose selection can be flipped in place; the numeric
 * term id becomes the string id that toggles match against.
 */
package com.selsanex.core.datamodels.webcontent

import com.selsanex.core.datamodels.Checkboxes

data class WebFilter(
  val id: String,
  val name: String,
  val count: Int,
  val slug: String,
  var isSelected: Boolean) {
  companion object {
    fun from(checkboxes: Checkboxes) : WebFilter {
      return WebFilter(
        id = checkboxes.term_id.toString(),
        name = checkboxes.name,
        count = checkboxes.count,
        isSelected = checkboxes.checked,
        slug = checkboxes.slug
      )
    }
  }
}
