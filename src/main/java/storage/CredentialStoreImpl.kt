/*
 * Persists one Credential in an encrypted SharedPreferences file, reading and writing it through a
 * property delegate under the key "credential". The master key is built when the store is
 * constructed. The file itself is opened only when the lazy wrapper, which is shared with the
 * delegate, is first read.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.strings.GsonPreferenceDelegate
import com.google.gson.reflect.TypeToken

class CredentialStoreImpl(private val context: Context) : CredentialStore {

    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    private val preferences: Lazy<SharedPreferences> = lazy {
        // AES256_SIV encrypts keys deterministically, so the same key name can still be looked up,
        // while values use AES256_GCM.
        EncryptedSharedPreferences.create(
            context,
            "storedCredentials",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * The TypeToken subclass tells the delegate the full Credential type.
     */
    private var credentialDelegate by GsonPreferenceDelegate(preferences, "credential", CredentialTypeToken())
    override fun setCredential(credential: Credential?) {
        credentialDelegate = credential
    }

    override fun getCredential(): Credential? {
        return credentialDelegate
    }

    /**
     * Clears every entry in this file, not only the credential key; apply() updates memory at once
     * and writes to disk in the background.
     */
    override val clearAll: () -> Unit = {
        preferences.value.edit().clear().apply()
    }

    class CredentialTypeToken : TypeToken<Credential>()
}
