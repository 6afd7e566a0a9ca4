/*
 * Binds a ViewState and a ClickAction to a bar that holds an icon, a title, a subtitle and two
 * buttons inside a scroll view. setItem sets bit 1 of dirtyFlags, setHandler sets bit 2 and
 * invalidateAll sets bit 4. executeBindings takes a snapshot of the mask and clears it under the
 * lock. Content and visibility are redone when bit 1 or 4 is set, and the click listeners when bit
 * 2 or 4 is set. Only a ViewState.ActionButton yields content; any other state gets null texts, no
 * icon and hidden views, and the scroll view's visibility follows the same type test.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewGroupKt;
import app.core.ActionKind;
import app.core.ViewState;
import kotlin.text.StringsKt;
import app.ui.helpers.ViewUtilsKt;
import app.util.StringUtils;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction;
import com.selsanex.ui.viewhelpers.bindingadapters.ClickCallbackFunction;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;

/**
 * =======================================================================================
 * ButtonBarBinding:
 * This is a concrete/final binding class for a button-bar layout.
 * ---------------------------------------------------------------------------------------
 */
public final class ButtonBarBinding extends ActionButtonsBinding  {
//-------------------------------------------------------------------------------------------------------------------------------
// Data Members
//-------------------------------------------------------------------------------------------------------------------------------
    public final ScrollView scrollView;
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 4.
     */
    public long dirtyFlags = -1L;

//-------------------------------------------------------------------------------------------------------------------------------
// Constructor & Initialization
//-------------------------------------------------------------------------------------------------------------------------------
    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the scroll view and slots 1 to 5 are the views handed to the base
        // class; the two nulls mean no included layouts and no id-only views.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, null));
    }
    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (MaterialButton)bindings[4],
              (LinearLayoutButton)bindings[5],
              (TextView)bindings[3],
              (TextView)bindings[2],
              (ImageView)bindings[1]);
        // Clears the view tags left on each mapped view once mapping is done.
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.iconView.setTag((Object)null);
        // The scroll view is a field of this class, not of the base class, so it is assigned only
        // after the super call.
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag((Object)null);
        setRootTag(root);
        // Sets the mask to 4, which lies in both masks used by executeBindings, so the first pass
        // fills the content and wires both click listeners.
        this.invalidateAll();
    }

