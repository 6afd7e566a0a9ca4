/*
 * Stand-in for androidx.navigation:navigation-ui's NavigationUI (the library is not served here): ties a
 * bottom navigation bar, the action bar and menu items to a NavController.
 */
package androidx.navigation.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

public final class NavigationUI {
    private NavigationUI() {
    }

    /**
     * Navigates to the destination with the menu item's id, as a single top entry above the graph's start
     * destination whose tabs keep their state; false when the graph has no such destination.
     */
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        if ((item.getOrder() & Menu.CATEGORY_SECONDARY) == 0) {
            builder.setPopUpTo(startDestination(navController.getGraph()).getId(), false, true);
        }
        try {
            navController.navigate(item.getItemId(), null, builder.build());
            NavDestination current = navController.getCurrentDestination();
            return current != null && matchDestination(current, item.getItemId());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Selecting an item navigates to its destination; each destination change checks its item. */
    public static void setupWithNavController(NavigationBarView navigationBarView, NavController navController) {
        navigationBarView.setOnItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        WeakReference<NavigationBarView> weakReference = new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination,
                    android.os.Bundle arguments) {
                NavigationBarView view = weakReference.get();
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this);
                    return;
                }
                Menu menu = view.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem menuItem = menu.getItem(i);
                    if (matchDestination(destination, menuItem.getItemId())) {
                        menuItem.setChecked(true);
                    }
                }
            }
        });
    }

    /** The action bar shows each destination's label, and an Up button away from the top-level ones. */
    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController,
            AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            String label = destination.fillInLabel(activity, arguments);
            if (label != null) {
                actionBar.setTitle(label);
            }
            boolean topLevel = false;
            for (Integer id : configuration.getTopLevelDestinations()) {
                topLevel |= matchDestination(destination, id);
            }
            actionBar.setDisplayHomeAsUpEnabled(!topLevel);
        });
    }

    private static boolean matchDestination(NavDestination destination, int destinationId) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == destinationId) {
                return true;
            }
        }
        return false;
    }

    private static NavDestination startDestination(NavGraph graph) {
        NavDestination start = graph;
        while (start instanceof NavGraph) {
            NavGraph g = (NavGraph) start;
            start = g.findNode(g.getStartDestinationId());
        }
        return start;
    }
}
