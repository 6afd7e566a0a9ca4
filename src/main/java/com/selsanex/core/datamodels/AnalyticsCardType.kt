package com.selsanex.core.datamodels

import java.util.Locale

enum class AnalyticsCardType{
    BLOG,
    NEWS,
    EVENT,
    LIST,
    ONLINE_RESOURCES,
    COMMENT,
    QUOTE,
    POLL,
    TWITTER,
    CUSTOM;
    /**
     * Lowercases independently of the device locale, e.g. ONLINE_RESOURCES becomes "online_resources".
     */
    override fun toString(): String {
        return name.lowercase(Locale.ROOT)
    }
}
