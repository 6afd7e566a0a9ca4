/*
 * Lists string keys for a loading hint and the device non-compliance title and message.
 */
package app.strings

enum class DeviceStringKey (@get:JvmName("key") val key: String){
    LOADING_ACCESSIBILITY_HINT("loadingAccessibilityHint"),
    DEVICE_NON_COMPLAINT_TITLE("deviceNonCompliantTitle"),
    DEVICE_NON_COMPLAINT_MESSAGE("deviceNonCompliantMessage");

    fun getKey(): String {
        return key
    }
}
