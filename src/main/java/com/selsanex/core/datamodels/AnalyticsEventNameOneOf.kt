package com.selsanex.core.datamodels

import java.util.Locale

enum class AnalyticsEventNameOneOf {
    BC_SIGNUP_FLOW,
    BC_USER_LOGIN,
    BC_HOLD_PLACE,
    BC_HOLD_CANCEL,
    BC_HOLD_PAUSE,
    BC_CHECKOUT_PLACE,
    BC_CHECKOUT_RENEW,
    BC_CHECKOUT_DOWNLOAD,
    BC_HOLDINGS_VIEW,
    BC_HOLDINGS_FULFILLMENT,
    BC_USER_RECORDS_ADD,
    BC_USER_RECORDS_VIEW,
    BC_CONTENT_PUBLISH,
    BC_CONTENT_CLICK,
    BC_CONTENT_DRAFT,
    PAGE_VIEW;

    /**
     * Gives the constant name lowercased independently of the device locale, e.g. BC_HOLD_PLACE becomes
     * "bc_hold_place" and PAGE_VIEW becomes "page_view".
     */
    override fun toString(): String {
        return name.lowercase(Locale.ROOT)
    }
}
