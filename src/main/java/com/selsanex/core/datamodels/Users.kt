/*
 * Holds a user's profile fields, and only homeLibrary may never be null.
 */
package com.selsanex.core.datamodels

data class Users(
    val accounts: List<Long>?,
    val name: String?,
    val roles: List<Role>?,
    val avatarUrl: String?,
    val encodedId: String?,
    val homeLibrary: String,
    val staff: Boolean?
)