//-------------------------------------------------------------------------------------------------------------------------------
// View Model Data Binding
//-------------------------------------------------------------------------------------------------------------------------------
    @Override
    public final boolean onFieldChange(int bindIndex, Object value, int rowIndex) {
        // No observable field is registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final void setHandler(ClickAction value) {
        this.mHandler = value;
        synchronized (this) {
            // Bit 2 falls only in mask 6, so a new handler rewires the click listeners without
            // touching the texts or visibility.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Override
    public final void setItem(ViewState value) {
        this.mItem = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewState viewState = this.mItem;
        ClickAction handler = this.mHandler;
        // Mask 6 is the handler (2) or a full refresh (4), and mask 5 is the item (1) or a full
        // refresh (4). For example, setHandler alone leaves dirty = 2: 2 & 5 = 0 skips the
        // content, and 2 & 6 = 2 rewires the clicks.
        long dirty1 = dirty & 6L;
        if ((dirty & 5L) != 0) {
            boolean isActionButton = viewState instanceof ViewState.ActionButton;
            Drawable res = null;

            // primary button: shown only for a non-blank BUTTON action
            ViewState.ActionButton primaryState = isActionButton ? (ViewState.ActionButton)viewState : null;
            // The tooltip is set first and then read back from the button, so the blank test below
            // checks exactly what the button now shows.
            primaryButton.setText(primaryState != null ? primaryState.getTooltip() : null);
            CharSequence text = primaryButton.getText();
            boolean isBlank = StringsKt.isBlank(text);
            boolean showPrimary = false;
            if (!isBlank) {
                ViewState.ActionButton tmp = isActionButton ? (ViewState.ActionButton)viewState : null;
                if (tmp != null ? tmp.getActionStyle() == ActionKind.BUTTON : false) {
                    showPrimary = true;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The primary button shows only when its text is
            // not blank and the action style is BUTTON.
            int visibility = showPrimary ? 0 : 8;
            primaryButton.setVisibility(visibility);

            // secondary button: the text goes to its first TextView child; shown only for a non-blank LINK action
            LinearLayoutButton linearLayoutButtonSub = secondaryButton;
            ViewState.ActionButton secondaryState = isActionButton ? (ViewState.ActionButton)viewState : null;
            String secondaryText = secondaryState != null ? secondaryState.getTooltip() : null;
            // Walks the secondary button's children in order and stops at the first TextView. If
            // there is none, child ends as null, the text is not shown anywhere, and the
            // visibility below is still set.
            Iterator<View> iterator = ViewGroupKt.getChildren(linearLayoutButtonSub).iterator();
            Object child;
            do {
                Iterator<View> childIterator = iterator;
                if (!childIterator.hasNext()) {
                    child = null;
                    break;
                }
                child = childIterator.next();
            } while (!(child instanceof TextView));

            TextView secondaryTextView = child instanceof TextView ? (TextView)child : null;
            if (secondaryTextView != null) {
               secondaryTextView.setText(secondaryText);
            }

            boolean showSecondary = false;
            // Checks for null before calling isBlank because secondaryText comes straight from the
            // tooltip, which is null for a non-ActionButton state. The button is visible only for
            // a non-blank LINK action.
            if (!(secondaryText == null || StringsKt.isBlank(secondaryText))) {
               ViewState.ActionButton linkState = isActionButton ? (ViewState.ActionButton)viewState : null;
               if (linkState != null ? linkState.getActionStyle() == ActionKind.LINK : false) {
                  showSecondary = true;
               }
            }

            int secondaryVisibility = showSecondary ? 0 : 8;
            linearLayoutButtonSub.setVisibility(secondaryVisibility);

            TextView textView = titleText;
            ViewState.ActionButton titleState = isActionButton ? (ViewState.ActionButton)viewState : null;
            String label = titleState != null ? titleState.getLabel() : null;
            textView.setText(label);
            // The title is visible only when StringUtils.hasText accepts the label; otherwise it
            // is gone.
            textView.setVisibility(StringUtils.hasText(label) ? 0 : 8);

            textView = subtitleText;
            ViewState.ActionButton subtitleState = isActionButton ? (ViewState.ActionButton)viewState : null;
            String contentDescription = subtitleState != null ? subtitleState.getContentDescription() : null;
            textView.setText(contentDescription);
            textView.setVisibility(!StringUtils.hasText(contentDescription) ? 8 : 0);

            ImageView imageView = iconView;
            ViewState.ActionButton iconState = isActionButton ? (ViewState.ActionButton)viewState : null;
            // res stays null unless the state is an ActionButton with a non-null icon resource.
            // setImageDrawable(null) below then clears any earlier icon instead of leaving it in
            // place.
            if (iconState != null) {
               Integer valueOf = iconState.getIconRes();
               if (valueOf != null) {
                  int i = valueOf;
                  Context context = imageView.getContext();
                  res = AppCompatResources.getDrawable(context, i);
               }
            }

            imageView.setImageDrawable(res);
            View view = scrollView;
            // The whole scroll view is shown or hidden by the same ActionButton type test, through
            // toVisibility.
            view.setVisibility(ViewUtilsKt.toVisibility(isActionButton));
        }
        if (dirty1 != 0) {
            MaterialButton button = primaryButton;
            // Each pass wraps the current handler, possibly null, in a new ClickCallbackFunction,
            // and both buttons share that one handler.
            ViewUtilsKt.setOnClickAction(button, new ClickCallbackFunction(handler));
            LinearLayoutButton button1 = secondaryButton;
            ViewUtilsKt.setOnClickAction(button1, new ClickCallbackFunction(handler));
        }
    }

//-------------------------------------------------------------------------------------------------------------------------------
// Overridden Methods
//-------------------------------------------------------------------------------------------------------------------------------
    @Override
    public final boolean hasPendingBindings() {
        boolean var;
        synchronized (this) {
            // Read under the lock so the answer matches the mask that executeBindings will take.
            var = this.dirtyFlags != 0L;
        }
        return var;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits 1 and 2 are dropped. Bit 4 lies in
            // both masks 5 and 6, so both blocks still run with the current mItem and mHandler.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

}
