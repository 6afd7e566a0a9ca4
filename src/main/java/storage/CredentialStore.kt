/*
 * Declares how to save, read and wipe a single optional Credential.
 */
package storage

interface CredentialStore {
    fun setCredential(credential: Credential?)

    fun getCredential(): Credential?

    val clearAll: () -> Unit
}
