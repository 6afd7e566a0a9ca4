/*
 * Turns an event provider and a waitlist flag into a registration type string through the enum's
 * toString.
 */
package com.selsanex.core.datamodels

enum class LibEventRegistrationType {
    ONLINE_WAITLIST,
    ONLINE,
    OFFLINE;

    override fun toString(): String {
        return when (this) {
            ONLINE_WAITLIST -> "online-with-waitlist"
            ONLINE -> "online"
            OFFLINE -> "offline"
        }
    }

    companion object {
        /**
         * EXTERNAL gives offline whatever the flag is, and BIBLIO_EVENTS gives
         * online-with-waitlist or online depending on waitlistEnabled. Any other provider,
         * including null, gives null.
         */
        fun getType(provider: String?, waitlistEnabled: Boolean): String? {
            return when {
                (provider == "EXTERNAL") -> OFFLINE.toString()
                (provider == "BIBLIO_EVENTS" && !waitlistEnabled) -> ONLINE.toString()
                (provider == "BIBLIO_EVENTS" && waitlistEnabled) -> ONLINE_WAITLIST.toString()
                else -> null
            }
        }
    }
}
