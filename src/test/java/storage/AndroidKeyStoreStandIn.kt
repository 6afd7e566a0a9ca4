/*
 * Puts an in-memory provider named "AndroidKeyStore" into the JVM's security providers, so code
 * that asks for that key store and for its AES key generator works in Robolectric tests. install
 * adds StandInProvider, which maps those two services to the nested classes. The generator makes a
 * real AES key through SunJCE and files it in the shared keys map under the spec's alias. The key
 * store reads and writes that same map, so a generated key is found again by alias for as long as
 * the JVM runs. install has to run before the provider is looked up.
 */
package storage

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for Android's "AndroidKeyStore" provider, which the JVM under Robolectric lacks:
 * EncryptedSharedPreferences' master key is a plain AES key kept in memory for the test run.
 */
object AndroidKeyStoreStandIn {
    /**
     * Alias to key, shared by the generator and by every StandInKeyStore instance; only
     * engineDeleteEntry removes entries, so keys outlive single tests.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    /** Registers the provider once; later calls do nothing. */
    fun install() {
        // The check by name means repeated calls, such as one per test from @Before, add the
        // provider only once; any provider already registered under that name is left in place.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(StandInProvider())
    }

    class StandInProvider : Provider("AndroidKeyStore", "1.0", "AndroidKeyStore stand-in for tests") {
        init {
            // Each entry maps "Type.Algorithm" to a class name that the security framework
            // instantiates reflectively, so both classes need public no-argument constructors.
            put("KeyStore.AndroidKeyStore", StandInKeyStore::class.java.name)
            put("KeyGenerator.AES", StandInAesKeyGenerator::class.java.name)
        }
    }

    class StandInAesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec type fails the cast.
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit

        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            // The spec's key size is used when it is positive, else 256 bits; if only the other
            // init overloads ran, spec is null, so the key is 256-bit and is not stored.
            generator.init(spec?.keySize?.takeIf { it > 0 } ?: 256)
            // Filing the key under keystoreAlias is what lets engineGetKey return it later.
            return generator.generateKey().also { key -> spec?.let { keys[it.keystoreAlias] = key } }
        }
    }

    class StandInKeyStore : KeyStoreSpi() {
        /**
         * The password is ignored and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * Every alias reports the current time as its creation date, whether it exists or not.
         */
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading and storing do nothing because the map is the only storage, so a load with a
         * null stream succeeds.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
