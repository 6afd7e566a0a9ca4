/*
 * The base binding for the main shell's layout, holding its navigation host and bottom navigation
 * view for the activity to use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base binding for activity_main, the main shell: the tabs' navigation host above the bottom navigation.
 */
public abstract class BottomNavigationBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    public final BottomNavigationView bottomNavigation;

    public BottomNavigationBinding(Object bindingComponent, View root, FragmentContainerView navHostFragment,
            BottomNavigationView bottomNavigation) {
        // The 0 is the count of observed local fields: this layout watches nothing.
        super(bindingComponent, root, 0);
        this.navHostFragment = navHostFragment;
        this.bottomNavigation = bottomNavigation;
    }
}
