/*
 * Base class for the location detail fragment that prepares its dependency component and context.
 * The first of g0 or h0 to run builds the context wrapper and injects the fragment through
 * LocationDetailComponent, and the injected flag keeps the other from injecting again.
 * generatedComponent creates the FragmentComponentManager lazily under a lock. S and n0 hand out
 * the wrapper, or an inflater built on it, instead of the plain context.
 */
package app.locations.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;

import components.GeneratedComponentManager;

import contextcheck.ContextCheck;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import preconditions.Preconditions;

import viewmodels.FragmentViewModelFactories;

public abstract class HiltLocationDetailFragment extends Fragment
        implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set on the first injection and never reset, so the fragment is injected at most once per
     * instance.
     */
    public boolean injected = false;

    public HiltLocationDetailFragment() {}

    public HiltLocationDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextReady;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context mContext = super.S();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(mContext, this);
            // Computed once, together with the wrapper; S relies on it when super.S() returns
            // null.
            contextReady = ContextCheck.check(super.S());
        }
    }

    @Override
    public final Context S() {
        // With no underlying context and no earlier successful check, null is returned rather than
        // a wrapper around null.
        if (super.S() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final void g0(Activity activity) {
        M = true;
        ViewComponentManager.FragmentContextWrapper mContextWrapper = contextWrapper;
        // If a wrapper already exists, b must map it to this same activity; attaching to a
        // different activity fails the check with the message below.
        Preconditions.checkState(mContextWrapper == null || FragmentComponentManager.b(mContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Both casts require the concrete subclass to be LocationDetailFragment and the
            // component to implement LocationDetailComponent; otherwise a ClassCastException is
            // thrown.
            LocationDetailComponent mComponent = (LocationDetailComponent) generatedComponent();
            LocationDetailFragment mFragment = (LocationDetailFragment) this;
            mComponent.inject(mFragment);
        }
    }

    @Override
    public final m0_2.b_2 h() {
        // Passes the factory from super.h() through getDefaultFactory rather than returning it
        // directly.
        return FragmentViewModelFactories.getDefaultFactory(this, super.h());
    }

    @Override
    public final void h0(Context context) {
        super.h0(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            LocationDetailComponent component = (LocationDetailComponent) generatedComponent();
            LocationDetailFragment fragment = (LocationDetailFragment) this;
            component.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater n0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.n0(savedInstanceState);
        // Rebuilding the inflater over a wrapper means views inflated by this fragment see the
        // wrapper context rather than the plain one.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
}
