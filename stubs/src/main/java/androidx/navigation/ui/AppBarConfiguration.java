// Stand-in for androidx.navigation:navigation-ui's AppBarConfiguration (the artifact is not served here):
// the top-level destinations, at which the action bar shows no Up button.
package androidx.navigation.ui;

import androidx.navigation.NavDestination;
import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations;

    public AppBarConfiguration(Set<Integer> topLevelDestinationIds) {
        topLevelDestinations = new HashSet<>(topLevelDestinationIds);
    }

    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    /** True when the destination or one of its parent graphs is a top-level destination. */
    public boolean isTopLevelDestination(NavDestination destination) {
        for (NavDestination d : NavigationUI.hierarchy(destination)) {
            if (topLevelDestinations.contains(d.getId())) return true;
        }
        return false;
    }
}
