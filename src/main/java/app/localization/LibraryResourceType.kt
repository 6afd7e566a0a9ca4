/*
 * Enumerates kinds of library resource, each paired with a fixed lowercase string value.
 */
package app.localization

enum class LibraryResourceType(
    val value: String
) {
    ONLINE_RESOURCES("online-resource"),
    NEWS("news"),
    BLOGS("blog")
}
