package savedsearch

import savedsearch.ui.CloseNavigationAction
import savedsearch.ui.RemoveSavedSearchAction
import savedsearch.ui.RemoveSearchDialogProvider
import savedsearch.ui.RemoveSuccessMessageAction
import savedsearch.ui.RenameSavedSearchAction
import savedsearch.ui.RenameSuccessMessageAction
import savedsearch.ui.RunSavedSearchAction
import savedsearch.ui.SavedSearchesAction

/*
 * The saved-searches view model's lazy labels name the screen's label providers (savedsearch.ui)
 * under these names: the ones built from the view model, then the ones built from the strings.
 */
typealias ActionInitializer = RunSavedSearchAction
typealias RequestInitializer = RemoveSavedSearchAction
typealias HeaderInitializer = SavedSearchesAction
typealias AnalyticsInitializer = RenameSavedSearchAction
typealias SearchResultsInitializer = CloseNavigationAction
typealias PageInitializer = RemoveSearchDialogProvider
typealias SubtitleInitializer = RenameSuccessMessageAction
typealias TitleInitializer = RemoveSuccessMessageAction
