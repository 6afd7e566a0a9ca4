/*
 * Binds a user card row laid out as a clickable LinearLayoutButton. The card supplies an avatar
 * image, shown only when it has an avatar URL, and an initials label tinted with its assigned
 * color. It also supplies an action text, the full name, and a content description for the whole
 * button. setItem sets bit 1 and invalidateAll sets bit 2. When either bit is set, executeBindings
 * derives the visibility and initials, then writes all views.
 */
package app.databinding;

import com.selsanex.surreypl.BR;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.selsanex.ui.viewhelpers.bindingadapters.ViewBindingAdaptersKt;
import de.hdodenhof.circleimageview.CircleImageView;
import settings.UserCard;
import app.util.StringUtils;
import ui.binding.text.TextViewBindings;

public final class UserProfileBinding extends AvatarTextBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags = -1L;

    /**
     * The root of the row, kept here because it carries the card's content description.
     */
    public final LinearLayoutButton userButton;

    public UserProfileBinding(
        @Nullable DataBindingComponent dataBindingComponent,
        @NonNull View view
    ) {
        // Six slots: 0 is the button root, and 1 to 4 are the avatar and the three text views
        // passed to the base class. Slot 5 is the view with id userLayout, placed through
        // viewIdToIndex.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIdToIndex));
    }

    // Views are mapped once and shared by all lookups below.
    private UserProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
            dataBindingComponent, view,
            (CircleImageView) bindings[2],
            (TextView) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[3]
        );

        LinearLayout linearLayout = (LinearLayout) bindings[5];
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.actionView.setTag(null);
        this.userButton = (LinearLayoutButton) bindings[0];
        this.userButton.setTag(null);
        this.detailView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(@Nullable UserCard userCard) {
        this.item = userCard;
        synchronized (this) {
            // The OR keeps a pending full rebind; flags of 2 become 3.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String name;
        String assignedColor;
        String contentDescription;
        String actionText;
        // Starts as null because the no-card branch below does not assign it, yet it is read right
        // after.
        String avatarUrl = null;
        boolean hasAvatar;
        String initials;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserCard userCard = this.item;
        if ((flags & 3L) != 0) {
            if (userCard != null) {
                assignedColor = userCard.getAssignedColor();
                contentDescription = userCard.getContentDescription();
                actionText = userCard.getActionText();
                avatarUrl = userCard.getAvatarUrl();
                name = userCard.getName();
            } else {
                name = null;
                assignedColor = null;
                contentDescription = null;
                actionText = null;
            }
            // Computed even with no card. avatarUrl and name are then both null, and hasAvatar and
            // initials are derived from those nulls.
            hasAvatar = StringUtils.isNotNullOrEmpty(avatarUrl);
            initials = StringUtils.getInitials(name);
        }
        else {
            name = null;
            assignedColor = null;
            contentDescription = null;
            actionText = null;
            hasAvatar = false;
            initials = null;
        }
        if ((flags & 3L) != 0) {
            // hasAvatar controls only the avatar's visibility. The initials label is filled on
            // every pass, whatever the avatar state.
            ViewBindingAdaptersKt.setVisible(this.avatarView, hasAvatar);
            // nameView gets the initials, while detailView below gets the full name.
            TextViewBindings.setTextIfChanged(this.nameView, initials);
            // The tint follows the card's assigned color string, which is null when there is no
            // card.
            ViewBindingAdaptersKt.setBackgroundTint(this.nameView, assignedColor);
            TextViewBindings.setTextIfChanged(this.actionView, actionText);
            TextViewBindings.setTextIfChanged(this.detailView, name);
            if (Build.VERSION.SDK_INT >= 4) {
                this.userButton.setContentDescription(contentDescription);
            }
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
            // Bit 2 alone passes the mask of 3, so every view of the row is rebound.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Only the userLayout view needs an id lookup. It lands in slot 5.
        sparseIntArray.put(com.selsanex.surreypl.R.id.userLayout, 5);
    }
}
