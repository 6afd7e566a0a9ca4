package com.selsanex.ui.fragments.settings.interaction.version

import android.os.Build
import app.di.NetworkModule
import app.localization.LocalizedStringProvider
import app.strings.SettingsStringKey

/** The version line's label: the library's word for "version". */
class VersionInfo(strings: LocalizedStringProvider) {
    val label: String = strings.getString(SettingsStringKey.VERSION.key)
}

/** The build line's label: the app's name, followed by its build number. */
class BuildInfo(strings: LocalizedStringProvider) {
    val label: String = strings.getAppName()
}

/** The server environment the app was set to (PROD unless chosen otherwise). */
class EnvironmentInfo(strings: LocalizedStringProvider) {
    val text: String = strings.sharedPreferenceStorage.selectedEnvironment?.toString() ?: "PROD"
}

/** The device's system and model. */
class DeviceInfo(strings: LocalizedStringProvider) {
    val text: String = "${strings.getString(app.strings.CommonStringKey.PLATFORM_ANDROID.key)} ${Build.VERSION.RELEASE} (${Build.MODEL})"
}

/** The library server the app talks to. */
class ApiInfo(@Suppress("UNUSED_PARAMETER") strings: LocalizedStringProvider) {
    val text: String = System.getProperty(NetworkModule.BASE_URL_PROPERTY).orEmpty()
}
