/*
 * Declares the binding base for a settings header row: one TextView and the HeaderItem that a
 * subclass stores through setItem and getItem returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import settings.SettingsAdapter;

/**
 * A settings section header (item_settings_header_layout): one TextView showing a HeaderItem.
 */
public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView textView;

    protected SettingsAdapter.SettingsItem.HeaderItem item;

    protected SingleTextBinding(Object bindingComponent, View root, TextView textView) {
        // The 0 means this base registers no observable values to listen to.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public SettingsAdapter.SettingsItem.HeaderItem getItem() {
        return item;
    }

    public abstract void setItem(SettingsAdapter.SettingsItem.HeaderItem item);
}
