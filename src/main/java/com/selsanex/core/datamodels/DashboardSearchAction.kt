package com.selsanex.core.datamodels

import com.selsanex.core.datamodels.requestmodel.SearchRequest

/**
 * A search that a dashboard entry opens: the page title, the request and the button text.
 */
data class DashboardSearchAction(
    val title: String?,
    val request: SearchRequest?,
    val actionTitle: String? = null
)
