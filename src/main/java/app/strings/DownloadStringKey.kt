/*
 * Lists string keys for download outcomes and for the storage-permission prompt with its
 * open-settings action.
 */
package app.strings

enum class DownloadStringKey (@get:JvmName("key") val key: String) {
    DOWNLOAD_NOT_ALLOWED("downloadNotAllowed"),
    DOWNLOAD_COMPLETED("downloadCompleted"),
    STORAGE_PERMISSION_MESSAGE("storagePermissionRequiredAndroid"),
    OPEN_SETTINGS("openSettings");

    fun getKey(): String {
        return key
    }
}
