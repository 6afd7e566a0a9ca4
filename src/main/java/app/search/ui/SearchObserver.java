/*
 * Observer for a SearchFragment that handles one of three observed values, chosen by the mode
 * fixed at construction. Mode 0 takes search results, fills the results adapter, shows or hides
 * the list, moves focus, logs analytics, and closes the suggestion and saved-search panels. Mode 1
 * takes search events and switches between the input bar and the title. Any other mode takes the
 * saved-search list and shows at most four entries. Every view is reached through the fragment's
 * nullable binding and checked at each step, but searchAdapter and savedSearchAdapter must already
 * be set or the handler throws.
 */
package app.search.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.SearchBaseBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchFilterBinding2;
import app.search.adapters.SearchResultsAdapter;

import com.selsanex.core.datamodels.SearchResults;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import java.util.Collections;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.ViewUtilsKt;
import app.savedsearch.SavedSearchesAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent2;

import java.util.List;

public final class SearchObserver implements Observer {
    // Selects which of the fragment's observed values this instance handles.
    public final int mode;
    /**
     * Supplies the binding, adapters and view model; when the binding is null, every view update
     * below is skipped.
     */
    public final SearchFragment fragment;

    public SearchObserver(SearchFragment searchFragment, int i) {
        this.mode = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchFragment searchFragment = this.fragment;
        switch (this.mode) {
            case 0:
                SearchResults results = (SearchResults) obj;
                int i = SearchFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Null results are ignored: the adapter, focus, analytics and panels stay
                // unchanged.
                if (results != null) {
                    List bibDataList = results.getBibs();
                    // A null bib list is treated as empty, so the adapter is cleared and the list
                    // is hidden.
                    if (bibDataList == null) {
                        bibDataList = Collections.emptyList();
                    }
                    SearchResultsAdapter searchResultsAdapter = searchFragment.searchAdapter;
                    // searchAdapter has to be set before the first result arrives; otherwise this
                    // throws instead of skipping.
                    if (searchResultsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
                        throw null;
                    }
                    searchResultsAdapter.setBibDataList(bibDataList);
                    // The whole list is replaced, so the adapter is told that the full data set
                    // changed.
                    searchResultsAdapter.notifyDataSetChanged();
                    SearchBinding searchBinding = searchFragment.binding;
                    SearchFilterBinding2 layout;
                    View view = (searchBinding == null || (layout = searchBinding.contentLayout) == null) ? null : layout.recyclerView;
                    if (view != null) {
                        // toVisibility gets true only when there is at least one bib, so zero
                        // results hide the list.
                        view.setVisibility(ViewUtilsKt.toVisibility(true ^ bibDataList.isEmpty()));
                    }
                    // While a query is pending, focus goes to the first row. isQueryPending is
                    // only read here, never cleared.
                    if (searchFragment.isQueryPending) {
                        SearchBinding searchBinding2 = searchFragment.binding;
                        SearchFilterBinding2 layout2;
                        View view2;
                        if (searchBinding2 != null && (layout2 = searchBinding2.contentLayout) != null && (view2 = layout2.recyclerView) != null) {
                            // The cast assumes the bound recyclerView view is a RecyclerView.
                            RecyclerView list = (RecyclerView) view2;
                            // The focus request is posted, not run immediately, so it runs after
                            // this handler returns and the new adapter data can be laid out first.
                            view2.post(() -> ViewUtilsKt.requestFocusAt(list, 0));
                        }
                    }
                    SearchBinding searchBinding3 = searchFragment.binding;
                    SearchFilterBinding2 layout3;
                    TextView textView;
                    if (searchBinding3 != null && (layout3 = searchBinding3.contentLayout) != null && (textView = layout3.queryText) != null) {
                        // Runs whether or not a query is pending, right after the row focus was
                        // queued.
                        ViewUtilsKt.requestFocusDelayed(textView);
                    }
                    // Analytics, hiding suggestions and hiding saved searches happen only for
                    // non-null results, in this order.
                    searchFragment.getSearchViewModel().trackAction(AnalyticsEvent2.FINISH);
                    searchFragment.hideSuggestions();
                    searchFragment.hideSavedSearches();
                    return;
                }
                return;
            case 1:
                SearchEvent searchEvent = (SearchEvent) obj;
                int i2 = SearchFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // An input event shows the input bar and hides the title; isActive then chooses
                // between the live search view and the inactive layout.
                if (searchEvent instanceof SearchEvent.Input) {
                    SearchBinding searchBinding4 = searchFragment.binding;
                    ViewDataBinding viewDataBinding4;
                    View view3 = (searchBinding4 == null || (viewDataBinding4 = searchBinding4.inputSearchLayout) == null) ? null : viewDataBinding4.getRoot();
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    SearchBinding searchBinding5 = searchFragment.binding;
                    View view4 = searchBinding5 != null ? searchBinding5.title : null;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                    boolean z = ((SearchEvent.Input) searchEvent).isActive();
                    SearchBinding searchBinding6 = searchFragment.binding;
                    SearchBaseBinding searchBaseBinding2;
                    SearchView searchView2;
                    if (searchBinding6 != null && (searchBaseBinding2 = searchBinding6.inputSearchLayout) != null && (searchView2 = searchBaseBinding2.searchView) != null) {
                        // 0 and 8 are View.VISIBLE and View.GONE. The search view is expanded only
                        // when active, and collapsing is never forced when inactive.
                        searchView2.setVisibility(z ? 0 : 8);
                        if (z) {
                            searchView2.setIconified(false);
                        }
                    }
                    SearchBinding searchBinding7 = searchFragment.binding;
                    SearchBaseBinding searchBaseBinding;
                    View view5 = (searchBinding7 == null || (searchBaseBinding = searchBinding7.inputSearchLayout) == null) ? null : searchBaseBinding.inactiveSearchLayout;
                    if (view5 != null) {
                        // The inactive layout is the complement: active gives GONE and inactive
                        // gives VISIBLE, so only one of the two is ever shown.
                        view5.setVisibility(z ^ true ? 0 : 8);
                    }
                    // Only with the events switch shown (eventsSearch). When it is false, the
                    // switch button and both dividers keep their current visibility.
                    if (searchFragment.getSearchViewModel().getEventsSearch()) {
                        SearchBinding searchBinding8 = searchFragment.binding;
                        SearchBaseBinding searchBaseBinding4 = searchBinding8 != null ? searchBinding8.inputSearchLayout : null;
                        View view6 = searchBaseBinding4 != null ? searchBaseBinding4.switchButton : null;
                        if (view6 != null) {
                            view6.setVisibility(z ? 0 : 8);
                        }
                        SearchBinding searchBinding9 = searchFragment.binding;
                        SearchBaseBinding searchBaseBinding5 = searchBinding9 != null ? searchBinding9.inputSearchLayout : null;
                        View view7 = searchBaseBinding5 != null ? searchBaseBinding5.divider : null;
                        if (view7 != null) {
                            view7.setVisibility(z ? 0 : 8);
                        }
                        SearchBinding searchBinding10 = searchFragment.binding;
                        SearchBaseBinding searchBaseBinding3;
                        // The switch button, divider and border all follow isActive, each checked
                        // for null on its own.
                        View view8 = (searchBinding10 == null || (searchBaseBinding3 = searchBinding10.inputSearchLayout) == null) ? null : searchBaseBinding3.searchBarBorder;
                        if (view8 != null) {
                            view8.setVisibility(z ? 0 : 8);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (searchEvent instanceof SearchEvent.Idle) {
                    SearchBinding searchBinding11 = searchFragment.binding;
                    ViewDataBinding viewDataBinding5;
                    View view9 = (searchBinding11 == null || (viewDataBinding5 = searchBinding11.inputSearchLayout) == null) ? null : viewDataBinding5.getRoot();
                    if (view9 != null) {
                        view9.setVisibility(8);
                    }
                    SearchBinding searchBinding12 = searchFragment.binding;
                    View view10 = searchBinding12 != null ? searchBinding12.title : null;
                    if (view10 == null) {
                        return;
                    }
                    view10.setVisibility(0);
                    return;
                } else {
                    return;
                }
            default:
                // Default mode: the list of saved searches.
                List savedSearches = (List) obj;
                int i3 = SearchFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                SearchBinding searchBinding13 = searchFragment.binding;
                ViewDataBinding viewDataBinding6;
                View view11 = (searchBinding13 == null || (viewDataBinding6 = searchBinding13.savedSearches) == null) ? null : viewDataBinding6.getRoot();
                if (view11 != null) {
                    Intrinsics.checkNotNullExpressionValue(savedSearches, "savedSearches");
                    // Shown only when the list is non-empty, the selected tab is SEARCH and the
                    // source is not BIB; for example, three saved searches on the EVENTS tab give
                    // GONE.
                    view11.setVisibility((!(!savedSearches.isEmpty()) || searchFragment.getSearchViewModel().getSelectedTabLive().getValue() != SearchType.SEARCH || searchFragment.getSearchViewModel().getSearchSource() == SearchSource.BIB) ? 8 : 0);
                }
                Intrinsics.checkNotNullExpressionValue(savedSearches, "savedSearches");
                // An empty list leaves the adapter's items as they were, since the container is
                // hidden anyway.
                if (!savedSearches.isEmpty()) {
                    SavedSearchesAdapter savedSearchAdapter = searchFragment.savedSearchAdapter;
                    if (savedSearchAdapter != null) {
                        // Only the first four saved searches are shown.
                        savedSearchAdapter.buildItems(searchFragment.getSearchViewModel(), CollectionsKt.take((Iterable) savedSearches, 4));
                        return;
                    } else {
                        // savedSearchAdapter has to be set before a non-empty list arrives, or
                        // this throws.
                        Intrinsics.throwUninitializedPropertyAccessException("savedSearchAdapter");
                        throw null;
                    }
                }
                return;
        }
    }
}
