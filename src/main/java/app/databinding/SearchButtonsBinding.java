package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel;
import com.selsanex.ui.viewhelpers.RelativeLayoutButton;
import com.google.android.material.button.MaterialButton;

/**
 * The first and fourth buttons are RelativeLayoutButton and the rest are MaterialButton, so they
 * cannot all be handled as one button type.
 */
public abstract class SearchButtonsBinding extends ViewDataBinding  {

    public final MaterialButton fifthButton;
    public final RelativeLayoutButton firstButton;
    public final RelativeLayoutButton fourthButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public static final int INCLUDE_ID = 0;

    protected SearchViewModel viewModel;

    public SearchViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Parameters follow button order first to fifth, not field declaration order.
     */
    public SearchButtonsBinding(Object bindingComponent, View view, RelativeLayoutButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, RelativeLayoutButton fourthButton, MaterialButton fifthButton) {
        super(bindingComponent, view, 2);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
