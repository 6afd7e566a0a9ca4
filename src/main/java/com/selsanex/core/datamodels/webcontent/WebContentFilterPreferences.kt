/*
 * Captures the selected filter slugs per category as plain lists, apart from the toggleable model.
 * The from function reads each category through selectedFilterIdentifiers, so a category with no
 * group yields an empty list. The clear function returns the all-empty defaults.
 */
package com.selsanex.core.datamodels.webcontent

data class WebContentFilterPreferences(
  val audience: List<String> = listOf(),
  val programs: List<String> = listOf(),
  val genre: List<String> = listOf(),
  val relatedFormats: List<String> = listOf(),
  val topic: List<String> = listOf(),
  val tag: List<String> = listOf(),
  val location: List<String> = listOf()
) {
  companion object {
    fun from(filterDataModel: WebContentFilterDataModel) : WebContentFilterPreferences {
      val audience = filterDataModel.selectedFilterIdentifiers(WebContentFilterCategory.AUDIENCE)
      val programs = filterDataModel.selectedFilterIdentifiers(WebContentFilterCategory.PROGRAMS)
      val genre = filterDataModel.selectedFilterIdentifiers(WebContentFilterCategory.GENRE)
      val relatedFormats = filterDataModel.selectedFilterIdentifiers(WebContentFilterCategory.RELATED_FORMATS)
      val topic = filterDataModel.selectedFilterIdentifiers(WebContentFilterCategory.TOPIC)
      val tag = filterDataModel.selectedFilterIdentifiers(WebContentFilterCategory.TAG)
      val location = filterDataModel.selectedFilterIdentifiers(WebContentFilterCategory.LOCATION)

      // Arguments are positional in constructor order, with audience before programs, which
      // differs from enum order, so a new field must be added in step in both places.
      return WebContentFilterPreferences(audience, programs, genre, relatedFormats, topic, tag, location)
    }

    fun clear() : WebContentFilterPreferences {
      return WebContentFilterPreferences()
    }
  }
}
