package com.selsanex.core.datamodels

/**
 * A response body that can tell whether it holds what the app needs, and turn itself into the
 * app's model.
 */
interface Mappable<T> {
    fun isValid(): Boolean

    fun mapToData(): T
}
