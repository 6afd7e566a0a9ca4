/*
 * Turns an observed value into a localized label for the search screen, choosing the conversion
 * from the mode fixed at construction. Mode 0 builds the change-search-type accessibility text,
 * and every other mode puts the current page count in front of the incoming string. Both branches
 * read their labels and formatting helpers from the same view model.
 */
package app.search.ui;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import app.barcode.NavigationHelper;
import app.strings.SearchStringKey;

import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;

import app.util.StringUtils;

public final class SearchHintMapper implements Function {
    /**
     * 0 selects the search-type text; any other value takes the default branch.
     */
    public final int mode;
    public final SearchViewModel model;

    public SearchHintMapper(SearchViewModel searchViewModel, int i) {
        this.mode = i;
        this.model = searchViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        SearchViewModel searchViewModel = this.model;
        switch (this.mode) {
            case 0:
                SearchType searchType = (SearchType) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // The SearchType argument is not read; the label comes from the selected tab's
                // live value, with SEARCH giving the query label and any other tab the hint label.
                return NavigationHelper.formatString(searchViewModel, SearchStringKey.CHANGE_SEARCH_TYPE_ACCESSIBILITY_TEXT.getKey(), MapsKt.hashMapOf(new Pair("searchType", searchViewModel.getSelectedTabLive().getValue() == SearchType.SEARCH ? searchViewModel.getSearchQueryLabel() : searchViewModel.getHintLabel())));
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // The page number is formatted with the view model's number formatter, and the
                // result is joined with the incoming string, page count first.
                return StringUtils.join(java.util.Arrays.asList(new String[]{NavigationHelper.formatString(searchViewModel.getStringProvider(), SearchStringKey.PAGE_COUNT.getKey(), MapsKt.hashMapOf(new Pair("count", app.localization.NumberFormattingKt.formatInteger(searchViewModel.currentPageNumber(), searchViewModel.getNumberFormatter())))), str}));
        }
    }
}
