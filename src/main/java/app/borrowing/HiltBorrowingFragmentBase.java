/*
 * Supplies Hilt dependency injection for BorrowingFragment. It wraps the fragment's context,
 * lazily creates a single component manager, and injects the fragment the first time it attaches.
 * Both onAttach overloads run the same inject-once step, guarded by the injected flag. The layout
 * inflater and the view model factory are also wrapped, so inflated views and view models are
 * served from the component.
 */
package app.borrowing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import i9.z_2;

import app.context.ContextCheck;
import app.viewmodel.FragmentViewModelFactories;

public abstract class HiltBorrowingFragmentBase extends Fragment implements ze.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    /**
     * Records whether the raw context passed ContextCheck when the wrapper was made; getContext
     * uses it when the fragment has no context.
     */
    public boolean contextAttached;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBorrowingFragmentBase() {
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.contextAttached = ContextCheck.check(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the wrapper was not marked
        // attached; otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check inside the lock ensures only one manager is created
        // if two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = false;
        // The flag is true when no wrapper exists yet, or when the wrapper's activity is the one
        // being attached; it is passed along with the message about reattaching to a different
        // Context.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        z_2.C0(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag keeps injection to a single run even though both onAttach overloads
        // may be called; the cast to BorrowingFragment means this base only works for that
        // subclass.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            BorrowingFragment fragment = (BorrowingFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.getFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            BorrowingFragment fragment = (BorrowingFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is wrapped on each call, so views inflated through it see the fragment's
        // component context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public HiltBorrowingFragmentBase(int i) {
        super(i);
    }
}
