/*
 * Defines the two row kinds of the borrowing list, a header and a status, and each one exposes an
 * optional navigation action for taps.
 */
package app.borrowing

sealed class BorrowingItem(r: NavigationAction?) {

    abstract val navAction: NavigationAction?

    data class Header(
        val label: String,
        val sizeAttributes: SizeAttributes,
        val value: String?,
        override val navAction: NavigationAction?
    ) : BorrowingItem(navAction) {
        data class SizeAttributes(
            val margin: Margin,
            val padding: Padding
        ) {
            enum class Margin {
                NONE,
                SMALL,
                REGULAR,
                LARGE
            }

            enum class Padding {
                SMALL,
                REGULAR
            }
        }
    }

    /**
     * Unlike Header, a Status can only lead to a web view, because its navAction is typed as
     * NavigationAction.WebView.
     */
    data class Status(
        val icon: Int,
        val title: String,
        val value: String,
        val subtitle: String?,
        override val navAction: NavigationAction.WebView?
    ) : BorrowingItem(navAction)

}
