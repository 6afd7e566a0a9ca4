/*
 * Injection contract for HomeFragment; BaseHomeFragment casts its component to it.
 */
package app.home;

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
