package app.ui.helpers

/**
 * List of pages that are trying to edit account settings
 */
enum class AccountPage(val value: String) {
    /**
     * Matched as a substring anywhere in the page URL, not only in the path.
     */
    ACCOUNT_SETTINGS("account/username")
}
