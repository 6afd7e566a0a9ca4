/*
 * Observes values for HomeFragment, with kind choosing the reaction: 0 sets the swipe-refresh
 * spinner from a Boolean, and any other kind treats a true Boolean as a reload request.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

import app.databinding.HomeFragmentBinding;

public final class HomeRefreshObserver implements Observer<Object> {
    // selects which of the two observed values this instance handles
    public final int kind;
    public final HomeFragment homeFragment;

    public HomeRefreshObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        HomeFragment homeFragment = this.homeFragment;
        switch (kind) {
            case 0:
                {
                    // The value must be a non-null Boolean: other types fail the cast, and null
                    // fails when unboxed below.
                    Boolean refreshing = (Boolean) value;
                    HomeFragmentBinding binding = homeFragment.getFragmentBinding();
                    SwipeRefreshLayout swipeRefreshLayout;
                    // With no binding there is no layout to update, so the value is dropped.
                    if (binding != null) {
                        swipeRefreshLayout = binding.refreshLayout;
                    } else {
                        swipeRefreshLayout = null;
                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(refreshing);
                    }
                    return;
                }
            default:
                {
                    Boolean reload = (Boolean) value;
                    if (reload) {
                        homeFragment.getHomeViewModel().refresh(false, true);
                        // Runs only after a true value starts the refresh; false leaves both view
                        // models untouched.
                        homeFragment.getSharedViewModel().setCardSwitched(false);
                    }
                    return;
                }
        }
    }
}
