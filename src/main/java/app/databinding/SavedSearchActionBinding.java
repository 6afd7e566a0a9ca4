/*
 * Declares the abstract binding for a saved search action row with three buttons. It has two
 * variables, a SavedSearchViewModel and a SearchActionsCallback, whose setters a subclass
 * provides. Both inflate overloads load item_saved_search_item_action_layout through
 * inflateInternal with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchViewModel;
import com.google.android.material.button.MaterialButton;
import savedsearch.ui.SearchActionsCallback;

public abstract class SavedSearchActionBinding extends ViewDataBinding {

    /**
     * getViewModel returns this field; this class never writes it or actionModel.
     */
    protected SavedSearchViewModel viewModel;

    public SavedSearchViewModel getViewModel() {
        return viewModel;
    }
    protected SearchActionsCallback actionModel;

    public SearchActionsCallback getActionModel() {
        return actionModel;
    }
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;

    public SavedSearchActionBinding(Object _bindingComponent, View _root
        , MaterialButton button1
        , MaterialButton button2
        , MaterialButton button3
    ) {
        super(_bindingComponent, _root, 0);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    public static SavedSearchActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast fails with ClassCastException if the layout yields another binding class. When
        // attachToRoot is false, root only supplies layout parameters.
        return (SavedSearchActionBinding) ViewDataBinding.inflateInternal(inflater,
                com.selsanex.surreypl.R.layout.item_saved_search_item_action_layout, root, attachToRoot, null);
    }

    public static SavedSearchActionBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // This matches the three-argument form with attachToRoot fixed to false, so the row is
        // never added to root here.
        return (SavedSearchActionBinding) ViewDataBinding.inflateInternal(inflater,
                com.selsanex.surreypl.R.layout.item_saved_search_item_action_layout, root, false, null);
    }

    public abstract void setActionModel(SearchActionsCallback ActionModel);
    public abstract void setViewModel(SavedSearchViewModel ViewModel);
}
