/*
 * Abstract binding for a row with an image, a title text and a subtitle text, bound to an
 * ExpandableSectionHeader and a title string through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filters.ExpandableSectionHeader;

@SuppressWarnings("unused")
public abstract class TitleSubtitleBinding extends ViewDataBinding {

	public abstract void setImageModel(final ExpandableSectionHeader imageModel);

	public abstract void setTitle(final String title);

	/** Component Accessibles */
	public final ImageView imageView;
	public final TextView titleView;
	public final TextView subtitleView;
	protected ExpandableSectionHeader imageModel;

	public ExpandableSectionHeader getImageModel() {
	    return imageModel;
	}
	/**
	 * This is the bound String variable, separate from titleView, so getTitle returns the variable
	 * and not the view's text.
	 */
	protected String title;

	public String getTitle() {
	    return title;
	}

	/**
	 * Instance Creation Of TitleSubtitleBinding
	 *
	 * @param bindingComponent bindingComponent
	 * @param view
	 * @param imageView        imageView
	 * @param titleView        titleView
	 * @param subtitleView     subtitleView
	 */
	public TitleSubtitleBinding(Object bindingComponent, View view, ImageView imageView, TextView titleView, TextView subtitleView) {
		// No local observable slots are reserved for subclasses.
		super(bindingComponent, view, 0);
		this.imageView = imageView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public static final int layoutVersion;

	static {
		layoutVersion = 0;
	}
}
