package com.selsanex.core.datamodels

/**
 * The body of a failed call: {data:{code,classification,message,meta}}.
 */
data class ErrorGatewayResponse(
    val data: ErrorGatewayData?
)

/**
 * meta holds extra values of some errors, such as the site-disabled links or a saved search id.
 */
data class ErrorGatewayData(
    val code: Int?,
    val classification: String?,
    val message: String?,
    val meta: Map<String, Any>?
)
