/*
 * Turns a SearchType into search-bar text, choosing the conversion from the mode fixed at
 * construction. Mode 0 builds the placeholder text, and any other mode builds the accessibility
 * text for the events tab. Neither branch reads its argument; both decide from the view model's
 * selected tab, its events-search flag and its labels.
 */
package app.search.ui;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import app.barcode.NavigationHelper;
import app.strings.SearchStringKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

public final class SearchPlaceholderMapper implements Function1<Object, Object> {
    public final int mode;
    public final SearchViewModel model;

    public SearchPlaceholderMapper(SearchViewModel searchViewModel, int i) {
        this.mode = i;
        this.model = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String lowerCase;
        SearchViewModel searchViewModel = this.model;
        switch (this.mode) {
            case 0:
                SearchType searchType = (SearchType) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // Without the events switch (eventsSearch false), the placeholder is still
                // formatted, with an empty search type.
                if (searchViewModel.getEventsSearch()) {
                    // The tab's live value is used, not the argument: SEARCH gives the query label
                    // and any other tab the hint label.
                    lowerCase = searchViewModel.getSelectedTabLive().getValue() == SearchType.SEARCH ? searchViewModel.getSearchQueryLabel() : searchViewModel.getHintLabel();
                } else {
                    lowerCase = "";
                }
                String key = SearchStringKey.SEARCH_PLACEHOLDER.getKey();
                Pair[] pairs = new Pair[1];
                // Locale.ROOT keeps the lowercasing the same on every device locale, so the label
                // reads mid-sentence regardless of language settings.
                String lowerCase2 = lowerCase.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                pairs[0] = new Pair("searchType", lowerCase2);
                return NavigationHelper.formatString(searchViewModel, key, MapsKt.hashMapOf(pairs));
            default:
                SearchType searchType2 = (SearchType) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // The events tab counts as active here; every other tab, or a null value, gets the
                // inactive text. Both use the hint label.
                if (searchViewModel.getSelectedTabLive().getValue() == SearchType.EVENTS) {
                    return NavigationHelper.formatString(searchViewModel, SearchStringKey.ACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey(), MapsKt.hashMapOf(new Pair("searchType", searchViewModel.getHintLabel())));
                }
                return NavigationHelper.formatString(searchViewModel, SearchStringKey.INACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey(), MapsKt.hashMapOf(new Pair("searchType", searchViewModel.getHintLabel())));
        }
    }
}
