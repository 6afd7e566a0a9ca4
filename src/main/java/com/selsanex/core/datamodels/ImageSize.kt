/*
 * Image size variants, whose keys Images.getURL matches against size entries.
 */
package com.selsanex.core.datamodels

enum class ImageSize(val key: String) {
    THUMBNAIL("thumbnail"),
    MEDIUM("medium"),
    LARGE("large"),
    FULL("full")
}
