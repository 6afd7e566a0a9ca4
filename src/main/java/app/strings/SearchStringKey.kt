/*
 * Lists string keys for search: the search field, barcode scan, results and pagination,
 * availability, search-type switching, and saved searches with their rename, remove and conflict
 * dialogs. Each entry only stores its key string, read through getKey.
 */
package app.strings

/**
 * JvmName renames the property getter so it does not clash with the explicit getKey.
 */
enum class SearchStringKey(@get:JvmName("key") val key: String) {
    SEARCH_CLEAR_BUTTON_ACCESSIBILITY_LABEL("searchClearButtonAccessibilityLabel"),
    SEARCH_PLACEHOLDER("searchPlaceHolderLabel"),
    BARCODE_SCAN_TITLE("barcodeScanTitle"),
    CLOSE_SEARCH("closeSearch"),
    VIEW_ALL_RESULTS("viewAllResults"),
    EVENTS_SEARCH_HINT("eventsSearchHint"),
    SEARCH_NO_RESULT("searchNoResult"),
    SEARCH_NO_RESULT_SUGGESTION_MESSAGE("searchNoResultSuggestionMessage"),
    SEARCH_NO_RESULT_SUGGESTION_ACTION("searchNoResultSuggestionAction"),
    SEARCH_RESULTS_COUNT_LABEL("searchResultsCountLabel"),
    SEARCH_FILTER_BUTTON_LABEL("searchFilterButtonLabel"),
    SEARCH_FILTER_SCREEN_TITLE("searchFilterPageTitle"),
    PAGE_COUNT("pageCount"),
    /**
     * There are separate accessibility keys for the current page and for page navigation actions.
     */
    PAGINATION_CURRENT_PAGE_ACCESSIBILITY_TEXT("searchPaginationCurrentPageAccessibilityText"),
    PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT("searchPaginationNavigationActionAccessibilityText"),
    SEARCH_SUGGESTIONS_LOADED("searchSuggestionsAccessibilityText"),
    BIB_AVAILABILITY("BIBAvailabilityDetailWeb"),
    AVAILABILITY_LOCATION("availabilityShelfTitle"),
    AVAILABILITY_LOCATION_ACCESSIBILITY_TEXT("checkAvailabilityAccessibilityText"),
    SEARCH_TYPE_CATALOG("catalogTitle"),
    /**
     * Uses eventsTitle, the same key as EventStringKey.EVENTS_TITLE.
     */
    SEARCH_TYPE_EVENTS("eventsTitle"),
    SAVED_SEARCHES("savedSearchesTitle"),
    /**
     * RUN, RENAME and REMOVE_SAVED_SEARCH are action keys; the remove dialog's title, message and
     * success texts further down have their own keys.
     */
    RUN_SAVED_SEARCH("runSavedSearch"),
    RENAME_SAVED_SEARCH("renameSavedSearch"),
    REMOVE_SAVED_SEARCH("removeSavedSearch"),
    CHANGE_SEARCH_TYPE_ACCESSIBILITY_TEXT("categoryAccessibilityTitle"),
    ACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT("searchCategoryActive"),
    INACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT("searchCategoryInactive"),
    SAVED_SEARCH_NAME_HINT("saveSearchTextFieldHeaderTitle"),
    SAVE_THIS_SEARCH("saveSearchButtonText"),
    SAVED_SEARCH_SUCCESSFUL("saveSearchSuccess"),
    VIEW_ALL_SAVED_SEARCHES("viewAllSavedSearches"),
    KEYWORD_SEARCH_NAME("keywordSearch"),
    DELETE_SAVED_SEARCH("deleteSavedSearch"),
    SEARCH_NAME("searchName"),
    /**
     * The confirm-edit title and message use savedSearchConfirm and saveSearchConflictError, so
     * entry names do not mirror the keys.
     */
    CONFIRM_EDIT_SAVED_SEARCH_TITLE("savedSearchConfirm"),
    CONFIRM_EDIT_SAVED_SEARCH_MESSAGE("saveSearchConflictError"),
    REMOVE_SAVED_SEARCH_TITLE("removeSavedSearchTitle"),
    REMOVE_SAVED_SEARCH_MESSAGE("removeSavedSearchMessage"),
    REMOVE("remove"),
    REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE("removeSavedSearchSuccess"),
    RENAME_SAVED_SEARCH_SUCCESS_MESSAGE("renameSavedSearchSuccess");

    fun getKey(): String {
        return key
    }
}
