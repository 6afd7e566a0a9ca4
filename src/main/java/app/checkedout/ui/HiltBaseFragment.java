/*
 * Connects a fragment to Hilt injection. The context accessor S returns a
 * ViewComponentManager$FragmentContextWrapper around the base context, built once by
 * ensureComponentContext, and generatedComponent creates the component holder once under a lock.
 * The overrides g0, taking an Activity, and h0, taking a Context, share the injected flag.
 * Whichever runs first casts the component to HiltComponentFactory and injects this fragment as a
 * BaseContentFragment; the other returns early. Inflaters get a fresh wrapper, and the view-model
 * factory is passed through FragmentViewModelFactories.getFragmentFactory.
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

public abstract class HiltBaseFragment extends androidx.fragment.app.l_2 implements GeneratedComponentManager {

    /**
     * Built once from the base context by ensureComponentContext; g0 checks it against a newly
     * supplied activity.
     */
    public ViewComponentManager$FragmentContextWrapper componentContext;
    /**
     * Records ContextCheck.isReady on the base context when the wrapper is first built; while it
     * is true, S returns the wrapper even when the base context is null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * instance to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by g0 and h0 so this instance is injected at most once.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created only on the first call, so a later base context is never rewrapped.
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.S(), this);
            this.contextReady = ContextCheck.isReady(super.S());
        }
    }

    @Override
    public final Context S() {
        // Returns null only when there is no base context and no readiness was recorded; otherwise
        // returns the wrapper, building it here if needed.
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
        // Fails with the retained-fragment message when a wrapper already exists and f_2.b of it
        // is not the given activity; passes whenever no wrapper has been built yet.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        HiltComponentFactory hiltComponentFactory = (HiltComponentFactory) generatedComponent();
        BaseContentFragment baseContentFragment = (BaseContentFragment) this;
        // Requires the concrete class to be a BaseContentFragment; any other subclass throws
        // ClassCastException here.
        hiltComponentFactory.inject(baseContentFragment);
    }

    @Override
    public final androidx.lifecycle.m0_2.b_2 h() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.h());
    }

    @Override
    public final void h0(Context context) {
        // super.h0 runs first; then the wrapper is ensured and injection happens once.
        super.h0(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        HiltComponentFactory hiltComponentFactory = (HiltComponentFactory) generatedComponent();
        BaseContentFragment baseContentFragment = (BaseContentFragment) this;
        hiltComponentFactory.inject(baseContentFragment);
    }

    @Override
    public final LayoutInflater n0(Bundle bundle) {
        LayoutInflater n0 = super.n0(bundle);
        // Each call wraps the inflater's context in a new wrapper instead of reusing
        // componentContext.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(n0, this));
    }
}
