/*
 * Turns a SearchType into a label or accessibility text for the search-query tab, choosing the
 * conversion from the mode fixed at construction. Mode 0 returns the raw label, and any other mode
 * returns an active or inactive description.
 */
package app.search.ui;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import app.barcode.NavigationHelper;
import app.strings.SearchStringKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SearchTypeAccessibilityMapper implements Function1<Object, Object> {
    public final int mode;
    public final SearchViewModel model;

    public SearchTypeAccessibilityMapper(SearchViewModel searchViewModel, int i) {
        this.mode = i;
        this.model = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchViewModel searchViewModel = this.model;
        switch (this.mode) {
            case 0:
                SearchType searchType = (SearchType) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // Only this branch reads its argument: SEARCH gives the query label, and any other
                // type or null gives the hint label.
                return searchType == SearchType.SEARCH ? searchViewModel.getSearchQueryLabel() : searchViewModel.getHintLabel();
            default:
                SearchType searchType2 = (SearchType) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // The argument is ignored; the live selected tab decides, with SEARCH counting as
                // active. Both texts insert the query label, so only the wording changes.
                if (searchViewModel.getSelectedTabLive().getValue() == SearchType.SEARCH) {
                    return NavigationHelper.formatString(searchViewModel, SearchStringKey.ACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey(), MapsKt.hashMapOf(new Pair("searchType", searchViewModel.getSearchQueryLabel())));
                }
                return NavigationHelper.formatString(searchViewModel, SearchStringKey.INACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey(), MapsKt.hashMapOf(new Pair("searchType", searchViewModel.getSearchQueryLabel())));
        }
    }
}
