package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import settings.SettingsAdapter;

/**
 * The settings logout button (item_settings_logout_button): one MaterialButton showing a
 * LogoutItem, set as filter.
 */
public abstract class FilterButtonBindingBase extends ViewDataBinding {

    public final MaterialButton filterButton;

    @Nullable
    protected SettingsAdapter.SettingsItem.LogoutItem filter;

    protected FilterButtonBindingBase(Object bindingComponent, View root, MaterialButton filterButton) {
        super(bindingComponent, root, 0);
        this.filterButton = filterButton;
    }

    @Nullable
    public SettingsAdapter.SettingsItem.LogoutItem getFilter() {
        return filter;
    }

    public abstract void setFilter(@Nullable SettingsAdapter.SettingsItem.LogoutItem filter);

    /** The button, under the name the settings list reads it. */
    public MaterialButton getLogoutButton() {
        return filterButton;
    }

    /** Sets the row's item, as the settings list does. */
    public void setItem(@Nullable SettingsAdapter.SettingsItem.LogoutItem item) {
        setFilter(item);
    }
}
