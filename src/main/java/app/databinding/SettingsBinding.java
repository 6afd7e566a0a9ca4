/*
 * Abstract binding for the fragment_settings layout, holding a list, a toolbar and the
 * SettingsViewModel set through the abstract setViewModel; inflate builds it from that layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.settings.SettingsViewModel;

@SuppressWarnings("unused")
public abstract class SettingsBinding extends ViewDataBinding {

	/**
	 * Sets the viewModel
	 */
	public abstract void setViewModel(final SettingsViewModel viewModel);

	/** Component Accessibles */
	public final RecyclerView recyclerView;
	public final Toolbar toolbar;
	/**
	 * Null until a subclass stores a model; getViewModel returns it unchanged.
	 */
	protected SettingsViewModel viewModel;

	public SettingsViewModel getViewModel() {
	    return viewModel;
	}

	/**
	 * Instance Creation Of SettingsBinding
	 *
	 * @param bindingComponent bindingComponent
	 * @param view
	 * @param recyclerView     recyclerView
	 * @param toolbar          toolbar
	 */
	public SettingsBinding(Object bindingComponent, View view, RecyclerView recyclerView, Toolbar toolbar) {
		// No local observable slots are reserved for subclasses.
		super(bindingComponent, view, 0);
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	public static SettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout params; with true, the view is also
		// added to root.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.surreypl.R.layout.fragment_settings, root, attachToRoot);
	}

	public static final int layoutVersion;

	static {
		layoutVersion = 0;
	}
}
