package app.gateway

import app.localization.LocalizedStrings
import app.localization.PasscodeType
import java.util.Locale

/**
 * Replaces every "(passwordType)" with Pin or Password, so "enter(passwordType)Hint" becomes
 * "enterPinHint".
 */
internal fun String.toPasswordKey(passwordType: PasscodeType): String {
    val typedKeyword = when (passwordType) {
        PasscodeType.PIN -> "Pin"
        PasscodeType.PASSWORD -> "Password"
    }

    // A key that starts with the placeholder stays camel case, so the keyword starts lower case there
    fun String.compatibleCamelCaseKey(): String {
        // The check is on the whole key, so "(passwordType)Label" becomes "pinLabel".
        if (!startsWith("(passwordType)") || typedKeyword.isEmpty()) return typedKeyword

        val first = typedKeyword.first().toString().lowercase(Locale.ENGLISH)
        return "$first${typedKeyword.substring(1)}"
    }


    // Every occurrence gets the same casing, decided only by how the key starts.
    return replace("(passwordType)", compatibleCamelCaseKey())
}

fun LocalizedStrings.getPasswordString(keyFormat: String, passwordType: PasscodeType): String =
    getString(keyFormat.toPasswordKey(passwordType))
