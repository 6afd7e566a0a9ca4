package com.selsanex.core.datamodels

/**
 * A closure or special-hours period of a branch: its name, its dates and the status with its time text.
 */
data class BranchClosure(
    val title: String,
    val date: String,
    val status: Pair<BranchStatus, String?>
)
