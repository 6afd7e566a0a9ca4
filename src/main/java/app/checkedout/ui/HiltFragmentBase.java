/*
 * Base fragment that wires Dagger Hilt into ManualCheckoutFragment: it wraps the fragment's
 * context in a FragmentContextWrapper, builds the component manager lazily, and injects through
 * the ActionListener component. Either g0 or h0 can trigger injection, and the injected flag makes
 * only the first of them do it.
 */
package app.checkedout.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import i9.Preconditions;

public abstract class HiltFragmentBase extends androidx.fragment.app.l_2 implements ze.b_2 {
    /**
     * Created at most once, by ensureContextWrapper; returned by S and compared in g0 against the
     * incoming activity.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    /**
     * Lock for the double-checked creation of componentManager in d(), which relies on that field
     * being volatile.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.S(), this);
            contextInjected = ve.a_2.a(super.S());
        }
    }

    @Override
    public final Context S() {
        // Without a base context, and with contextInjected false, S returns null rather than
        // creating a wrapper around a null base.
        if (super.S() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final void g0(Activity activity) {
        M = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = contextWrapper;
        // Passes when no wrapper exists yet or when f_2.b of the existing wrapper is this same
        // activity; otherwise checkState throws with the message below.
        boolean z = viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(viewComponentManager$FragmentContextWrapper) == activity;
        Preconditions.checkState(
                z,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        // Inject dependencies only once
        if (!injected) {
            injected = true;
            ActionListener actionListener = (ActionListener) d();
            // The cast assumes this instance is a ManualCheckoutFragment; any other subclass
            // throws ClassCastException here.
            ManualCheckoutFragment manualCheckoutFragment = (ManualCheckoutFragment) this;
            actionListener.inject(manualCheckoutFragment);
        }
    }

    @Override
    public final androidx.lifecycle.m0_2.b_2 h() {
        return xe.a_2.b(this, super.h());
    }

    @Override
    public final void h0(Context context) {
        super.h0(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ActionListener actionListener = (ActionListener) d();
            ManualCheckoutFragment manualCheckoutFragment = (ManualCheckoutFragment) this;
            actionListener.inject(manualCheckoutFragment);
        }
    }

    @Override
    public final LayoutInflater n0(Bundle bundle) {
        LayoutInflater n0 = super.n0(bundle);
        // Each call wraps the inflater from super in a fresh FragmentContextWrapper, so views
        // inflated through it see the wrapped context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(n0, this));
    }
}
