/*
 * Stand-in for androidx.navigation:navigation-ui's AppBarConfiguration (the library is not served here):
 * the destinations at the top of the app's hierarchy, where the app bar shows no Up button.
 */
package androidx.navigation.ui;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration {
    private final Set<Integer> mTopLevelDestinations;

    private AppBarConfiguration(Set<Integer> topLevelDestinations) {
        mTopLevelDestinations = Collections.unmodifiableSet(new HashSet<>(topLevelDestinations));
    }

    public Set<Integer> getTopLevelDestinations() {
        return mTopLevelDestinations;
    }

    public static final class Builder {
        private final Set<Integer> mTopLevelDestinations;

        public Builder(Set<Integer> topLevelDestinationIds) {
            mTopLevelDestinations = new HashSet<>(topLevelDestinationIds);
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(mTopLevelDestinations);
        }
    }
}
