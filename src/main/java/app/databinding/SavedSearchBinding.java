/*
 * Abstract binding for a remove ImageButton and a name TextView. Two variables drive it: a
 * SavedSearch and a String search name. Subclasses implement both setters, and the getters return
 * the protected savedSearch and searchName fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsanex.core.datamodels.SavedSearch;

public abstract class SavedSearchBinding extends ViewDataBinding {
  protected SavedSearch savedSearch;

  public SavedSearch getSavedSearch() {
      return savedSearch;
  }

  protected String searchName;

  public String getSearchName() {
      return searchName;
  }

  public SavedSearchBinding(final Object _bindingComponent, final View _root,
      final ImageButton removeButton, final TextView nameText) {
    // Passes 0 observed local fields, so changes arrive only through the setters.
    super(_bindingComponent, _root, 0);
    this.removeButton = removeButton;
    this.nameText = nameText;
  }

  public abstract void setSearchName(@Nullable final String searchName);

  public final TextView nameText;

  public abstract void setSavedSearch(@Nullable final SavedSearch savedSearch);

  public final ImageButton removeButton;

  public static final int modelVariableId;

  static {
    modelVariableId = 0;
  }
}
