/*
 * Abstract binding for the home screen layout: the constructor receives every view and the header
 * binding once and keeps them in final fields, setViewModel is left to the concrete subclass, and
 * inflate builds the whole set from fragment_home. HomeFooter groups the footer's views as a plain
 * holder with no binding logic of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the home screen's views: the header binding, the account badges, the section list and
 * the footer's buttons.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

  public final static int ZERO_FLAGS = 0;

  /**
   * Binding of the included header layout, so the header's views are reached through it rather
   * than as fields here.
   */
  public final HomeHeaderBinding header;

  public final RecyclerView itemList;

  public final LinearLayoutButton firstButton;

  public final TextView firstLabel;

  public final LinearLayoutButton secondButton;

  public final TextView secondLabel;

  public final FlexboxLayout tagsLayout;

  public final LinearLayout contentLayout;

  /**
   * A plain holder of the footer's views, not a ViewDataBinding, so nothing in it rebinds on its
   * own.
   */
  public final HomeFooter footer;

  public final LinearLayoutButton thirdButton;

  public final TextView thirdLabel;

  public final LinearLayoutButton fourthButton;

  public final TextView fourthLabel;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Protected so the subclass's setViewModel can assign it; it is null until that call, and
   * getViewModel returns it as stored.
   */
  protected HomeViewModel viewModel;

  public HomeViewModel getViewModel() {
      return viewModel;
  }

  /**
   * The four button and label pairs share types, so passing them out of order still compiles but
   * wires the wrong views to the wrong fields.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, HomeHeaderBinding header,
      RecyclerView itemList, LinearLayoutButton firstButton, TextView firstLabel,
      LinearLayoutButton secondButton, TextView secondLabel, FlexboxLayout tagsLayout,
      LinearLayout contentLayout, HomeFooter footer,
      LinearLayoutButton thirdButton, TextView thirdLabel, LinearLayoutButton fourthButton,
      TextView fourthLabel, NestedScrollView scrollView, SwipeRefreshLayout refreshLayout) {
    // The view model's LiveData take the local field ids 0 to 9.
    super(_bindingComponent, _root, 10);
    this.header = header;
    this.itemList = itemList;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
    this.tagsLayout = tagsLayout;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.thirdButton = thirdButton;
    this.thirdLabel = thirdLabel;
    this.fourthButton = fourthButton;
    this.fourthLabel = fourthLabel;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

  /**
   * DataBindingUtil.inflate builds the binding class registered for fragment_home and its type
   * parameter supplies the cast; with attachToRoot true the inflated view is added to root.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }

  /**
   * The footer's buttons: messages with their unread count, card, settings, checkout, and the
   * library's logo.
   */
  public static final class HomeFooter {
    public final ImageButton libraryMessageImageButton;
    public final TextView messageCountTextView;
    public final ImageButton libraryCardImageButton;
    public final ImageButton settingsImageButton;
    public final ImageButton checkoutImageButton;
    public final ImageView logoImageView;

    /**
     * Four parameters are ImageButtons, so swapping two of them compiles silently and stores the
     * wrong button in a field.
     */
    public HomeFooter(ImageButton libraryMessageImageButton, TextView messageCountTextView,
        ImageButton libraryCardImageButton, ImageButton settingsImageButton,
        ImageButton checkoutImageButton, ImageView logoImageView) {
      this.libraryMessageImageButton = libraryMessageImageButton;
      this.messageCountTextView = messageCountTextView;
      this.libraryCardImageButton = libraryCardImageButton;
      this.settingsImageButton = settingsImageButton;
      this.checkoutImageButton = checkoutImageButton;
      this.logoImageView = logoImageView;
    }
  }
}
