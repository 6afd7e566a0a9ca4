/*
 * Binds a user-switcher row for one LibraryCard: the barcode number, a tinted type label holding
 * the full name, the result of getInitials, and a current-user label that appears for the default
 * card, with its text taken from the UserSwitchViewModel. setLibraryCard sets bit 1, setUserSwitch
 * bit 2 and invalidateAll bit 4; executeBindings takes and clears the bits, then updates the
 * card-driven views under mask 5 and the label text under mask 6. The label's visibility and its
 * text therefore come from different inputs and refresh independently.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.viewhelpers.accessibilityroles.ConstraintLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import com.selsanex.ui.viewhelpers.userswitch.UserSwitchViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.Preconditions;
import app.util.StringUtils;

import java.util.Locale;

public final class UserSwitchItemBinding extends LibraryCardBinding4 {

    /**
     * Id-mapped views take slots 5 to 7; slots 0 to 4 are the tagged views cleared in the
     * constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    /**
     * Declared in this class rather than the superclass and filled from slot 3 in the constructor.
     */
    public final TextView currentUserLabel;

    static {
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.initialsLayout, 5);
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.avatarImage, 6);
        VIEWS_WITH_IDS.put(com.selsanex.surreypl.R.id.userLayout, 7);
    }

    public UserSwitchItemBinding(DataBindingComponent component, View view) {
        // Eight slots cover the five tagged views and the three id-mapped ones.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEWS_WITH_IDS));
    }

    private UserSwitchItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass constructor receives slots 4, 1 and 2 in that order and assigns its own
        // text fields from them.
        super(component, view, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        // Avatar, initials container and user layout are cast but not kept; no binding writes to
        // them.
        CircleImageView avatarImage = (CircleImageView) bindings[6];
        RelativeLayout initialsLayout = (RelativeLayout) bindings[5];
        LinearLayout userLayout = (LinearLayout) bindings[7];
        this.numberView.setTag(null);
        this.typeView.setTag(null);
        ((ConstraintLayoutButton) bindings[0]).setTag(null);
        // Must be assigned before its tag is cleared on the next line, or that call would hit a
        // null field.
        this.currentUserLabel = (TextView) bindings[3];
        this.currentUserLabel.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
        // Bit 4 makes the first bind fill both the card views and the label text.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setLibraryCard(LibraryCard libraryCard) {
        this.mLibraryCard = libraryCard;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.libraryCard);
        requestRebind();
    }

    @Override
    public final void setUserSwitch(UserSwitchViewModel userSwitchViewModel) {
        this.mUserSwitch = userSwitchViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.userSwitch);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LibraryCard libraryCard = this.mLibraryCard;
        UserSwitchViewModel userSwitchViewModel = this.mUserSwitch;
        long cardFlags = flags & 5;
        String currentUserName = null;
        String assignedColor;
        String fullName;
        boolean isDefault;
        String barcode;
        // A null card with mask 5 set yields null barcode, color and name and isDefault false, so
        // the label is hidden.
        if (cardFlags != 0 && libraryCard != null) {
            assignedColor = libraryCard.assignedColor;
            fullName = libraryCard.fullName;
            isDefault = libraryCard.isDefault;
            barcode = libraryCard.barcode;
        } else {
            isDefault = false;
            barcode = null;
            assignedColor = null;
            fullName = null;
        }
        long viewModelFlags = flags & 6;
        if (viewModelFlags != 0 && userSwitchViewModel != null) {
            // Mask 6 is userSwitch or full invalidation; with a null view model the label text is
            // set to null.
            currentUserName = userSwitchViewModel.getUserLookupLazy().getValue();
        }
        if (cardFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, barcode);
            // The type view is tinted with the card's assigned color and then receives the full
            // name through setTextOrHide.
            ViewBindingAdaptersKt.setBackgroundTint(this.typeView, assignedColor);
            Preconditions.setTextOrHide(this.typeView, fullName);
            // Visibility follows isDefault from the card, while the label's text comes from the
            // view model under the other mask.
            ViewBindingAdaptersKt.setVisible(this.currentUserLabel, isDefault);
            TextView textView = this.nameView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
            Locale locale = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // nameView gets the result of getInitials for the full name in the device's default
            // locale, not the name itself.
            textView.setText(StringUtils.getInitials(fullName, locale));
        }
        if (viewModelFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentUserLabel, currentUserName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 satisfies both masks 5 and 6, so a full pass runs every update.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
