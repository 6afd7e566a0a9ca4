package com.bc.analytics.helpers

/**
 * The GA4 measurement id and API secret; null when they can't be had.
 */
interface GA4Keys {
    fun getMeasurementId(): String?
    fun getSecretKey(): String?
}

/**
 * The encrypted production id and secret. Their bytes are not part of this source, so none are given.
 */
internal val encryptedMeasurementIdProduction = ByteArray(0)
internal val encryptedSecretKeyProduction = ByteArray(0)
