/*
 * Holds the signed-in user's session details and converts them into a LibraryCard for local
 * storage. initializeEmptySession gives a placeholder with zero ids and empty fields.
 */
package com.selsanex.core.datamodels

import app.strings.UserColor
import com.selsanex.database.entities.LibraryCard

data class SessionData(
    val currentUserID: Long,
    val preferredAccount: Account,
    val staff: Boolean?,
    val userDisplayName: String,
    val currentUserRoles: List<Role>,
    val avatarUrl: String?,
    val encodedId: String?
) {
    companion object {
        /**
         * In the placeholder, avatarUrl is "" while encodedId and staff are null.
         */
        fun initializeEmptySession(): SessionData {
            return SessionData(
                currentUserID = 0L,
                preferredAccount = Account(0L, null, null, null, null),
                staff = null,
                userDisplayName = "",
                currentUserRoles = emptyList(),
                avatarUrl = "",
                encodedId = null
            )
        }
    }

    /**
     * Passes 0 as the card's first argument. A missing libId becomes 0L and a missing barcode
     * becomes "", while expiryDate and avatarUrl pass through as they are. The colour is stored by
     * its value.
     */
    fun toUser(
        username: String,
        password: String,
        isDefault: Boolean,
        assignedColor: UserColor
    ): LibraryCard {
        return LibraryCard(
            0,
            currentUserID,
            preferredAccount.libId ?: 0L,
            preferredAccount.barcode ?: "",
            username,
            password,
            userDisplayName,
            preferredAccount.expiryDate,
            isDefault,
            assignedColor.value,
            avatarUrl
        )
    }
}
