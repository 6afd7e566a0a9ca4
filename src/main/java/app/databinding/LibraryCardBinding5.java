/*
 * Holds the views of the library card screen: a toolbar, a tab strip, a view pager, two material
 * buttons and their containers. It also has two variables, the screen's view model and a barcode
 * writer. Each variable has a getter over a protected field and an abstract setter that the
 * concrete subclass implements. inflate builds that subclass from fragment_library_card.
 */
package app.databinding;

import android.view.View;
import com.selsanex.surreypl.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import barcode.BarcodeWriter;

public abstract class LibraryCardBinding5 extends ViewDataBinding {

    public static final int NONE;

    public final MaterialButton primaryButton;

    public final LinearLayout container;

    public final RelativeLayout relativeLayout;

    public final MaterialButton secondaryButton;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final ViewPager2 pager;

    protected LibraryCardViewModel viewModel;

    public LibraryCardViewModel getViewModel() {
        return viewModel;
    }

    protected BarcodeWriter bitmapProvider;

    public BarcodeWriter getBitmapProvider() {
        return bitmapProvider;
    }

    static {
        NONE = 0;
    }

    public LibraryCardBinding5(Object _bindingComponent, View _root, MaterialButton primaryButton,
            LinearLayout container, RelativeLayout relativeLayout,
            MaterialButton secondaryButton, TabLayout tabs,
            Toolbar toolbar, ViewPager2 pager) {
        // Two observable field slots are reserved, so the subclass can watch up to two observable
        // values and rebind when they change.
        super(_bindingComponent, _root, 2);
        this.primaryButton = primaryButton;
        this.container = container;
        this.relativeLayout = relativeLayout;
        this.secondaryButton = secondaryButton;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }
    public abstract void setViewModel(LibraryCardViewModel viewModel);
    /**
     * The writer of the cards' barcode images, set separately from the view model.
     */
    public abstract void setBitmapProvider(BarcodeWriter bitmapProvider);


    /**
     * When attachToRoot is false, root only supplies layout parameters, so a caller such as a
     * fragment adds the returned root view itself.
     */
    public static LibraryCardBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_library_card, root, attachToRoot);
    }
}
