package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel;
import com.google.android.material.button.MaterialButton;
import ui.bibactions.BibActionListener;

/**
 * Base for a bib action item. It holds the included bib item, three action buttons, the hold and
 * item buttons and a divider. The values come from the search bib, availability format, listener,
 * view model and three flags.
 */
public abstract class BibActionItemBinding extends ViewDataBinding {

    protected SearchBibData mSearchBib;

    public SearchBibData getSearchBib() {
        return mSearchBib;
    }
    protected BibAvailabilityFormat mAvailabilityFormat;

    public BibAvailabilityFormat getAvailabilityFormat() {
        return mAvailabilityFormat;
    }
    protected Boolean mFlag;

    public Boolean getFlag() {
        return mFlag;
    }
    protected BibActionListener mActionsModel;

    public BibActionListener getActionsModel() {
        return mActionsModel;
    }
    protected BibActionViewModel mBibActionViewModel;

    public BibActionViewModel getBibActionViewModel() {
        return mBibActionViewModel;
    }
    protected Boolean mFlag2;

    public Boolean getFlag2() {
        return mFlag2;
    }
    protected Boolean mFlag3;

    public Boolean getFlag3() {
        return mFlag3;
    }
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final BibItemBinding includedLayout;
    public final MaterialButton manageHoldButton;
    public final MaterialButton manageItemButton;
    public final View moreItemsInfoLayoutDivider;

    public BibActionItemBinding(Object _bindingComponent, View _root
        , MaterialButton button1
        , MaterialButton button2
        , MaterialButton button3
        , BibItemBinding includedLayout
        , MaterialButton manageHoldButton
        , MaterialButton manageItemButton
        , View moreItemsInfoLayoutDivider
    ) {
        // Five observable slots are reserved for the subclass's registrations.
        super(_bindingComponent, _root, 5);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.includedLayout = includedLayout;
        this.manageHoldButton = manageHoldButton;
        this.manageItemButton = manageItemButton;
        this.moreItemsInfoLayoutDivider = moreItemsInfoLayoutDivider;
    }

    /**
     * Passes false for attaching, so the caller adds the view. The root only supplies layout
     * parameters.
     */
    public static BibActionItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
        DataBinderMapperImpl mapper = androidx.databinding.e_2.a;
        return (BibActionItemBinding) ViewDataBinding.inflateInternal(inflater,
                com.selsanex.surreypl.R.layout.bib_action_item_layout, root, false, null);
    }

    public abstract void setBibActionViewModel(BibActionViewModel BibActionViewModel);
    public abstract void setAvailabilityFormat(BibAvailabilityFormat AvailabilityFormat);
    public abstract void setSearchBib(SearchBibData SearchBib);
    public abstract void setActionsModel(BibActionListener ActionsModel);
    public abstract void setFlag(Boolean Flag);
    public abstract void setFlag2(Boolean Flag2);
    public abstract void setFlag3(Boolean Flag3);
}
