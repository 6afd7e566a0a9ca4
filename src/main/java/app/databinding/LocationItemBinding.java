/*
 * Abstract binding for item_location_card. It holds name, distance, address and status TextViews,
 * icon and status ImageViews, an action LinearLayoutButton and a container LinearLayout. Three
 * variables drive it: a Boolean favorite, a String label and a LocationData location. Subclasses
 * implement their setters, and the getters return the protected mFavorite, mLabel and mLocation
 * fields. The static inflate creates the concrete instance through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.surreypl.R;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

public abstract class LocationItemBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so besides true and false it may hold null, which setFavorite accepts.
   */
  protected Boolean mFavorite;

  public Boolean getFavorite() {
      return mFavorite;
  }

  public LocationItemBinding(final Object _bindingComponent, final View _root,
      final TextView nameText, final ImageView iconView,
      final TextView distanceText, final TextView addressText,
      final LinearLayoutButton actionButton, final LinearLayout container,
      final ImageView statusIcon, final TextView statusText) {
    // No observed local fields are reserved; all three variables reach the views only through
    // their setters.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.iconView = iconView;
    this.distanceText = distanceText;
    this.addressText = addressText;
    this.actionButton = actionButton;
    this.container = container;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  public abstract void setFavorite(@Nullable final Boolean favorite);

  public abstract void setLabel(@Nullable final String label);

  public abstract void setLocation(@Nullable final LocationData location);

  public final TextView nameText;

  public final ImageView iconView;

  protected String mLabel;

  public String getLabel() {
      return mLabel;
  }

  public final TextView distanceText;

  public final TextView addressText;

  public final LinearLayoutButton actionButton;

  public final LinearLayout container;

  public final ImageView statusIcon;

  protected LocationData mLocation;

  public LocationData getLocation() {
      return mLocation;
  }

  public final TextView statusText;

  public static final int modelVariableId;

  static {
    modelVariableId = 0;
  }

  public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.item_location_card, root, attachToRoot);
  }
}
