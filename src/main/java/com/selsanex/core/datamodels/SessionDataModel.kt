/*
 * Session response: auth, session entities and an optional forced redirect URL, all nullable.
 */
package com.selsanex.core.datamodels

data class SessionDataModel(
    val auth: Auth?,
    val entities: SessionEntities?,
    val forceRedirectURL: String?
)
