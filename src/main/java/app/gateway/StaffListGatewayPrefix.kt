/*
 * Single-constant enum; toValue returns its one fixed private prefix string.
 */
package app.gateway

enum class StaffListGatewayPrefix {
    STAFF_LIST_TYPE_GATEWAY_PREFIX;

    fun toValue(): String = value

    private val value = "user_list_purpose_"

}
