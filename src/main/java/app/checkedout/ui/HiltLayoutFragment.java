/*
 * Connects a fragment to Hilt injection, with CheckoutFragment as the injection target. S lazily
 * returns a ViewComponentManager$FragmentContextWrapper around the base context, and
 * generatedComponent creates its holder once under a lock. The overrides g0 (Activity) and h0
 * (Context) share the injected flag: the first to run casts the component to InjectionCallback and
 * injects this fragment as a CheckoutFragment, and the other returns early. Inflaters are
 * rewrapped on each call, and the view-model factory goes through FragmentViewModelFactories.
 */
package app.checkedout.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selsanex.ui.fragments.checkout.CheckoutFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import di.component.GeneratedComponentManager;
import di.context.ContextCheck;
import di.viewmodel.FragmentViewModelFactories;

import util.Preconditions;

public abstract class HiltLayoutFragment extends androidx.fragment.app.l_2 implements GeneratedComponentManager {

    /**
     * Wrapper built once by ensureComponentContext; g0 checks it against any activity passed in
     * later.
     */
    public ViewComponentManager$FragmentContextWrapper componentContext;
    /**
     * Readiness of the base context, recorded with the wrapper; when it is true, S keeps handing
     * out the wrapper after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so that the double-checked locking in generatedComponent gives other threads the
     * fully constructed holder.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * First of g0 or h0 to run sets this, so injection is done at most once per instance.
     */
    public boolean injected = false;

    public HiltLayoutFragment() {
    }

    /**
     * Passes the int unchanged to the superclass constructor.
     */
    public HiltLayoutFragment(int i) {
        super(i);
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first call wraps the base context; later calls keep that wrapper.
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.S(), this);
            this.contextReady = ContextCheck.isReady(super.S());
        }
    }

    @Override
    public final Context S() {
        // Null is returned only when the base context is null and readiness was not recorded;
        // otherwise the wrapper is returned, created if needed.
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
        // Rejects a different activity once a wrapper exists, comparing it with f_2.b of the
        // wrapper; with no wrapper yet the check passes.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        InjectionCallback injectionCallback = (InjectionCallback) generatedComponent();
        // This cast makes CheckoutFragment the only concrete subclass that can pass this point;
        // other subclasses get a ClassCastException.
        CheckoutFragment checkoutFragment = (CheckoutFragment) this;
        injectionCallback.inject(checkoutFragment);
    }

    @Override
    public final androidx.lifecycle.m0_2.b_2 h() {
        return FragmentViewModelFactories.getFragmentFactory(this, super.h());
    }

    @Override
    public final void h0(Context context) {
        // The superclass handles the context first; the wrapper and one-time injection follow.
        super.h0(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        InjectionCallback injectionCallback = (InjectionCallback) generatedComponent();
        CheckoutFragment checkoutFragment = (CheckoutFragment) this;
        injectionCallback.inject(checkoutFragment);
    }

    @Override
    public final LayoutInflater n0(Bundle bundle) {
        LayoutInflater n0 = super.n0(bundle);
        // A new wrapper is made around the inflater's context on every call; componentContext is
        // not reused.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(n0, this));
    }
}
