/*
 * Names each known filter facet and the slug used to find it in card data.
 */
package com.selsanex.core.datamodels.webcontent

enum class WebContentFilterCategory(val key: String) {
  PROGRAMS("programs"),
  RELATED_FORMATS("related-format"),
  AUDIENCE("audience"),
  TOPIC("topic"),
  GENRE("genre"),
  TAG("tag"),
  LOCATION("location")
}
