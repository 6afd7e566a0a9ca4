/*
 * Abstract binding for the settings user-card row: it holds an avatar, three text views and a
 * UserCard item whose setter a subclass supplies. inflate goes through DataBindingUtil with
 * item_settings_user_card_layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import settings.UserCard;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarTextBinding extends ViewDataBinding {
    public static final int sTitleIndex = 0;
    public final TextView nameView;
    public final TextView actionView;
    public final TextView detailView;
    public final CircleImageView avatarView;
    /**
     * Stays null until a subclass's setItem stores a value, so getItem can return null.
     */
    protected UserCard item;

    public UserCard getItem() {
        return item;
    }

    public AvatarTextBinding(Object component, View root, CircleImageView avatarView,
            TextView nameView, TextView actionView, TextView detailView) {
        // The 0 tells ViewDataBinding that this binding reserves no slots for observed fields.
        super(component, root, 0);
        this.nameView = nameView;
        this.actionView = actionView;
        this.detailView = detailView;
        this.avatarView = avatarView;
    }


    public abstract void setItem(UserCard item);

    /** Inflates item_settings_user_card_layout, the layout this binding is made for. */
    public static AvatarTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.item_settings_user_card_layout, root, attachToRoot);
    }
}
