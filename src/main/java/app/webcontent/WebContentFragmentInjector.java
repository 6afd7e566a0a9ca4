package app.webcontent;

/**
 * The object from d() in WebContentFragmentBase must implement this interface.
 */
public interface WebContentFragmentInjector {
	void injectWebContentFragment();
}
