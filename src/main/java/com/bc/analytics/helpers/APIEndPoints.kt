package com.bc.analytics.helpers

/**
 * Holds an api reference url.
 */
interface APIEndPoints {

    companion object {
        /**
         * Holds base url reference
         */
        fun baseURL(): String {
            // The trailing slash lets Retrofit append the relative paths below after it. The setting
            // library.server.url (the library API client's address) points it at this machine.
            return System.getProperty("library.server.url") ?: "https://www.google-analytics.com/"
        }

        const val POST_GA_MP_LIVE = "mp/collect"
        const val POST_GA_MP_DEBUG = "debug/mp/collect"
    }
}
