/*
 * Names the branch detail texts, from hours and closures to contact details and events, each
 * constant carrying the key its text is fetched by.
 */
package app.strings

/**
 * Keys of the texts in settings.json; each constant's key is looked up as is.
 */
enum class TimingLabelKey(@get:JvmName("key") val key: String) {
    BRANCH_ADDRESS("branchAddress"),
    BRANCH_ALERT("branchAlert"),
    BRANCH_CLOSED("branchClosed"),
    BRANCH_CLOSES_AT("branchClosesAt"),
    BRANCH_CLOSURES("branchClosures"),
    BRANCH_CONTACT_INFORMATION("branchContactInformation"),
    BRANCH_CUSTOM_DETAILS("branchCustomDetails"),
    BRANCH_EMAIL_ADDRESS("branchEmailAddress"),
    BRANCH_EVENTS("branchEvents"),
    BRANCH_FACILITIES("branchFacilities"),
    BRANCH_FEATURES("branchFeatures"),
    BRANCH_HOURS("branchHours"),
    BRANCH_OPENS_AT("branchOpensAt"),
    BRANCH_PHONE_ADDRESS("branchPhoneAddress"),
    BRANCH_PLAN_VISIT("branchPlanVisit"),
    BRANCH_SPECIAL_HOURS("branchSpecialHours"),
    BRANCH_TIMING("branchTiming"),
    BRANCH_VIEW_ALL_EVENTS("branchViewAllEvents");

    /**
     * The property's getter is renamed key() on the JVM, so this getKey() sits beside it without a
     * clash; both give the same text.
     */
    fun getKey(): String {
        return key
    }
}
