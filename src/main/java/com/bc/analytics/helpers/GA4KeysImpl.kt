/*
 * Supplies the measurement ID and API secret by decrypting stored ciphertext with an AES key read
 * from the feature toggles. Both getters share one key derivation and return null when no key is
 * configured.
 */
package com.bc.analytics.helpers

import app.localization.FeatureToggles
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class GA4KeysImpl @Inject constructor(private val featureFlagProvider: FeatureToggles):GA4Keys
{
    override fun getMeasurementId(): String? {
        return decryptKeys(encryptedMeasurementIdProduction)
    }

    override fun getSecretKey():String?
    {
        return decryptKeys(encryptedSecretKeyProduction)
    }

   // Null means no key was configured, while a bad key or ciphertext throws from init or doFinal
   // instead.
   private fun decryptKeys(cipherText: ByteArray): String? {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val secretKey = generateKey() ?: return null

        // Initialize the Cipher for decryption with the secret key
        cipher?.init(Cipher.DECRYPT_MODE, secretKey)

        // Decrypt the given ciphertext
        val decryptedBytes = cipher?.doFinal(cipherText)
        return if (decryptedBytes != null) String(decryptedBytes, charset("UTF-8")) else ""
    }

    private fun generateKey() :SecretKey?
    {
        // The first credential component is cast to String, so a value of any other type throws
        // ClassCastException.
        val key = featureFlagProvider.getGa4Credentials().first as String
        if (key.isNotEmpty())
        {
            // The UTF-8 bytes become the key directly, so their length must be 16, 24 or 32; for
            // example, 16 ASCII characters give AES-128, and other lengths make init throw.
            val keyBytes = key.toByteArray()
            return SecretKeySpec(keyBytes, "AES")
        }
        else
        {
            return null
        }
    }

}
