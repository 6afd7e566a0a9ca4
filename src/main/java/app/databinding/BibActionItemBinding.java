/*
 * Declares the abstract binding for the bib action row layout. It holds the row's five buttons, a
 * divider and an included BibItemBinding, exposes seven bindable values through getters, and
 * leaves their setters to a concrete subclass. The static inflate method loads
 * bib_action_item_layout and returns the binding the data binding library builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.BibAvailabilityFormat;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.ui.viewhelpers.bibactions.BibActionViewModel;
import com.google.android.material.button.MaterialButton;
import ui.bibactions.BibActionListener;

public abstract class BibActionItemBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns the protected fields, so each getter returns whatever a
     * subclass or same-package code has stored, and null before that.
     */
    protected SearchBibData searchBib;

    public SearchBibData getSearchBib() {
        return searchBib;
    }
    protected BibAvailabilityFormat availabilityFormat;

    public BibAvailabilityFormat getAvailabilityFormat() {
        return availabilityFormat;
    }
    /**
     * This is a boxed Boolean, so getFlag can return null as well as true or false; the same holds
     * for flagTwo and flagThree.
     */
    protected Boolean flag;

    public Boolean getFlag() {
        return flag;
    }
    protected BibActionListener actionsModel;

    public BibActionListener getActionsModel() {
        return actionsModel;
    }
    protected BibActionViewModel bibActionViewModel;

    public BibActionViewModel getBibActionViewModel() {
        return bibActionViewModel;
    }
    protected Boolean flagTwo;

    public Boolean getFlagTwo() {
        return flagTwo;
    }
    protected Boolean flagThree;

    public Boolean getFlagThree() {
        return flagThree;
    }
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    /**
     * This is the binding of the layout included inside this row, so the row reaches that layout's
     * views through it rather than through fields here.
     */
    public final BibItemBinding includedLayout;
    public final MaterialButton markCompletedButton;
    public final MaterialButton markForLaterButton;
    public final View divider;

    public BibActionItemBinding(Object _bindingComponent, View _root
        , MaterialButton button1
        , MaterialButton button2
        , MaterialButton button3
        , BibItemBinding includedLayout
        , MaterialButton markCompletedButton
        , MaterialButton markForLaterButton
        , View divider
    ) {
        // The 5 tells ViewDataBinding how many observable slots this binding may register for
        // change tracking.
        super(_bindingComponent, _root, 5);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.includedLayout = includedLayout;
        this.markCompletedButton = markCompletedButton;
        this.markForLaterButton = markForLaterButton;
        this.divider = divider;
    }

    public static BibActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil infers the return type, so if the layout yields another binding class,
        // this return fails with ClassCastException. When attachToRoot is false, root only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.selsanex.surreypl.R.layout.bib_action_item_layout, root, attachToRoot);
    }

    public abstract void setBibActionViewModel(BibActionViewModel BibActionViewModel);
    public abstract void setAvailabilityFormat(BibAvailabilityFormat AvailabilityFormat);
    public abstract void setSearchBib(SearchBibData SearchBib);
    public abstract void setActionsModel(BibActionListener ActionsModel);
    public abstract void setFlag(Boolean Flag);
    public abstract void setFlagTwo(Boolean FlagTwo);
    public abstract void setFlagThree(Boolean FlagThree);
}
