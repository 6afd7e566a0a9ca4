package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the home screen's views, including nested bindings for the header, the footer and the
 * empty list.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

  public final static int ZERO_FLAGS = 0;

  public final HomeBinding includedHeader;

  public final RecyclerView recyclerView;

  public final LinearLayoutButton firstButton;

  public final TextView firstLabel;

  public final LinearLayoutButton secondButton;

  public final TextView secondLabel;

  public final FlexboxLayout tagsLayout;

  public final LinearLayout contentLayout;

  public final IncludedFooterBinding includedFooter;

  public final LinearLayoutButton thirdButton;

  public final TextView thirdLabel;

  public final LinearLayoutButton fourthButton;

  public final TextView fourthLabel;

  public final NestedScrollView scrollView;

  public final EmptyStateBinding includedList;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Public, but set it through setViewModel. Assigning the field alone requests no rebind and
   * updates no view.
   */
  protected HomeViewModel viewModel;

  public HomeViewModel getViewModel() {
      return viewModel;
  }

  public HomeFragmentBinding(Object _bindingComponent, View _root, HomeBinding includedHeader,
      RecyclerView recyclerView, LinearLayoutButton firstButton, TextView firstLabel,
      LinearLayoutButton secondButton, TextView secondLabel, FlexboxLayout tagsLayout,
      LinearLayout contentLayout, IncludedFooterBinding includedFooter,
      LinearLayoutButton thirdButton, TextView thirdLabel, LinearLayoutButton fourthButton,
      TextView fourthLabel, NestedScrollView scrollView, EmptyStateBinding includedList,
      SwipeRefreshLayout refreshLayout) {
    // This passes 16 up to the base class, where the single-view layouts here pass 0. Keep this
    // value in step with the implementation when views or nested bindings change.
    super(_bindingComponent, _root, 16);
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
    this.tagsLayout = tagsLayout;
    this.contentLayout = contentLayout;
    this.includedFooter = includedFooter;
    this.thirdButton = thirdButton;
    this.thirdLabel = thirdLabel;
    this.fourthButton = fourthButton;
    this.fourthLabel = fourthLabel;
    this.scrollView = scrollView;
    this.includedList = includedList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
