package com.selsanex.core.datamodels

import java.util.Date

/**
 *
 * @property id long id of library account
 * @property barcode barcode of library account
 * @property expiryDate library account expiry date
 * @property libId library id associated with the account
 * @property elteVo preferred locations associated with account
 */
data class Account(
    val id: Long,
    val barcode: String?,
    val expiryDate: Date?,
    val libId: Long?,
    val elteVo: List<String>?
)
