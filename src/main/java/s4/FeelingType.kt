/*
 * Three fixed feeling kinds, each carrying a lowercase string id.
 */
package s4

enum class FeelingType(val id: String) {
    POSITIVE("positive"),
    MIXED("mixed"),
    NEGATIVE("negative")
}
