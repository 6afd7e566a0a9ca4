/*
 * Connects a fragment to a Hilt-generated component. S hands out a
 * ViewComponentManager$FragmentContextWrapper, built lazily around the base context, and
 * generatedComponent creates its holder once under a lock. The overrides g0 (Activity) and h0
 * (Context) share the injected flag: the first casts the component to RefreshListener and calls
 * refresh, and the other returns early. Inflaters are rewrapped per call, and the view-model
 * factory is passed through FragmentViewModelFactories.
 */
package app.checkedout.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import di.component.GeneratedComponentManager;
import di.context.ContextCheck;
import di.viewmodel.FragmentViewModelFactories;

import util.Preconditions;

public abstract class HiltListFragment extends androidx.fragment.app.l_2 implements GeneratedComponentManager {

    /**
     * Created once by ensureComponentContext; g0 compares it against a newly supplied activity.
     */
    public ViewComponentManager$FragmentContextWrapper componentContext;
    /**
     * Readiness of the base context, recorded when the wrapper is built; when it is true, S
     * returns the wrapper even without a base context.
     */
    public boolean contextReady;
    /**
     * Volatile to make the double-checked creation in generatedComponent visible across threads.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time refresh call shared by g0 and h0.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Wraps only on the first call; later base contexts are ignored.
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.S(), this);
            this.contextReady = ContextCheck.isReady(super.S());
        }
    }

    @Override
    public final Context S() {
        // Null results only when there is no base context and readiness was not recorded.
        if (super.S() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final void g0(Activity activity) {
        this.M = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // With a wrapper already present, an activity other than f_2.b of that wrapper fails with
        // the retained-fragment message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RefreshListener refreshListener = (RefreshListener) generatedComponent();
        // The cast still runs, so a subclass that is not a ListContentFragment throws
        // ClassCastException before refresh.
        ListContentFragment listContentFragment = (ListContentFragment) this;
        refreshListener.refresh();
    }

    @Override
    public final androidx.lifecycle.m0_2.b_2 h() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.h());
    }

    @Override
    public final void h0(Context context) {
        // The superclass runs first, then the wrapper is ensured and refresh is called at most
        // once.
        super.h0(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RefreshListener refreshListener = (RefreshListener) generatedComponent();
        ListContentFragment listContentFragment = (ListContentFragment) this;
        refreshListener.refresh();
    }

    @Override
    public final LayoutInflater n0(Bundle bundle) {
        LayoutInflater n0 = super.n0(bundle);
        // Every call creates a new wrapper around the inflater's context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(n0, this));
    }
}
