/*
 * Declares the binding base for search_pagination_controls: the row layout, the first, previous
 * and next page buttons, the title text, and the PaginationControls item that the subclass stores
 * in setItem and applies in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.ui.PaginationControls;

/**
 * Base binding for the page controls of search_pagination_controls: first, previous and next page buttons around the page title.
 */
public abstract class SelectedFilterBinding extends ViewDataBinding {
    public final ImageButton backToFirstPageButton;
    public final ImageButton backToPreviousPageButton;
    public final LinearLayout paginationLayout;
    public final TextView pageTitleText;
    public final ImageButton moveToNextPageButton;
    /**
     * Null until setItem runs; SearchPaginationControlsBinding treats a null item as a hidden row
     * with every button invisible.
     */
    protected PaginationControls item;

    public PaginationControls getItem() {
        return item;
    }

    public SelectedFilterBinding(Object bindingComponent, View root, ImageButton backToFirstPageButton,
            ImageButton backToPreviousPageButton, LinearLayout paginationLayout, TextView pageTitleText,
            ImageButton moveToNextPageButton) {
        // No local observable fields are registered; the item is a plain object that is rebound
        // when setItem is called again.
        super(bindingComponent, root, 0);
        this.backToFirstPageButton = backToFirstPageButton;
        this.backToPreviousPageButton = backToPreviousPageButton;
        this.paginationLayout = paginationLayout;
        this.pageTitleText = pageTitleText;
        this.moveToNextPageButton = moveToNextPageButton;
    }

    public abstract void setItem(PaginationControls item);
}
