/*
 * Holds the check box and the move up and move down buttons of one row in the home screen
 * customization list. It has four variables: the row's index, the count of rows, its localized
 * strings and its data model. Each variable has a public getter over a protected field and an
 * abstract setter. inflate creates the concrete subclass for
 * item_home_screen_customization_layout.
 */
package app.databinding;

import android.view.View;
import com.selsanex.surreypl.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.HomeCustomizationDataModel;

import app.localization.LocalizedStrings;

public abstract class HomeCustomizationBinding extends ViewDataBinding {
  public static final int NONE;
  protected Integer index;

  public Integer getIndex() {
      return index;
  }
  protected Integer count;

  public Integer getCount() {
      return count;
  }
  protected LocalizedStrings item;

  public LocalizedStrings getItem() {
      return item;
  }
  protected HomeCustomizationDataModel model;

  public HomeCustomizationDataModel getModel() {
      return model;
  }
  public final CheckBox checkBox;
  public final ImageButton moveUpButton;
  public final ImageButton moveDownButton;

  static {
    NONE = 0;
  }

  public HomeCustomizationBinding(Object _bindingComponent, View _root, CheckBox checkBox,
      ImageButton moveUpButton, ImageButton moveDownButton) {
    // No observable slots are reserved, because the variables are pushed in through the setters
    // rather than observed.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.moveUpButton = moveUpButton;
    this.moveDownButton = moveDownButton;
  }

  public abstract void setIndex(Integer index);

  public abstract void setModel(HomeCustomizationDataModel model);

  public abstract void setItem(LocalizedStrings item);

  public abstract void setCount(Integer count);

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the row
   * view itself.
   */
  public static HomeCustomizationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_home_screen_customization_layout, root, attachToRoot);
  }
}
