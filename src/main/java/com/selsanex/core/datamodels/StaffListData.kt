/*
 * Staff list entry with an id, image, name, list type and Owner reference.
 */
package com.selsanex.core.datamodels

data class StaffListData(
    val id: Long?,
    val imageUrl: String?,
    val name: String?,
    val owner: Owner?,
    val listType: String?
)
