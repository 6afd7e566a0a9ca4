/*
 * Pairs a username with a password; both are non-null and immutable.
 */
package com.selsanex.core.datamodels.requestmodel

data class LoginRequest(val username: String, val password: String)
