/*
 * Lists string keys for the settings screen: account, help and legal links, logout, card
 * switching, home-screen customization and app version details.
 */
package app.strings

enum class SettingsStringKey(@get:JvmName("key") val key: String) {
    /**
     * MY_SETTINGS_TITLE and SETTINGS_TITLE share mySettings, PRIVACY and PRIVACY_URL share
     * privacy, and ACCOUNT_HEADER and ACCOUNT_SETTINGS_URL share account.
     */
    MY_SETTINGS_TITLE("mySettings"),
    SETTINGS_TITLE("mySettings"),
    ACCOUNT_HEADER("account"),
    ACCOUNT_SETTINGS("accountSettings"),
    PREFERRED_LOCATIONS("elteVo"),
    GENERAL("general"),
    HELP("help"),
    HELP_COPY("helpCopy"),
    TERMS_OF_SERVICE("termsOfService"),
    PRIVACY("privacy"),
    ACCESSIBILITY_STATEMENT("profileAccessibility"),
    PROFILE_FEEDBACK("profileFeedback"),
    PROFILE_LOGOUT("profileLogOut"),
    LOGOUT_PROMPT("logoutPrompt"),
    CANCEL("cancel"),
    /**
     * The _URL entries hold key strings like every other entry; nothing here checks that the
     * looked-up text is an address.
     */
    TERMS_OF_SERVICE_URL("termsOfUse"),
    PRIVACY_URL("privacy"),
    ACCESSIBILITY_STATEMENT_URL("accessibility"),
    ACCOUNT_SETTINGS_URL("account"),
    ABOUT_THIS_APP("aboutThisApp"),
    UNREGISTER_ACCOUNT("unregisterMyAccount"),
    SUGGESTED_PURCHASES("borrowingSuggestedPurchases"),
    MANAGE_CARDS("settingsLibraryCardButtonTitle"),
    SIGNED_IN_ACCESSIBILITY_TEXT("signedInAsAccessibility"),
    USER_CARD_ACCESSIBILITY_TEXT("manageCardsAccessibility"),
    CHANGE_ACCOUNT_ACCESSIBILITY_TEXT("changeActiveAccountAccessibility"),
    USE_ACCOUNT_ACCESSIBILITY_TEXT("useAccountAccessibility"),
    SWITCH_CARDS("switchCardsText"),
    RETRY("retry"),
    CUSTOMIZE_HOME_SCREEN("customizeScreen"),
    SAVE_CHANGES("saveChanges"),
    EXIT_WITHOUT_SAVING_TITLE("saveChangesOnExit"),
    EXIT_WITHOUT_SAVING_MESSAGE("saveChangesOnExitMessage"),
    CUSTOMIZE_HOME_SUCCESS_MESSAGE("homeCustomizationSuccess"),
    APP_VERSION("appVersion"),
    VERSION("version"),
    POWERED_BY("poweredBy"),
    FROM("from"),
    HIDDEN_SECTION("sectionHidden"),
    SHOWN_SECTION("sectionShown"),
    /**
     * Four accessibility keys for moving a customizable row down or up and for hiding or showing
     * it, paired with the hidden and shown section states above.
     */
    MOVE_DOWN_SECTION("accessibilityLabelCustomizeRowMoveDown"),
    MOVE_UP_SECTION("accessibilityLabelCustomizeRowMoveUp"),
    HIDE_SECTION("accessibilityLabelCustomizeRowHide"),
    SHOW_SECTION("accessibilityLabelCustomizeRowShow");

    fun getKey(): String {
        return key
    }
}
