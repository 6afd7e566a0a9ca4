/*
 * Each constant carries a fixed lowercase string in value, e.g. APPS_ANDROID holds "apps_android".
 */
package com.selsanex.core.datamodels

enum class AnalyticsProductId(val value: String) {
    APPS_IOS("apps_ios"),
    APPS_ANDROID("apps_android")
}
