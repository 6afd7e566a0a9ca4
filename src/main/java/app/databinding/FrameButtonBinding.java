package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import settings.SettingsAdapter;

/**
 * Abstract base binding a RowItemsItem, held as mFilter, to a frame button and its label.
 */
public abstract class FrameButtonBinding extends ViewDataBinding {
  protected SettingsAdapter.SettingsItem.RowItemsItem mFilter;

  public SettingsAdapter.SettingsItem.RowItemsItem getFilter() {
      return mFilter;
  }

  public FrameButtonBinding(final Object _bindingComponent, final View _root,
      final FrameLayoutButton actionButton, final TextView labelText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  /**
   * Nullable: subclasses must accept a null row item.
   */
  public abstract void setFilter(@Nullable final SettingsAdapter.SettingsItem.RowItemsItem filter);

  public final FrameLayoutButton actionButton;

  public final TextView labelText;

  public static final int modelVariableId;

  static {
    // Fixed at 0 for this layout.
    modelVariableId = 0;
  }
}
