// Stand-in for androidx.navigation:navigation-ui's NavigationUI (the artifact is not served here): joins a
// bottom navigation menu and the action bar to a NavController. A menu item's id is the destination (or
// nested graph) it opens; tabs keep their back stacks as the library does (popUpTo the start, save and
// restore state).
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.MenuItem;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import com.google.android.material.navigation.NavigationBarView;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class NavigationUI {
    private NavigationUI() {}

    /** Navigates to the destination the item names; true if the item's destination is now shown. */
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        int popUpTo = -1;
        if ((item.getOrder() & android.view.Menu.CATEGORY_SECONDARY) == 0) {
            popUpTo = NavGraph.Companion.findStartDestination(navController.getGraph()).getId();
        }
        try {
            // Reflection: NavController.navigate and NavOptions' constructors have overloads with Kotlin
            // types, which javac can't resolve without the Kotlin library on this module's class path.
            NavOptions options = NavOptions.class
                    .getConstructor(boolean.class, boolean.class, int.class, boolean.class, boolean.class,
                            int.class, int.class, int.class, int.class)
                    .newInstance(true, true, popUpTo, false, popUpTo != -1, -1, -1, -1, -1);
            NavController.class.getMethod("navigate", int.class, Bundle.class, NavOptions.class)
                    .invoke(navController, item.getItemId(), null, options);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IllegalArgumentException) return false;
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        NavDestination now = navController.getCurrentDestination();
        return now != null && matches(now, item.getItemId());
    }

    /** Item clicks navigate; the item of the shown destination is checked. */
    public static void setupWithNavController(NavigationBarView navigationBarView, NavController navController) {
        navigationBarView.setOnItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            android.view.Menu menu = navigationBarView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (matches(destination, item.getItemId())) item.setChecked(true);
            }
        });
    }

    /** The action bar shows the destination's label, and Up everywhere but the top-level destinations. */
    public static void setupActionBarWithNavController(
            AppCompatActivity activity, NavController navController, AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) return;
            CharSequence label = destination.getLabel();
            if (label != null) actionBar.setTitle(label);
            actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination));
        });
    }

    static boolean matches(NavDestination destination, int id) {
        for (NavDestination d : hierarchy(destination)) {
            if (d.getId() == id) return true;
        }
        return false;
    }

    static List<NavDestination> hierarchy(NavDestination destination) {
        List<NavDestination> list = new ArrayList<>();
        for (NavDestination d = destination; d != null; d = d.getParent()) list.add(d);
        return list;
    }
}
