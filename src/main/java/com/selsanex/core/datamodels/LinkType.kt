/*
 * The kinds of link: web, phone, email and map.
 */
package com.selsanex.core.datamodels

@Suppress("unused")
enum class LinkType {
  WEB,
  PHONE,
  EMAIL,
  MAP
}
