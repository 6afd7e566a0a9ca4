/*
 * Connects a fragment to a Hilt-generated component. S returns a
 * ViewComponentManager$FragmentContextWrapper built lazily around the base context, and
 * generatedComponent creates the holder once under a lock. The overrides g0 (Activity) and h0
 * (Context) share the injected flag: the first to run casts the component to DismissListener and
 * calls dismiss, and the other returns early. Inflaters get a fresh wrapper, and the view-model
 * factory goes through FragmentViewModelFactories.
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

public abstract class HiltScreenFragment extends androidx.fragment.app.l_2 implements GeneratedComponentManager {

    /**
     * Built once from the base context; g0 checks later activities against it.
     */
    public ViewComponentManager$FragmentContextWrapper componentContext;
    /**
     * Records the base context's readiness with the wrapper; when it is true, S keeps returning
     * the wrapper after the base context is null.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a complete holder.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Whichever of g0 or h0 runs first sets this, so dismiss is called at most once.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created only on the first call, so the first base context is the one wrapped.
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.S(), this);
            this.contextReady = ContextCheck.isReady(super.S());
        }
    }

    @Override
    public final Context S() {
        // The only null result: no base context and no recorded readiness.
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
        // Once a wrapper exists, an activity differing from f_2.b of that wrapper fails with the
        // retained-fragment message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        DismissListener dismissListener = (DismissListener) generatedComponent();
        // The cast still runs, so a subclass that is not a ScreenContentFragment throws
        // ClassCastException before dismiss.
        ScreenContentFragment screenContentFragment = (ScreenContentFragment) this;
        dismissListener.dismiss();
    }

    @Override
    public final androidx.lifecycle.m0_2.b_2 h() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.h());
    }

    @Override
    public final void h0(Context context) {
        // The superclass goes first, then the wrapper is ensured and dismiss is called once.
        super.h0(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        DismissListener dismissListener = (DismissListener) generatedComponent();
        ScreenContentFragment screenContentFragment = (ScreenContentFragment) this;
        dismissListener.dismiss();
    }

    @Override
    public final LayoutInflater n0(Bundle bundle) {
        LayoutInflater n0 = super.n0(bundle);
        // A new wrapper around the inflater's context is made on each call.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(n0, this));
    }
}
