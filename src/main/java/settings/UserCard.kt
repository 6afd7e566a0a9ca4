/*
 * Data for the Settings user card; the color and the avatar URL are optional.
 */
package settings

data class UserCard(
    val name: String,
    val assignedColor: String?,
    val actionText: String,
    val avatarUrl: String?,
    val contentDescription: String,
)
