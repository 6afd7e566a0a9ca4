/*
 * Holds one label TextView and an OtherInformationItem model variable whose setter the concrete
 * binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.locations.detail.LocationDetailAdapter.ListItem.OtherInformationItem;

public abstract class TextItemBinding extends ViewDataBinding  {

    protected OtherInformationItem itemModel;

    /**
     * Returns the field as stored.
     */
    public OtherInformationItem getItemModel() {
        return itemModel;
    }
    public static final int INCLUDE_ID = 0;

    public final TextView labelText;

    public TextItemBinding(Object bindingComponent, View view, TextView labelText) {
        super(bindingComponent, view, 0);
        this.labelText = labelText;
    }

    public abstract void setItemModel(OtherInformationItem itemModel);
}
