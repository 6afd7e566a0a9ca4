/*
 * Home section entry whose header is fixed while position, visibility and move flags change in
 * place; these vars also feed equals and hashCode.
 */
package com.selsanex.core.datamodels

import app.strings.HomeKey

data class HomeCustomizationDataModel(
    val header: HomeKey,
    var position: Int,
    var isVisible: Boolean,
    val index: Int?,
    var isUpwardMovementEnabled: Boolean = true,
    var isDownwardMovementEnabled: Boolean = true
)
