/*
 * Maps each web content kind to its string value.
 */
package com.selsanex.core.datamodels.webcontent

enum class WebContentType(val value: String) {
  ONLINE_RESOURCES("online-resources"),
  NEWS("news"),
  BLOGS("blogs")
}
