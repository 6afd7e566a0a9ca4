/*
 * Holds three fixed string prefixes, each returned unchanged by toValue.
 */
package app.gateway

enum class BibGatewayPrefix(private val value: String) {
    BIB_AVAILABILITY_GATEWAY_PREFIX("circ_"), BIB_FORMAT_GATEWAY_PREFIX("FORMAT."), BIB_AVAILABILITY_FIREBASE_PREFIX("bibFormatAvailabilityStatus");

    fun toValue(): String = value

}
