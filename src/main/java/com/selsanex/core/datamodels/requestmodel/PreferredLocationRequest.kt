/*
 * Wraps a single list of strings under the field elteVo.
 */
package com.selsanex.core.datamodels.requestmodel

data class PreferredLocationRequest(val elteVo: List<String>)
