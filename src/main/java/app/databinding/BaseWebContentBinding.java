/*
 * Base binding for the web content screen: it exposes a scroll view, toolbar, tab layout and
 * pager, three nested bindings for a header, filter chips and a result bar, and a
 * WebContentViewModel. Unlike the other bases here it reserves four observable local fields, and
 * it declares two abstract setters, setContent taking PaginationControls and setViewModel, for
 * subclasses to implement. The static inflate creates it from fragment_web_content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsanex.ui.fragments.webcontent.WebContentViewModel;
import com.google.android.material.tabs.TabLayout;

import app.search.ui.PaginationControls;
import com.selsanex.surreypl.R;

public abstract class BaseWebContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final NestedScrollView scrollView;

    /**
     * Public and not final, unlike the view fields, so code outside the binding can reassign it
     * directly.
     */
    public PaginationControls item;

    public final ShimmerBinding6 headerLayout;

    public final FilterChipsBinding filterChips;

    public final SearchResultBarBindingBase resultLayout;

    public final ViewPager2 pager;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    protected WebContentViewModel viewModel;

    public WebContentViewModel getViewModel() {
        return viewModel;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseWebContentBinding(Object obj, View view, NestedScrollView nestedScrollView, ShimmerBinding6 shimmerBinding6, FilterChipsBinding filterChipsBinding, SearchResultBarBindingBase searchResultBarBindingBase, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
        // The 4 is the local-field count ViewDataBinding reserves for observation here; the
        // ViewPager2 comes last in the arguments though it is declared before the tab layout and
        // toolbar as a field.
        super(obj, view, 4);
        this.scrollView = nestedScrollView;
        this.headerLayout = shimmerBinding6;
        this.filterChips = filterChipsBinding;
        this.resultLayout = searchResultBarBindingBase;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = viewPager2;
    }

    public abstract void setContent(PaginationControls paginationControls);

    public abstract void setViewModel(WebContentViewModel webContentViewModel);

    public static BaseWebContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_content, root, attachToRoot);
    }
}
