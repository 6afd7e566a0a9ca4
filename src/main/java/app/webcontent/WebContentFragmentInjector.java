/*
 * Declares the callback that injects a WebContentFragment's dependencies.
 */
package app.webcontent;

import com.selsanex.ui.fragments.webcontent.WebContentFragment;

public interface WebContentFragmentInjector {
	void injectWebContentFragment(WebContentFragment webContentFragment);
}
