package com.selsanex.core.datamodels

/**
 * availabilityStatus pairs a BranchStatus with its time text, if any; the distance and preference texts may be
 * null.
 */
data class Name(
    val title: String,
    val name: String,
    val availabilityStatus: Pair<BranchStatus, String?>,
    val distanceDisplayText: String?,
    val distanceAccessibilityLabel: String?,
    val isPreferred: Boolean,
    val preferenceDisplayText: String?
)
