/*
 * Resolves user-facing text from the settings returned by GlobalSettingsProvider by looking up a
 * string key in the per-locale string maps of globalSettings. Plain lookups try the formatter's
 * current locale tag first and then the default tag. Because the sequence is lazy, the lookup
 * stops at the first hit. Setting strings try only the default tag. Plural lookups pick a category
 * from the quantity, fetch that template from the caller's table and fill its count placeholder
 * with a locale-formatted number through NavigationHelper.formatString. The provider also reports
 * the application label and the stored library full name.
 */
package app.localization

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.barcode.NavigationHelper
import storage.UserPreferences
import app.strings.CheckoutNavTarget
import app.strings.CommonStringKey
import app.strings.LocaleFormatter
import java.text.NumberFormat
import java.util.Locale

class LocalizedStringProvider(
    private val context: Context,
    val globalSettingsProvider: GlobalSettingsProvider,
    val sharedPreferenceStorage: UserPreferences,
    private val localeFormatter: LocaleFormatter,
) : LocalizedStrings {

    /**
     * Tag of the fallback locale, read once at construction and shared by both lookup chains.
     */
    private val defaultLocaleTag = CheckoutNavTarget.DEFAULT_LOCALE.value

    /**
     * Asks the package manager for this app's ApplicationInfo and returns its label, or an empty
     * string if the package name is not found.
     */
    override fun getAppName(): String {
        val appName: String
        return try {
            val app = context.packageManager.let {
                // From API 33 the ApplicationInfoFlags overload is used; older releases take the
                // int-flags form with GET_META_DATA.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getApplicationInfo(
                        context.packageName,
                        PackageManager.ApplicationInfoFlags.of(0L)
                    )
                } else {
                    it.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA,
                    )
                }
            }
            appName = context.packageManager.getApplicationLabel(app).toString()
            appName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    override fun getString(
        key: String
    ): String {
        // Keys without a translation are shown wrapped in question marks
        return getStringOrDefault(key, "????$key????")
    }

    /**
     * A null current locale tag becomes null in NullSafeSettingsStringLookup and is dropped, so
     * only the default tag is tried; if neither locale holds the key, fallbackValue is returned.
     */
    override fun getStringOrDefault(key: String, fallbackValue: String): String {
        // The current locale is tried first, then the default locale
        return mutableListOf(localeFormatter.locale?.toLanguageTag(), defaultLocaleTag)
            .asSequence()
            .mapNotNull(NullSafeSettingsStringLookup(this@LocalizedStringProvider, key))
            .firstOrNull() ?: fallbackValue
    }

    /**
     * Ignores the current locale and reads only the default locale's strings; on a miss the key
     * comes back with four question marks on each side.
     */
    override fun getSettingString(key: String): String {
        return mutableListOf(defaultLocaleTag)
            .asSequence()
            .mapNotNull(SettingsStringLookup(this@LocalizedStringProvider, key))
            .firstOrNull() ?: "????$key????"
    }

    override fun getQuantityString(
        stringTable: HashMap<PluralCountCategory, String>,
        quantity: Int
    ): String {
        // Only 0 and 1 have their own entries, and 2 maps to OTHER by value; any other count,
        // negatives included, falls back to OTHER, so quantity 5 uses the OTHER template.
        val category = PluralCountCategory.valueMap.getOrElse(quantity) { PluralCountCategory.OTHER }
        // A category missing from the table gives the text "null" here, which then serves as the
        // template.
        val translationString = stringTable[category].toString()

        // The count placeholder gets the value that formatInteger produces from the quantity and
        // this provider's localeFormatter.
        return NavigationHelper.formatString(
            this,
            translationString,
            mutableMapOf("count" to formatInteger(quantity, localeFormatter)),
        )
    }

    override fun getPluralFloatString(
        stringTable: HashMap<PluralFloatCategory, String>,
        quantity: Float
    ): String {
        // Floats match only by exact value: 0, 0.5 and 1 get their own categories, 2 is OTHER, and
        // values such as 0.25 or 1.5 also fall to OTHER.
        val category = PluralFloatCategory.valueMap.getOrElse(quantity) { PluralFloatCategory.OTHER }
        val translationString = stringTable[category].toString()

        // The count is formatted for the formatter's locale, or for the device default when that
        // is null; with an English locale 1.5f becomes "1.5".
        return NavigationHelper.formatString(
            this,
            translationString,
            mutableMapOf("count" to NumberFormat.getNumberInstance(localeFormatter.locale ?: Locale.getDefault())
                .format(quantity)),
        )
    }

    override fun getLoadingAccessibilityLabel(): String {
        return getString(CommonStringKey.LOADING_ACCESSIBILITY_LABEL.key)
    }

    override fun getLibraryFullName(): String {
        // Empty when no library gateway data has been stored.
        return sharedPreferenceStorage.libraryGatewayData?.fullName ?: ""
    }
}
