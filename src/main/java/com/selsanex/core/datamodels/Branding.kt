/*
 * Optional brand color strings; only disableColor can be reassigned after construction.
 */
package com.selsanex.core.datamodels

data class Branding(
        val primaryBrandColor: String? = null,
        var disableColor: String? = null
)
