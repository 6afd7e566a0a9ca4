/*
 * Maps each UI component kind to the string tag that identifies it.
 */
package com.selsanex.core.datamodels

enum class UIComponentType (val value: String)  {
    LINK_CARD("link-card"),
    LINK_BUTTON("link-button")
}
