/*
 * Declares the abstract binding for the search screen. It holds the app bar, toolbar and title
 * views plus five included-layout bindings, and keeps the SearchViewModel that a subclass sets.
 * inflate resolves the concrete class from the fragment_search layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchBinding extends ViewDataBinding {
    public static final int layoutId;
    @NonNull
    public final SearchFilterBinding2 contentLayout;
    @NonNull
    public final SearchBaseBinding inputSearchLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final SearchResultsListBindingBase savedSearches;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    /**
     * savedSearches and suggestions share one binding type, so only the constructor's parameter
     * order tells them apart.
     */
    @NonNull
    public final SearchResultsListBindingBase suggestions;
    @NonNull
    public final ShimmerBinding loadingLayout;

    protected SearchViewModel viewModel;

    public SearchViewModel getViewModel() {
        return viewModel;
    }

    public SearchBinding(@Nullable final Object o, @NonNull final View view, @NonNull final SearchFilterBinding2 contentLayout, @NonNull final SearchBaseBinding inputSearchLayout, @NonNull final ShimmerBinding loadingLayout, @NonNull final SearchResultsListBindingBase savedSearches, @NonNull final AppBarLayout appBar, @NonNull final Toolbar toolbar, @NonNull final SearchResultsListBindingBase suggestions, @NonNull final TextView title) {
        // Reserves eleven local observable slots for the observables a subclass registers.
        super((Object) o, view, 11);
        // Parameter order differs from field order: the loading shimmer comes third and the title
        // last, and a subclass must follow the parameter order.
        this.contentLayout = contentLayout;
        this.inputSearchLayout = inputSearchLayout;
        this.appBar = appBar;
        this.savedSearches = savedSearches;
        this.title = title;
        this.toolbar = toolbar;
        this.suggestions = suggestions;
        this.loadingLayout = loadingLayout;
    }

    public abstract void setViewModel(@Nullable final SearchViewModel p0);

    static {
        // Holds the real layout resource, so inflate can pass layoutId itself.
        layoutId = com.selsanex.surreypl.R.layout.fragment_search;
    }

    /** Inflates fragment_search through the module's binding mapper. */
    @NonNull
    public static SearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, layoutId, root, attachToRoot);
    }
}
