/*
 * Abstract binding for a suggestion row with one text view, carrying a Suggestion and a
 * SearchEventListener that a subclass sets through two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.ui.SearchEventListener;
import com.selsanex.core.datamodels.Suggestion;

public abstract class SuggestionBinding extends ViewDataBinding {

	public abstract void setListItem(final SearchEventListener listItem);

	public abstract void setSuggestion(final Suggestion suggestion);

	public final TextView textView;
	/**
	 * Null until setListItem stores a value; getListItem returns it unchanged.
	 */
	protected SearchEventListener listItem;

	public SearchEventListener getListItem() {
	    return listItem;
	}
	protected Suggestion suggestion;

	public Suggestion getSuggestion() {
	    return suggestion;
	}

	/**
	 * Instance Creation
	 */
	public SuggestionBinding(Object _bindingComponent, View _root, TextView textView) {
		// No local observable slots are reserved.
		super(_bindingComponent, _root, 0);
		this.textView = textView;
	}

	public static final int layoutVersion;

	static {
		layoutVersion = 0;
	}
}
