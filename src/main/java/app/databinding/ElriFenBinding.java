/*
 * Declares the views shared by bindings of a screen with an included navBar binding, a shelfList
 * RecyclerView and a Toolbar, plus a view-model slot whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel;

public abstract class ElriFenBinding extends ViewDataBinding  {

    public final ShimmerBinding2 navBar;
    public final RecyclerView shelfList;
    public static final int INCLUDE_ID = 0;

    protected ElriFenViewModel viewModel;

    public ElriFenViewModel getViewModel() {
        return viewModel;
    }
    public final Toolbar toolbar;

    public ElriFenBinding(Object bindingComponent, View view, ShimmerBinding2 navBar, RecyclerView shelfList, Toolbar toolbar) {
        // Reserves two observable local-field slots for subclasses.
        super(bindingComponent, view, 2);
        this.navBar = navBar;
        this.shelfList = shelfList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ElriFenViewModel viewModel);
}
