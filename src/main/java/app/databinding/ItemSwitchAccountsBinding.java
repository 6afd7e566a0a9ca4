/*
 * Abstract binding for a switch-accounts list item. It holds the item's avatar, barcode, subtitle
 * and status text views and its three buttons. It also keeps the card view model, account name and
 * library card, which a concrete subclass sets through the abstract setters and binds. Instances
 * come from inflate, which builds item_switch_accounts_layout without attaching it to the given
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selsanex.database.entities.LibraryCard;
import com.selsanex.surreypl.R;
import com.selsanex.ui.fragments.librarycard.CardViewModel;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSwitchAccountsBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;

    public final TextView barcodeView;

    protected CardViewModel mCardViewModel;

    public CardViewModel getCardViewModel() {
        return mCardViewModel;
    }

    protected String mAccountName;

    public String getAccountName() {
        return mAccountName;
    }

    protected LibraryCard mLibraryCard;

    public LibraryCard getLibraryCard() {
        return mLibraryCard;
    }

    public final MaterialButton primaryButton;

    public final TextView subtitleText;

    public final MaterialButton secondaryButton;

    public final MaterialButton removeButton;

    public final TextView statusText;

    public ItemSwitchAccountsBinding(Object _bindingComponent, View _root, CircleImageView avatarImage, TextView barcodeView, MaterialButton primaryButton, TextView subtitleText, MaterialButton secondaryButton, MaterialButton removeButton, TextView statusText) {
        // Passes zero local fields, so nothing is observed at this level; observing and binding
        // are left to the subclass's setters.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.barcodeView = barcodeView;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.removeButton = removeButton;
        this.statusText = statusText;
    }

    public abstract void setLibraryCard(LibraryCard libraryCard);

    public abstract void setAccountName(String accountName);

    public static ItemSwitchAccountsBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller must add the returned root view to the parent
        // itself. No binding component is passed.
        return (ItemSwitchAccountsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_switch_accounts_layout, root, false, null);
    }

    public abstract void setCardViewModel(CardViewModel cardViewModel);
}
