package com.selsanex.core.datamodels

/**
 * One section of a branch's detail screen; sectionData holds what its type lists (a Name, hours,
 * closures, contacts or information items).
 */
data class BranchSections(
    val title: String,
    val type: SectionType,
    val sectionData: Any
)
