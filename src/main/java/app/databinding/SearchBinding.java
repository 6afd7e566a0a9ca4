package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the search screen. It holds the header, filter layout, shimmer, loading and
 * error layouts, app bar, title and toolbar, and a subclass supplies setViewModel.
 */
public abstract class SearchBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final SearchFilterBinding searchLayout;
    @NonNull
    public final SearchBaseBinding searchHeader;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LoadingSearchSearchResultsListBinding resultsLoading;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LoadingSearchSearchResultsListBinding errorLayout;
    @NonNull
    public final ShimmerBinding loadingShimmer;

    protected SearchViewModel viewModel;

    public SearchViewModel getViewModel() {
        return viewModel;
    }

    public SearchBinding(@Nullable final Object o, @NonNull final View view, @NonNull final SearchFilterBinding searchLayout, @NonNull final SearchBaseBinding searchHeader, @NonNull final ShimmerBinding loadingShimmer, @NonNull final LoadingSearchSearchResultsListBinding resultsLoading, @NonNull final AppBarLayout appBar, @NonNull final Toolbar toolbar, @NonNull final LoadingSearchSearchResultsListBinding errorLayout, @NonNull final TextView title) {
        // Reserves 11 local slots for observed values. Views arrive in parameter order, which
        // differs from the field order below.
        super((Object) o, view, 11);
        this.searchLayout = searchLayout;
        this.searchHeader = searchHeader;
        this.appBar = appBar;
        this.resultsLoading = resultsLoading;
        this.title = title;
        this.toolbar = toolbar;
        this.errorLayout = errorLayout;
        this.loadingShimmer = loadingShimmer;
    }

    public abstract void setViewModel(@Nullable final SearchViewModel p0);

    static {
        layoutId = 0;
    }
}
