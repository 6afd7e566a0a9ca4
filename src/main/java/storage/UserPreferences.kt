/*
 * Keeps the signed-in user's account fields and app settings in an encrypted SharedPreferences
 * file, with one property per key. Numbers and strings go through the Long and String delegates.
 * Structured values go through GsonPreferenceDelegate, which is given a TypeToken subclass, and
 * the expiration date has its own delegate. All delegates share one lazy file handle, so the file
 * is opened on the first property access. clearAction resets the account fields, and the getter
 * methods simply return properties.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.strings.ExpirationDatePreference
import app.strings.GsonPreferenceDelegate
import app.strings.LongPreferenceDelegate
import app.strings.StringPreferenceDelegate
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.GAModel
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.Role
import com.selsanex.core.helpers.qahelpers.Environment
import com.google.gson.reflect.TypeToken

/**
 * Class containing values that need to be persisted.
 * These are combined properties consisting of a lazy instance of the preferences plus
 * a custom delegate that is able to deal with the transformations and getting and setting
 * these properties.
 */
class UserPreferences(private val context: Context) {

    /**
     * Built when UserPreferences is constructed, so the Android Keystore is touched then even if
     * no property is ever read.
     */
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Uses its own file name, separate from the file CredentialStoreImpl uses, so the two never
     * share entries.
     */
    private val lazyPreferences: Lazy<SharedPreferences> = lazy {
        EncryptedSharedPreferences.create(
            context,
            "storedValues",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Each delegate receives the Lazy itself rather than its value, so declaring these properties
     * does not open the file.
     */
    var currentUserId by LongPreferenceDelegate(lazyPreferences, "currentUserID")
    var accountId by LongPreferenceDelegate(lazyPreferences, "accountID")
    var userType by StringPreferenceDelegate(lazyPreferences, "userType")
    var encodedId by StringPreferenceDelegate(lazyPreferences, "encodedId")
    var accountBarcode by StringPreferenceDelegate(lazyPreferences, "accountBarcode")
    var accountExpirationDate by ExpirationDatePreference(lazyPreferences)
    var userDisplayName by StringPreferenceDelegate(lazyPreferences, "userDisplayName")
    var assignedColor by StringPreferenceDelegate(lazyPreferences, "assignedColor")
    var avatarUrl by StringPreferenceDelegate(lazyPreferences, "avatarUrl")
    var engagementTime by LongPreferenceDelegate(lazyPreferences, "engagementTime")
    var previousMultiAccountState by GsonPreferenceDelegate(lazyPreferences, "previousMultiAccountState", PreviousAccountStateType())
    var selectedLibraryIdentifier by StringPreferenceDelegate(lazyPreferences, "selectedLibraryIdentifier")
    var selectedEnvironment by GsonPreferenceDelegate(lazyPreferences, "selectedEnvironment", EnvironmentType())
    var readMessages by GsonPreferenceDelegate(lazyPreferences, "readMessages", ReadMessagesType())
    var preferredEventFilters by GsonPreferenceDelegate(lazyPreferences, "preferredEventFilters", EventFiltersType())
    var preferredLocationIdentifiers by GsonPreferenceDelegate(lazyPreferences, "preferredLocationIdentifiers", LocationIdsType())
    var libraryGatewayData by GsonPreferenceDelegate(lazyPreferences, "libraryGatewayData", LibraryInformationType())
    var currentUserRoles by GsonPreferenceDelegate(lazyPreferences, "currentUserRoles", RolesType())
    var gaIds by GsonPreferenceDelegate(lazyPreferences, "gaIds", GaIdsType())
    var homeCustomizationSettings by GsonPreferenceDelegate(lazyPreferences, "homeCustomizationSettings", HomeCustomizationType())

    /**
     * Sets both ids to 0L and the other listed fields to null. Fields it does not list, such as
     * avatarUrl, readMessages, selectedEnvironment and homeCustomizationSettings, keep their
     * stored values. The lambda captures this instance, so invoking it later writes through the
     * same delegates.
     */
    val clearAction = {
        accountId = 0L
        currentUserId = 0L
        userType = null
        currentUserRoles = null
        userDisplayName = null
        accountExpirationDate = null
        accountBarcode = null
        preferredEventFilters = null
        preferredLocationIdentifiers = null
        encodedId = null
    }

    /** The barcode of the card signed in, or null. */
    fun getBarcode(): String? = accountBarcode

    /** The signed-in patron's name, or null. */
    fun getUserName(): String? = userDisplayName

    /**
     * These three getters add no logic; reading the properties directly gives the same values.
     */
    fun getPreferredEventsFilter() = preferredEventFilters

    fun getPreferredLocationIdsList() = preferredLocationIdentifiers

    fun getReadMessagesData() = readMessages

    /**
     * Each token subclass keeps its full generic type, such as List<HomeCustomizationDataModel>,
     * available at runtime; a plain class literal would lose the element type to erasure.
     */
    class HomeCustomizationType : TypeToken<List<HomeCustomizationDataModel>>()
    class LibraryInformationType : TypeToken<LibraryInformation>()
    class EventFiltersType : TypeToken<EventsFilterPreferences>()
    class LocationIdsType: TypeToken<List<String>>()
    class PreviousAccountStateType : TypeToken<ToggleState>()
    class ReadMessagesType : TypeToken<kotlin.collections.ArrayList<ReadMessageData>>()
    class EnvironmentType : TypeToken<Environment>()
    class RolesType : TypeToken<List<Role>>()
    class GaIdsType : TypeToken<List<GAModel>>()
}
