/*
 * Binds search_pagination_controls to a PaginationControls item held in the SelectedFilterBinding
 * base. Setting the item marks bit 0x1, tells property listeners and asks for a rebind, while
 * invalidateAll marks 0x2. In executeBindings either bit causes the whole row to be rewritten: its
 * visibility, the title text and description, and the three page buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.ui.PaginationControls;
import com.selsanex.surreypl.BR;

/**
 * Binds search_pagination_controls: the page title, and each page button shown only where its page exists (its description
 * is null otherwise); the whole row hides when there is a single page. Dirty bits: 0x1 item, 0x2 full rebind.
 */
public final class SearchPaginationControlsBinding extends SelectedFilterBinding {

    private long mDirtyFlags = -1L;

    public SearchPaginationControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are filled from binding tags, since no id map is passed. Slot 0 becomes
        // paginationLayout, 1 and 2 the first and previous buttons, 3 the title and 4 the next
        // button, matching the base constructor's parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SearchPaginationControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[1], (ImageButton) bindings[2],
                (LinearLayout) bindings[0], (TextView) bindings[3], (ImageButton) bindings[4]);
        this.backToFirstPageButton.setTag(null);
        this.backToPreviousPageButton.setTag(null);
        this.paginationLayout.setTag(null);
        this.pageTitleText.setTag(null);
        this.moveToNextPageButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setItem(PaginationControls item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a setItem arriving during the view
        // updates sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaginationControls item = this.item;
        if ((dirtyFlags & 0x3L) != 0L) {
            // isVisible alone decides whether the row shows; with a null item the row is GONE.
            boolean visible = item != null && item.isVisible();
            this.paginationLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.pageTitleText.setText(item != null ? item.getTitleText() : null);
            this.pageTitleText.setContentDescription(item != null ? item.getTitleContentDescription() : null);
            bindPageButton(this.backToFirstPageButton, item != null ? item.getFirstPageContentDescription() : null);
            bindPageButton(this.backToPreviousPageButton,
                    item != null ? item.getPreviousPageContentDescription() : null);
            bindPageButton(this.moveToNextPageButton, item != null ? item.getNextPageContentDescription() : null);
        }
    }

    private static void bindPageButton(ImageButton button, String contentDescription) {
        // A null description both clears the accessibility text and hides the button with
        // INVISIBLE, which, unlike GONE, keeps its place so the other controls do not move.
        button.setContentDescription(contentDescription);
        button.setVisibility(contentDescription != null ? View.VISIBLE : View.INVISIBLE);
    }
}
