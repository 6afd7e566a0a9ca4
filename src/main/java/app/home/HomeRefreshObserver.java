package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;

import app.databinding.HomeFragmentBinding;

/**
 * Kind 0 drives the pull-to-refresh spinner. Any other kind reacts to reload requests from the
 * main view model.
 */
public final class HomeRefreshObserver implements androidx.lifecycle.w_2 {
    // selects which of the two observed values this instance handles
    public final int kind;
    public final HomeFragment homeFragment;

    public HomeRefreshObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void i(Object value) {
        int kind = this.kind;
        HomeFragment homeFragment = this.homeFragment;
        switch (kind) {
            case 0:
                {
                    Boolean refreshing = (Boolean) value;
                    // static read with no further use
                    int marker = HomeFragment.CLASS_INIT_MARKER;
                    pf.j_2.f("this$0", homeFragment);
                    HomeFragmentBinding binding = homeFragment.binding;
                    SwipeRefreshLayout swipeRefreshLayout;
                    if (binding != null) {
                        swipeRefreshLayout = binding.refreshLayout;
                    } else {
                        swipeRefreshLayout = null;
                    }
                    // The spinner is updated only while both the binding and its refresh layout
                    // exist. Otherwise the value is dropped.
                    if (swipeRefreshLayout != null) {
                        pf.j_2.e("it", refreshing);
                        swipeRefreshLayout.setRefreshing(refreshing);
                    }
                    return;
                }
            default:
                {
                    Boolean reload = (Boolean) value;
                    // static read with no further use
                    int marker = HomeFragment.CLASS_INIT_MARKER;
                    pf.j_2.f("this$0", homeFragment);
                    pf.j_2.e("it", reload);
                    // Only true triggers a reload. The request is cleared after the reload starts,
                    // and the false that follows falls through this branch without effect.
                    if (reload) {
                        homeFragment.getHomeViewModel().reload(false, true);
                        homeFragment.getMainViewModel().setReloadRequested(false);
                    }
                    return;
                }
        }
    }
}
