/*
 * Maps the only container kind, a carousel, to its string tag.
 */
package com.selsanex.core.datamodels

enum class UIContainerType (val value: String) {
    CAROUSEL("carousel")
}
