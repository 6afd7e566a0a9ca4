/*
 * Holds a UI container's type, optional title and component type.
 */
package com.selsanex.core.datamodels

data class AnalyticsUIContainer(
    val ui_container_type: String,

    val ui_container_title: String?,

    val ui_component_type: String
)
