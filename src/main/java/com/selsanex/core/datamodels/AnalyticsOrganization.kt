/*
 * Wraps one non-null subdomain string in a data class that compares by value.
 */
package com.selsanex.core.datamodels

data class AnalyticsOrganization(val subdomain: String)
