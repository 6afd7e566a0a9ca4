/*
 * Declares the one callback a component offers for injecting a base fragment.
 */
package app.base;

public interface BaseFragmentInjector {
	void injectBaseFragment();
}
