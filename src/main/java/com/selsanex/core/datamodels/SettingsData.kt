/*
 * Pairs two mutable String-keyed hash maps, one of strings and one of GlobalTarget values.
 */
package com.selsanex.core.datamodels

data class SettingsData(
    val strings: HashMap<String, String>,
    val targets: HashMap<String, GlobalTarget>
)
